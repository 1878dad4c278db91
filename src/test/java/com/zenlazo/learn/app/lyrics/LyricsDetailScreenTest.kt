/*
 * Runs the lyrics screens through MainActivity's nav controller, with a local ApiServer and a
 * signed-in user set up before each test. The detail test opens a song by id and waits for the
 * player to load its URL. It then checks that the settings sheet reads the saved kana mark choice
 * and writes a new one to shared preferences and to appViewModel. The make test first shows that a
 * non-member is sent to the pay screen, then steps a member through empty input, typed lyrics, an
 * unnamed submit and a named one. Each step is judged by the latest toast or by a view's state.
 */
package com.zenlazo.learn.app.lyrics

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.Navigation
import app.player.service.AppHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** The lyrics screens opened by the app's own actions: the detail plays its song; the main screen opens the make screen to members only, which saves typed lyrics. */
@RunWith(RobolectricTestRunner::class)
class LyricsDetailScreenTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun theDetailScreenPlaysTheSongOfTheStandIn() {
        Harness.becomeMember()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Navigation.findNavController(main, R.id.nav_host_main).navigate(R.id.action_to_lyrics_detail,
            Bundle().apply { putString("bundle_key_id", "ly01"); putInt("bundle_key_type", 0) })
        assertTrue(Harness.until { AppHolder.playerControl!!.currentUrl() != null })
        // The current URL doubles as the failure message, so a wrong song shows which one loaded.
        assertTrue(AppHolder.playerControl!!.currentUrl(), AppHolder.playerControl!!.currentUrl() == mediaUrl("/music/lyrics-1.mp3"))

        // The settings sheet starts on the kana the user last chose, and a new choice is kept and told to the lyrics.
        Harness.tap(main.findViewById(R.id.image_setting)!!)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Nothing has been chosen yet, so the sheet opens with hiragana selected.
        assertTrue(sheet.findViewById<RadioButton>(R.id.radio_hira).isChecked)
        Harness.tap(sheet.findViewById<RadioButton>(R.id.radio_romaji))
        // Choosing romaji stores 2 under this key at once, while the value reaches appViewModel's
        // lyricsSetting asynchronously, hence the poll below.
        assertEquals(2, main.sp("shared_file_config_all").getInt("key_lyrics_kanji_mark_type", 0))
        assertTrue(Harness.until { appViewModel.lyricsSetting.value?.kanjiMarkType == 2 })
    }

    @Test
    fun theMakeScreenOpensToMembersTurnsTypedLyricsIntoLinesAndSavesThemOnceNamed() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_main)
        nav.navigate(R.id.action_dest_explore_to_dest_lyrics)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
        // The entry stands in the list's header, which the list may have scrolled out of view.
        val make = (host.childFragmentManager.primaryNavigationFragment as LyricsMainFragment).headBinding.layoutLyricsMake
        Harness.tap(make)
        // Without membership the tap leads to the pay screen. Popping back returns to the lyrics
        // main, so the same header view can be tapped again once membership is granted.
        assertEquals(R.id.payFragment, nav.currentDestination?.id)
        nav.popBackStack()
        Harness.becomeMember()
        Harness.tap(make)
        assertEquals(R.id.lyricsMakeFragment, nav.currentDestination?.id)
        val step = main.findViewById<View>(R.id.text_step)!!
        Harness.tap(step)
        assertEquals("请先输入日语歌词", Harness.toast())

        val lyrics = main.findViewById<EditText>(R.id.edit_lyrics)!!
        lyrics.setText("朝の歌\n空を見る")
        Harness.tap(step)
        // Accepted lyrics move the screen to its next step, which hides the lyrics editor.
        assertTrue(Harness.until { lyrics.visibility != View.VISIBLE })
        val submit = main.findViewById<View>(R.id.button_submit)!!
        Harness.tap(submit)
        assertEquals("歌名或歌词不能为空", Harness.toast())

        main.findViewById<EditText>(R.id.edit_name)!!.setText("朝")
        Harness.tap(submit)
        // The success toast comes only after the save call returns, so the test polls for it
        // instead of reading it once.
        assertTrue(Harness.until { Harness.toast() == "歌词制作成功，请到我的歌词中查看" })
    }
}
