/*
 * Checks the web and feedback pages reached from the mine tab, under Robolectric with native
 * graphics. host() launches MainActivity, selects the mine tab and returns the NavHostFragment,
 * whose primary navigation fragment is the screen on top. mine() goes one level further, to the
 * MineFragment held by the tab screen. back() presses the toolbar's ImageButton and idles so the
 * pop completes. The last test signs in, sends a message through the feedback activity, then
 * replies from the server to bring up the unread badge.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.web.WebFragment
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The feedback page and the web pages that settings open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    /**
     * Idling after the launch and again after picking the tab lets the tab fragments be created
     * before the caller looks them up.
     */
    private fun host(): NavHostFragment {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
    }

    /**
     * single() fails unless the tab screen holds exactly one MineFragment.
     */
    private fun mine(host: NavHostFragment): MineFragment =
        host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /**
     * The navigation arrow is taken as the toolbar's only ImageButton child; single() fails if
     * there is none or more than one.
     */
    private fun back(toolbar: Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        Harness.idle()
    }

    @Test
    fun theUserAgreementOpensAsAWebPageFromSettingsAndItsBackArrowLeaves() {
        val host = host()
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_txt_setting)!!.performClick()
        Harness.idle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.setting_layout_user_agreement)!!.performClick()
        Harness.idle()
        val web = host.childFragmentManager.primaryNavigationFragment as WebFragment
        // Robolectric's WebView shadow records the last URL asked for, which shows the page chosen
        // without loading it.
        assertEquals("https://site.example/enlearn_user_agreement.html", shadowOf(web.binding.webView).lastLoadedUrl)
        back(web.binding.webToolbar)
        // Back from the web page returns to settings, the screen that opened it.
        assertEquals(R.id.mineSettingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theFeedbackPageIsTitledForFeedbackAndItsBackArrowLeaves() {
        val host = host()
        // Navigates straight to the destination instead of through a row, so back lands on the
        // home navigation destination.
        host.navController.navigate(R.id.feedbackFragment)
        Harness.idle()
        val feedback = host.childFragmentManager.primaryNavigationFragment as FeedbackFragment
        assertEquals("帮助与反馈", feedback.binding.webToolbar.titleView.text.toString())
        back(feedback.binding.webToolbar)
        assertEquals(R.id.home_navigation, host.navController.currentDestination?.id)
    }

    @Test
    fun feedbackOpensFromTheMineTabKeepsAMessageSentThereAndShowsAReplyAsUnread() {
        Harness.signIn()
        val host = host()
        Harness.tap(mine(host).requireView().findViewById(R.id.mine_txt_feedback)!!)
        // The tap only starts an intent. Robolectric records it, and Harness.launch starts the
        // feedback activity from that same intent.
        val page = Harness.launch(FeedbackActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        page.message.setText("例句的发音听不清")
        Harness.tap(page.send)
        // Once the send completes, the thread shows the message after the 我： prefix, ending in a
        // newline.
        assertTrue(Harness.until { page.thread.text.toString() == "我：例句的发音听不清\n" })
        // The server files feedback under the user's objectId and nickname joined by a space, so
        // the same key is built here.
        val user = UserSession.currentUser!!.let { "${it.objectId} ${it.nickname}" }
        assertEquals(listOf("例句的发音听不清"), server.feedback(user).map { it.get("content").asString })
        Harness.shot("feedback", page.window.decorView)

        // After the reply, the page is finished and the main activity is left and returned to. The
        // badge is then awaited with the clock running.
        server.replyToFeedback(user, "已收到，谢谢")
        page.finish()
        Harness.leaveAndReturn(host.requireActivity())
        val badge = mine(host).requireView().findViewById<View>(R.id.mine_txt_feedback_num)!!
        assertTrue(Harness.until(clockRuns = true) { badge.visibility == View.VISIBLE })
    }
}
