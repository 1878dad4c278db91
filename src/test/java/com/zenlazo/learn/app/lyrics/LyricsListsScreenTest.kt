package com.zenlazo.learn.app.lyrics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.Navigation
import app.player.service.AppHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.lyrics.mine.LyricsMineViewModel
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.time.Duration

/** The lyrics search by each option, the ranking and my lyrics, each row opening its song, from the explore tab. */
@RunWith(RobolectricTestRunner::class)
class LyricsListsScreenTest {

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSearchFindsSongsByEachOptionAndAResultOpensIt() {
        val main = openLyrics()
        Harness.tap(main.headBinding.layoutSearch)
        val activity = main.requireActivity() as MainActivity
        val edit = activity.findViewById<EditText>(R.id.edit_search)!!
        val results = { activity.findViewById<ViewGroup>(R.id.recycler)!! }
        edit.setText("朝")
        assertTrue(Harness.until { advance(); shows(results(), "朝の歌") })
        Harness.shot("lyrics-search-name", activity.window.decorView)
        Harness.tap(activity.findViewById(R.id.radio_artist)!!)
        // No singer is called 朝: the list empties.
        assertTrue(Harness.until { advance(); !shows(results(), "朝の歌") })
        edit.setText("みどり")
        assertTrue(Harness.until { advance(); shows(results(), "朝の歌") && shows(results(), "手紙") })
        edit.setText("はやし")
        Harness.tap(activity.findViewById(R.id.radio_lyricist)!!)
        assertTrue(Harness.until { advance(); shows(results(), "朝の歌") && !shows(results(), "手紙") })
        edit.setText("きむら")
        Harness.tap(activity.findViewById(R.id.radio_composer)!!)
        assertTrue(Harness.until { advance(); shows(results(), "静かな町") && !shows(results(), "朝の歌") })
        assertEquals(R.id.radio_composer, activity.findViewById<RadioGroup>(R.id.group_type)!!.checkedRadioButtonId)
        Harness.shot("lyrics-search-composer", activity.window.decorView)
        Harness.tap(row(results(), "静かな町"))
        assertEquals(R.id.lyricsDetailFragment, Navigation.findNavController(activity, R.id.nav_host_main).currentDestination?.id)
        assertTrue(Harness.until { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "静かな町" })
    }

