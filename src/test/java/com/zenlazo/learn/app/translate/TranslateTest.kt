package com.zenlazo.learn.app.translate

import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import app.ui.state.AnimState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** Translating on the translate screen, its kept history and its refusal. */
@RunWith(RobolectricTestRunner::class)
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
        host.navController.navigate(R.id.action_dest_explore_to_dest_translation)
        Harness.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as TranslateFragment
        screen.binding.editSrc.setText("我是学生。")
        screen.binding.textSrcTranslate.performClick()
        assertTrue(Harness.until { screen.binding.textDstContent.text.isNotEmpty() })
        assertEquals("I is student.", screen.binding.textDstContent.text.toString())

        server.stop()
        screen.binding.editSrc.setText("")
        screen.binding.editSrc.setText("我是学生。")
        screen.binding.textSrcTranslate.performClick()
        Harness.idle()
        assertEquals("I is student.", screen.binding.textDstContent.text.toString())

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
        val refused = await(viewModel.resultLiveData) { it !is ResultState.Loading } as ResultState.Error
        assertEquals(8091, refused.error.errCode)
    }

    @Test
    fun speechIsFetchedWithAFreshTokenAndAnUnknownTokenIsRefused() {
        TtsTokenHolder.ttsToken = TranslateTtsToken("stand-in", "not-issued", System.currentTimeMillis() / 1000 + 600)
        val refused = TranslateTtsViewModel()
        refused.getTranslateTts("ja", "こんにちは")
        assertEquals(AnimState.Error("发音下载出错"), await(refused.ttsState) { it is AnimState.Error || it is AnimState.Success })

        TtsTokenHolder.ttsToken = null
        val tts = TranslateTtsViewModel()
        tts.getTranslateTts("ja", "こんにちは")
        val spoken = await(tts.ttsState) { it is AnimState.Error || it is AnimState.Success } as AnimState.Success
        assertTrue(File(spoken.filePath).length() > 0)
    }
}
