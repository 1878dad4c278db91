/*
 * Opens the app's share sheet from the mine tab and checks what its buttons do, with a stub API
 * server started and stopped around each test. openSheet goes from MainActivity through the main
 * nav host to MineFragment, taps the share entry, and asserts that the sheet is the current
 * destination. It returns the activity together with the ShareSheetFragment. The tests then read
 * started activities and toasts from the activity's shadow.
 */
package com.zenlazo.learn.app.common.share

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** "Share the app" from the mine tab: the share sheet, the system chooser, and a platform whose client is missing. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    private fun openSheet(): Pair<MainActivity, ShareSheetFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // The mine tab's fragment is one level down: the main host's primaryNavigationFragment,
        // then its child fragments; single() fails if MineFragment is missing or appears twice.
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_txt_share)!!.performClick()
        Harness.idle()
        assertEquals(R.id.shareSheetFragment, host.navController.currentDestination?.id)
        // The sheet is looked up among the main host's children, the same host whose destination
        // was just checked.
        return main to host.childFragmentManager.fragments.filterIsInstance<ShareSheetFragment>().single()
    }

    @Test
    fun moreSharesTheAppsMessageThroughTheSystemChooser() {
        val (main, sheet) = openSheet()
        sheet.requireView().findViewById<View>(R.id.layout_share_more)!!.performClick()
        Harness.idle()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the message and the https scheme are fixed, so the link after them may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("一起来学日语吧 https://"))
    }

    @Test
    fun aPlatformWithoutItsClientOnlySaysSo() {
        val (main, sheet) = openSheet()
        // This platform's client is not installed under Robolectric, so the sheet should only show
        // a toast.
        sheet.requireView().findViewById<View>(R.id.layout_share_weixin)!!.performClick()
        Harness.idle()
        assertEquals("未安装第三方分享客户端", Harness.toast())
        // Null means that nothing was started, not even a fallback.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