    /** A song made on the make screen and one added from its ranking row's detail are both in my lyrics, which open them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myLyricsListTheSongsIMadeAndAddedAndOpenThem() {
        val main = openLyrics()
        val activity = main.requireActivity() as MainActivity
        val nav = Navigation.findNavController(activity, R.id.nav_host_main)
        make(main, "光")

        Harness.tap(lyricsMain(activity).headBinding.layoutLyricsRanking)
        assertTrue(Harness.until { advance(); shows(activity.window.decorView, "静かな町") })
        Harness.tap(row(activity.findViewById(R.id.recycler)!!, "静かな町"))
        assertTrue(Harness.until { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "静かな町" })
        Harness.tap(activity.findViewById(R.id.button_add)!!)
        assertTrue(Harness.until { Harness.toast() == "添加成功" })
        backTo(activity, R.id.lyricsMainFragment)

        Harness.tap(lyricsMain(activity).headBinding.layoutLyricsMine)
        // The list stands in for its loading page once the answer is in.
        val mine = { activity.findViewById<ViewGroup>(R.id.recycler) }
        assertTrue(Harness.until { advance(); mine()?.let { shows(it, "光") && shows(it, "静かな町") } == true })
        Harness.shot("lyrics-mine", activity.window.decorView)
        Harness.tap(row(mine()!!, "光"))
        assertEquals(R.id.lyricsDetailFragment, nav.currentDestination?.id)
        assertTrue(Harness.until { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "光" })
        assertFalse(shows(activity.window.decorView, "歌词不存在"))
    }

    /** The delete of a song I made removes it from my lyrics, in the list and in the stand-in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSongIMadeIsDeletedFromMyLyrics() {
        val main = openLyrics()
        val activity = main.requireActivity() as MainActivity
        make(main, "光")
        Harness.tap(lyricsMain(activity).headBinding.layoutLyricsMine)
        val mine = { activity.findViewById<ViewGroup>(R.id.recycler) }
        assertTrue(Harness.until { advance(); mine()?.let { shows(it, "光") } == true })
        Harness.tap(row(mine()!!, "光").findViewById(R.id.text_delete))
        // The last row gone, the empty page stands in for the list.
        assertTrue(Harness.until { advance(); !shows(activity.window.decorView, "光") })
        Harness.shot("lyrics-mine-deleted", activity.window.decorView)
        val listed = LyricsMineViewModel().apply { getListData(true) }
        assertEquals(emptyList<String>(), Harness.await(listed.listResult)!!.listData.map { it.name })
    }

    /** A paused song stays paused where it stood when its lyrics are translated. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun translatingAPausedSongsLyricsLeavesItPaused() {
        val main = openLyrics()
        val activity = main.requireActivity() as MainActivity
        Harness.tap(main.headBinding.layoutLyricsRanking)
        assertTrue(Harness.until { advance(); shows(activity.window.decorView, "朝の歌") })
        Harness.tap(row(activity.findViewById(R.id.recycler)!!, "朝の歌"))
        val player = AppHolder.playerControl!!
        assertTrue(Harness.until(clockRuns = true) { (AppHolder.getPlayback()?.currentPosition ?: 0) > 1500 })
        Harness.tap(activity.findViewById(R.id.image_play)!!)
        assertFalse(player.isPlaying())
        // The player's own thread reports where the pause took it a moment later: the position once it holds still.
        val position = { AppHolder.getPlayback()!!.currentPosition }
        assertTrue(Harness.until { val before = position(); Thread.sleep(100); Harness.idle(); position() == before })
        val pausedAt = position()
        val translate = activity.findViewById<View>(R.id.button_translate)!!
        Harness.tap(translate)
        assertTrue(Harness.until { advance(); translate.visibility != View.VISIBLE })
        Harness.shot("lyrics-translated-paused", activity.window.decorView)
        assertFalse(player.isPlaying())
        assertEquals(pausedAt, AppHolder.getPlayback()!!.currentPosition)
    }

    /** Makes a song named [name] on the make screen and comes back to the lyrics main screen. */
    private fun make(main: LyricsMainFragment, name: String) {
        val activity = main.requireActivity() as MainActivity
        Harness.tap(main.headBinding.layoutLyricsMake)
        activity.findViewById<EditText>(R.id.edit_lyrics)!!.setText("朝の光\n空を見る")
        Harness.tap(activity.findViewById(R.id.text_step)!!)
        assertTrue(Harness.until { activity.findViewById<View>(R.id.edit_lyrics)!!.visibility != View.VISIBLE })
        activity.findViewById<EditText>(R.id.edit_name)!!.setText(name)
        Harness.tap(activity.findViewById(R.id.button_submit)!!)
        assertTrue(Harness.until { Harness.toast() == "歌词制作成功，请到我的歌词中查看" })
        backTo(activity, R.id.lyricsMainFragment)
    }

    /** The lyrics main screen, opened from the explore tab's lyrics entry. */
    private fun openLyrics(): LyricsMainFragment {
        val activity = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Harness.tap(activity.findViewById(R.id.layout_lyrics)!!)
        return lyricsMain(activity)
    }

    /** Presses Back until [destination] shows. */
    private fun backTo(activity: MainActivity, destination: Int) {
        val nav = Navigation.findNavController(activity, R.id.nav_host_main)
        repeat(3) {
            if (nav.currentDestination?.id != destination) activity.onBackPressedDispatcher.onBackPressed()
            Harness.idle()
        }
        assertEquals(destination, nav.currentDestination?.id)
    }

    private fun lyricsMain(activity: MainActivity): LyricsMainFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.primaryNavigationFragment as LyricsMainFragment

    /** Moves the clock on, so delayed work (a debounced search, a frame) runs. */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Lays the window out (frames don't run while the clock stands), then looks for [text] under [view]. */
    private fun shows(view: View, text: String): Boolean {
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        return holds(view, text)
    }

    private fun holds(view: View, text: String): Boolean =
        view.isShown && (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { holds(group.getChildAt(it), text) } } == true

    /** The row of [recycler] that shows [text]. */
    private fun row(recycler: ViewGroup, text: String): View =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { holds(it, text) }
}
