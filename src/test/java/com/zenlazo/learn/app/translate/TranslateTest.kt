/*
 * Exercises the translate screen and its view models against a stub server. It covers translating
 * and the kept history, the refusal of one language on both sides, speech tokens, language labels,
 * reading aloud, copying, sharing, closing the source, the segment word list and history rows.
 * Each test starts the server and signs in first, and the server is stopped afterwards. Screen
 * tests open the fragment through the explore tab with openTranslate, drive it with chooseLanguage
 * and translate, and read results back through the fragment's binding and view model.
 */
package com.zenlazo.learn.app.translate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.player.service.AppHolder
import app.result.ResultState
import app.ui.state.AnimState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** Translating on the translate screen, its kept history and its refusal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranslateTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aTranslationTypedIntoTheScreenIsShownKeptAndReusedFromTheHistory() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Navigates straight to the translate destination by its action, not through the explore
        // tab as openTranslate does.
        host.navController.navigate(R.id.action_dest_explore_to_dest_translation)
        Harness.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as TranslateFragment
        screen.binding.editSrc.setText("我是学生。")
        screen.binding.textSrcTranslate.performClick()
        assertTrue(Harness.until { screen.binding.textDstContent.text.isNotEmpty() })
        assertEquals("I is student.", screen.binding.textDstContent.text.toString())

        // The server is stopped, yet the assertion below expects the same text again, so the
        // second result can only come from what was kept locally after the first.
        server.stop()
        screen.binding.editSrc.setText("")
        screen.binding.editSrc.setText("我是学生。")
        screen.binding.textSrcTranslate.performClick()
        Harness.idle()
        assertEquals("I is student.", screen.binding.textDstContent.text.toString())

        // A fresh view model reads the history on its own, which shows the history outlives the
        // screen's view model. It holds the sentence once, even though it was translated twice.
        val again = TranslateViewModel()
        again.getHistory()
        assertEquals(listOf("我是学生。"), await(again.historyLiveData) { it.isNotEmpty() }!!.map { it.src.content })
    }

    @Test
    fun theSameLanguageOnBothSidesIsRefused() {
        val viewModel = TranslateViewModel()
        viewModel.srcLang = "zh"
        viewModel.dstLang = "zh"
        viewModel.translate("你好")
        // Waits past Loading, and the cast fails the test unless the result is an error.
        val refused = await(viewModel.resultLiveData) { it !is ResultState.Loading } as ResultState.Error
        assertEquals(8091, refused.error.errCode)
    }

    @Test
    fun speechIsFetchedWithAFreshTokenAndAnUnknownTokenIsRefused() {
        // A token the server never issued, set to expire 600 seconds from now (seconds since the
        // epoch plus 600). Because it is not yet due, it is used as is and the download is
        // refused.
        TtsTokenHolder.ttsToken = TranslateTtsToken("stand-in", "not-issued", System.currentTimeMillis() / 1000 + 600)
        val refused = TranslateTtsViewModel()
        refused.getTranslateTts("ja", "こんにちは")
        assertEquals(AnimState.Error("发音下载出错"), await(refused.ttsState) { it is AnimState.Error || it is AnimState.Success })

        // With no token held, the view model must get one before downloading, and success means a
        // file with content was written.
        TtsTokenHolder.ttsToken = null
        val tts = TranslateTtsViewModel()
        tts.getTranslateTts("ja", "こんにちは")
        val spoken = await(tts.ttsState) { it is AnimState.Error || it is AnimState.Success } as AnimState.Success
        assertTrue(File(spoken.filePath).length() > 0)
    }

    @Test
    fun theLanguageLabelsChooseJapaneseAndChineseAndJapaneseTranslateBothWays() {
        val (main, screen) = openTranslate()
        chooseLanguage(screen.binding.textLanguageDst, "日语")
        // languages joins the labels as source then destination, so this reads Chinese then
        // Japanese.
        assertEquals("中文 日语", languages(screen))
        assertEquals("私です学生。", translate(screen, "我是学生。"))
        assertEquals("私毎日勉強します日本語。", translate(screen, "我每天学习日语。"))
        Harness.shot("translate-zh-jp", main.window.decorView)

        chooseLanguage(screen.binding.textLanguageSrc, "日语")
        assertEquals("日语 中文", languages(screen))
        assertEquals("我学生是。", translate(screen, "私は学生です。"))
        assertEquals("今天好天气是啊。", translate(screen, "今日はいい天気ですね。"))
        Harness.shot("translate-jp-zh", main.window.decorView)
        // The switch swaps the two labels back.
        Harness.tap(screen.binding.imageLanguageSwitch)
        assertEquals("中文 日语", languages(screen))

        // Whitespace alone counts as empty input, so a toast is shown instead of a translation.
        screen.binding.editSrc.setText("  ")
        Harness.tap(screen.binding.textSrcTranslate)
        assertEquals("请输入要翻译的内容", Harness.toast())
    }

    @Test
    fun theSourceAndTheTranslationAreReadAloud() {
        TtsTokenHolder.ttsToken = null // a token kept from another test's server is refused by this one
        val (_, screen) = openTranslate()
        translate(screen, "我是学生。")
        val player = AppHolder.playerControl!!
        Harness.tap(screen.binding.textSrcPlay)
        // Waits until the player reports a URL for the source, because playback starts
        // asynchronously.
        assertTrue(Harness.until { player.currentUrl() != null })
        val source = player.currentUrl()
        Harness.tap(screen.binding.textDstPlay)
        // The translation's audio has a URL of its own, so a change of URL shows that the second
        // tap took effect; the tips line must stay empty.
        assertTrue(Harness.until { player.currentUrl() != source })
        assertEquals("", screen.binding.textDstTips.text.toString())
    }

    @Test
    fun theSourceAndTheTranslationAreCopied() {
        val (main, screen) = openTranslate()
        translate(screen, "我是学生。")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        Harness.tap(screen.binding.textSrcCopy)
        // Each copy replaces the primary clip, so the clip is read right after each tap.
        assertEquals("我是学生。", clipboard.primaryClip!!.getItemAt(0).text.toString())
        Harness.tap(screen.binding.textDstCopy)
        assertEquals("I is student.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", Harness.toast())
    }

    @Test
    fun theSourceAndTheTranslationAreShared() {
        val (main, screen) = openTranslate()
        translate(screen, "我是学生。")
        // Takes the next activity the screen started, which must be a chooser wrapping the share
        // intent, and returns that intent's text. Each call consumes one started activity.
        val shared = {
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getStringExtra(Intent.EXTRA_TEXT)
        }
        Harness.tap(screen.binding.textSrcShare)
        assertEquals("我是学生。", shared())
        Harness.tap(screen.binding.textDstShare)
        assertEquals("I is student.", shared())
    }

    @Test
    fun closingTheSourceClearsItAndShowsTheHistory() {
        val (_, screen) = openTranslate()
        translate(screen, "我是学生。")
        Harness.tap(screen.binding.textSrcClose)
        assertEquals("", screen.binding.editSrc.text.toString())
        assertFalse(screen.binding.cardDst.isShown)
        assertTrue(screen.binding.recycler.isShown)
    }

    @Test
    fun theWordListShowsTheJapaneseTranslationsWordsAndTheSettingOpensTheSegmentSettings() {
        Harness.becomeMember() // the words come from the segmenter, which is members' content
        val (main, screen) = openTranslate()
        chooseLanguage(screen.binding.textLanguageDst, "日语")
        translate(screen, "我是学生。")
        Harness.tap(screen.binding.imageSetting)
        // The setting icon opens the segment settings sheet, which is dismissed so that later taps
        // reach the screen.
        assertTrue(ShadowDialog.getLatestDialog() is SegmentSettingSheet)
        ShadowDialog.getLatestDialog().dismiss()

        Harness.tap(screen.binding.buttonDstWordList)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        assertTrue(Harness.until { host.navController.currentDestination?.id == R.id.kanjiSegmentListFragment })
        val list = host.childFragmentManager.primaryNavigationFragment as KanjiSegmentListFragment
        assertTrue(Harness.until { list.listAdapter.data.isNotEmpty() })
        // The surfaces come from segmenting the Japanese translation; the full stop is a token of
        // its own and is filtered out.
        assertEquals(listOf("私", "です", "学生"), list.listAdapter.data.map { it.surface }.filter { it != "。" })
    }

    @Test
    fun aJapaneseTranslationShowsOnceAsItsWordLine() {
        val (main, screen) = openTranslate()
        chooseLanguage(screen.binding.textLanguageDst, "日语")
        translate(screen, "朋友喜欢猫。")
        Harness.shot("translate-jp-once", main.window.decorView)
        // A Japanese translation shows only as its kana word line, not also as plain text.
        assertTrue(screen.binding.exampleKanaDstContent.isShown)
        assertFalse(screen.binding.textDstContent.isShown)
    }

    @Test
    fun aHistoryRowShowsUnderItsOwnLanguages() {
        val (main, screen) = openTranslate()
        chooseLanguage(screen.binding.textLanguageSrc, "日语")
        chooseLanguage(screen.binding.textLanguageDst, "中文")
        translate(screen, "私は学生です。")
        // Swapping and closing leave the labels different from the row's, so tapping the row shows
        // that it restores its own languages.
        Harness.tap(screen.binding.imageLanguageSwitch)
        Harness.tap(screen.binding.textSrcClose)
        assertEquals("中文 日语", languages(screen))
        Harness.tap(Harness.row(screen.binding.recycler, 0))
        Harness.shot("translate-history-row", main.window.decorView)
        assertEquals("日语 中文", languages(screen))
        assertTrue(screen.binding.textDstContent.isShown)
        assertEquals("我学生是。", screen.binding.textDstContent.text.toString())
    }

    /** Opens the translate screen as a user does: the explore tab, then its translate shortcut. */
    private fun openTranslate(): Pair<MainActivity, TranslateFragment> {
        // Launches the main activity, switches to the explore tab, waits for the translate
        // shortcut to show and taps it. The translate fragment is then the nav host's primary
        // child.
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Harness.tap(main.findViewById(R.id.main_nav_share))
        assertTrue(Harness.until { main.findViewById<View>(R.id.layout_translate)?.isShown == true })
        Harness.tap(main.findViewById(R.id.layout_translate))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        return main to host.childFragmentManager.primaryNavigationFragment as TranslateFragment
    }

    /** Taps [label] and picks [language] from the list that opens. */
    private fun chooseLanguage(label: TextView, language: String) {
        Harness.tap(label)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the position whose adapter item equals the label; first throws if the language is
        // not offered.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == language }
        // getChildAt counts visible children, so this relies on the short list starting at
        // position 0, where child index and adapter position agree.
        list.performItemClick(list.getChildAt(index), index, index.toLong())
        Harness.idle()
    }

    private fun languages(screen: TranslateFragment) =
        "${screen.binding.textLanguageSrc.text} ${screen.binding.textLanguageDst.text}"

    /** Types [text], taps translate and returns the translation the screen shows (as text, or as the word line of a Japanese one). */
    private fun translate(screen: TranslateFragment, text: String): String {
        screen.binding.editSrc.setText(text)
        Harness.tap(screen.binding.textSrcTranslate)
        // Waits until the current translation is for this very text, so an earlier result cannot
        // pass for this one.
        assertTrue(Harness.until { screen.viewModel.currentTranslate?.src?.content == text })
        // Exactly one of the plain text and the kana word line shows. The return reads
        // textDstContent either way, because it also holds a Japanese result while hidden.
        assertTrue(screen.binding.textDstContent.isShown != screen.binding.exampleKanaDstContent.isShown)
        return screen.binding.textDstContent.text.toString()
    }
}
