/*
 * Tests the Japanese segmentation screen and its view model, with a signed-in member and a local
 * API server set up around each test. Two UI tests reach KanjiSegmentFragment from the translation
 * screen, type a sentence, trigger segmentation and poll until the view model's selected result
 * appears. Then they check the tokens, the kana readings, the visible result views and the
 * settings sheet's labels. The view-model tests cover the refusal of blank text and the cap on
 * stored history, using a fresh SegmentViewModel to read back what an earlier one saved.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** Segmenting Japanese text on the segment screen, its kept history and its refusal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
        Harness.becomeMember()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aSentenceTypedIntoTheScreenIsCutIntoWordsWithKanaAndKeptInTheHistory() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Navigates by the action from explore to translation; buttonSrcWordList then moves on to
        // the segment screen.
        host.navController.navigate(R.id.action_dest_explore_to_dest_translation)
        Harness.idle()
        Harness.tap(main.findViewById(R.id.buttonSrcWordList))
        Harness.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as KanjiSegmentFragment
        screen.binding.editSrc.setText("わたしは学生です。")
        screen.binding.textSrcTranslate.performClick()
        // selected is set once the segmentation answer arrives, and the kana result layout becomes
        // visible.
        assertTrue(Harness.until { screen.viewModel.selected != null })
        assertEquals(View.VISIBLE, screen.binding.layoutDstContentKana.visibility)
        val segment = screen.viewModel.selected!!
        // The sentence is cut into five tokens, punctuation included, and the third token, "学生",
        // carries the reading "がくせい".
        assertEquals(listOf("わたし", "は", "学生", "です", "。"), segment.list.map { it.surface })
        assertEquals("がくせい", segment.list[2].reading)

        // A second view model reads the history back, so the sentence was stored and not only held
        // in the first model.
        val again = SegmentViewModel()
        again.getHistory()
        assertEquals(listOf("わたしは学生です。"), await(again.segments) { it.isNotEmpty() }!!.map { it.src })
    }

    @Test
    fun emptyTextIsRefusedAndNotKept() {
        val viewModel = SegmentViewModel()
        viewModel.getHistory()
        // Waiting for the history load first means the size check below can't race with it.
        await(viewModel.segments)
        // Whitespace-only input is refused with an Error state and is not added to the history.
        viewModel.segment("  ")
        val refused = await(viewModel.state) { it !is ResultState.Loading } as ResultState.Error
        assertEquals("请输入要分词的日语句子", refused.error.errorMsg)
        assertEquals(0, viewModel.segments.value!!.size)
    }

    @Test
    fun theHistoryKeepsTheNewestTwentyForTheNextVisit() = runBlocking {
        val viewModel = SegmentViewModel()
        viewModel.segments.value = GetHistoryDefault()
        // Twenty-one sentences are added in turn; the kept list holds only the newest twenty,
        // newest first, so "句21" is first, "句2" is last and "句1" is dropped.
        for (i in 1..21) viewModel.addSegmentToHistory(Segment("句$i", "", "", "", "", "", emptyList()))
        val kept = GetHistoryDefault()
        assertEquals(20, kept.size)
        assertEquals("句21", kept.first().src)
        assertEquals("句2", kept.last().src)
    }

    @Test
    fun theResultShowsInPlaceOfTheHintAndTheSettingsAreLabelled() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        // This time the screen is reached by taps: the share tab, its translate entry, then the
        // word-list button.
        Harness.tap(main.findViewById(R.id.main_nav_share))
        assertTrue(Harness.until { main.findViewById<View>(R.id.layout_translate)?.isShown == true })
        Harness.tap(main.findViewById(R.id.layout_translate))
        Harness.tap(main.findViewById(R.id.buttonSrcWordList))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as KanjiSegmentFragment
        screen.binding.editSrc.setText("わたしは学生です。")
        Harness.tap(screen.binding.textSrcTranslate)
        assertTrue(Harness.until { screen.viewModel.selected != null })
        Harness.shot("segment-result", main.window.decorView)
        // The kana result view takes the place of the plain destination text once a result is
        // shown.
        assertTrue(screen.binding.exampleKanaDstContent.isShown)
        assertFalse(screen.binding.textDstContent.isShown)

        Harness.tap(screen.binding.imageSetting)
        // The settings button opens a dialog, and the most recent one is expected to be the
        // segment settings sheet.
        val sheet = ShadowDialog.getLatestDialog() as SegmentSettingSheet
        Harness.shot("segment-settings", sheet.window!!.decorView)
        val labels = sheet.binding.run {
            // Labels are read in this order: the three script radios, the kanji switch, then the
            // part-of-speech and segmentation titles.
            listOf(radioHira, radioKata, radioRomaji, switchKanji, settingTxtPosTitle, settingTxtSegmentTitle)
        }.map { (it as TextView).text.toString() }
        assertEquals(listOf("平假名", "片假名", "罗马音", "汉字注音", "显示词性", "显示分词"), labels)
    }
}
