/*
 * Drives the kana transform screen through MainActivity under Robolectric, with a local ApiServer
 * started before each test and stopped after it. open() reaches the screen from the explore tab
 * and returns the fragment, so each test works on its binding and view model directly. A test
 * types into the source field, taps the translate view, then polls until the result text fills,
 * because the answer arrives asynchronously.
 */
package com.zenlazo.learn.app.kana.transform

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.testing.Harness
import navigation.navigateAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** The kana transform exercise, opened from the explore tab: typed kana come back in the other script. */
@RunWith(RobolectricTestRunner::class)
class KanaTransformTest {

    /**
     * Set in start() before every test body and handed to Harness.stop afterwards, so each test
     * gets its own server.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() { server = Harness.startServer() }

    @After
    fun stop() = Harness.stop(server)

    private fun open(): KanaTransformFragment {
        val main = Harness.launch(MainActivity::class.java)
        // The idle before navigating lets the activity build its nav host, and the idle after lets
        // the navigation commit so primaryNavigationFragment is the new screen.
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigateAction(R.id.action_dest_explore_to_dest_kanji_transform)
        Harness.idle()
        return host.childFragmentManager.primaryNavigationFragment as KanaTransformFragment
    }

    @Test
    fun typedHiraganaComesBackInKatakanaAndEntersTheHistory() {
        val screen = open()
        screen.binding.editSrc.setText("さくら")
        screen.binding.textSrcTranslate.performClick()
        Harness.until { screen.binding.textDstContent.text.isNotEmpty() }
        assertEquals("サクラ", screen.binding.textDstContent.text.toString())
        // The source text, not the converted text, is what the history records.
        assertEquals(listOf("さくら"), screen.viewModel.history.value!!.map { it.src })
    }

    @Test
    fun emptyInputIsRefusedAndRomajiFollowsTheChosenScripts() {
        val screen = open()
        screen.binding.textSrcTranslate.performClick()
        Harness.idle()
        assertEquals("请输入想要转换的日语假名", Harness.toast())

        // The scripts are set straight on the view model, without any picker; the next click's
        // romaji result shows the conversion reads them.
        screen.viewModel.fromScript = "katakana"
        screen.viewModel.toScript = "romaji"
        screen.binding.editSrc.setText("サクラ")
        screen.binding.textSrcTranslate.performClick()
        Harness.until { screen.binding.textDstContent.text.isNotEmpty() }
        assertEquals("sakura", screen.binding.textDstContent.text.toString())
    }
}
