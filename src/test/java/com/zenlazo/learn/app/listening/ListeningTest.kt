/*
 * Covers the listening feature under Robolectric, with a local ApiServer and a signed-in member
 * set up before each test. View-model tests call the load methods and await LiveData for the list,
 * the detail and the word list. UI tests start from MainActivity and poll with Harness.until.
 * Because Robolectric's clock stands still, each poll advances the main looper and forces a layout
 * before shows/holds search the view tree for exact text. The playback test records every
 * PlaybackState of AppHolder's player and drags the seek bar to its end.
 */
package com.zenlazo.learn.app.listening

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.Navigation
import app.player.service.AppHolder
import app.result.ResultState
import com.zenlazo.learn.app.common.network.mediaUrl
import control.PlaybackState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.reading.word.ReadingWordListViewModel
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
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

/** The listening list, a listening's detail with its audio, and its words, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
        Harness.becomeMember()
    }

    @After
    fun stopServer() = Harness.stop(server)

    /** The listening screen, opened from the explore tab's action, lists the stand-in's listenings. */
    @Test
    fun theScreenListsThem() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Navigation.findNavController(main, R.id.nav_host_main).navigate(R.id.action_dest_explore_to_dest_listening)
        // Each poll moves the clock 200 ms, then lays out and searches the recycler for the first
        // listening's title.
        assertTrue(Harness.until { advance(); main.findViewById<View>(R.id.recycler)?.let { shows(it, "駅で") } == true })
    }

    @Test
    fun theListOpensAListeningWithItsSentencesAndAudio() {
        val listening = ListeningViewModel()
        listening.loadListeningData(true)
        val list = await(listening.listeningData)!!
        assertEquals(listOf("駅で", "買い物"), list.listData.map { it.title })
        // The two items are the whole list, so the first page already reports no more to load.
        assertFalse(list.hasMore)

        // listeningId must be set before loadListeningDetail, which takes the id from the view
        // model.
        listening.listeningId = list.listData[0].objectId
        listening.loadListeningDetail()
        val detail = (await(listening.detailData) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("すみません、駅はどこですか。", detail.articleSingles[0].content)
        // Audio URLs are site-relative /static/ paths; mediaUrl turns them into the address the
        // player gets.
        assertTrue(detail.audios.isNotEmpty() && detail.audios.all { it.url.startsWith("/static/") })
    }

    @Test
    fun aListeningsWordsComeFromTheListeningEndpoint() {
        val words = ReadingWordListViewModel()
        words.articleId = "la01"
        // Together with articleId la01, sourceType 1 selects the listening's word list.
        words.sourceType = 1
        words.getWordListData(true)
        assertEquals(listOf("w0000001", "w0000008"), await(words.wordListLiveData)!!.listData.map { it.objectId })
    }

    /** A listening opened from the explore tab plays its own audio, to its end where the user drags its progress bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTappedListeningPlaysItsAudioToTheEnd() {
        val states = mutableListOf<PlaybackState>()
        // Registered before the screen opens, so the very first state is captured; the test later
        // checks it is PLAYING.
        AppHolder.playerControl!!.playbackState.observeForever { states.add(it) }
        val main = openListening("買い物")
        assertTrue(Harness.until { AppHolder.playerControl!!.currentUrl() != null })
        assertEquals(mediaUrl("/static/listening-2.mp3"), AppHolder.playerControl!!.currentUrl())
        // The user drags the progress bar to its end (its 9 s played through take more than a busy machine's wait).
        val bar = main.findViewById<SeekBar>(R.id.seekbar_progress)!!
        // The bar's max stays 0 until the player knows the track's length, so the drag waits for
        // it.
        assertTrue(Harness.until(clockRuns = true) { bar.max > 0 })
        Harness.shown(bar)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down then an up at the bar's right edge, at half its height, seek to the end of
            // the track.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width.toFloat(), bar.height / 2f, 0))
        }
        // At the end, or a few milliseconds short of it where the player's position answers the seek.
        assertTrue(bar.progress >= bar.max - 100)
        // IDLE turning up among the recorded states marks playback as run to its end.
        assertTrue(Harness.until(clockRuns = true) { PlaybackState("IDLE") in states })
        assertEquals(PlaybackState("PLAYING"), states.first())
        assertFalse(PlaybackState("ERROR") in states)
        Harness.shot("listening-played", main.window.decorView)
    }

    /** A listening's word list shows that listening's words. */
    @Test
    fun aListeningsWordListShowsItsWords() {
        val main = openListening("駅で")
        // The word list icon may show only after the detail loads, so the test waits before
        // tapping it.
        assertTrue(Harness.until { main.findViewById<View>(R.id.image_word_list)?.isShown == true })
        Harness.tap(main.findViewById(R.id.image_word_list)!!)
        assertTrue(Harness.until { advance(); main.findViewById<ViewGroup>(R.id.recycler)?.let { shows(it, "書く") } == true })
        assertFalse(shows(main.window.decorView, "文章不存在"))
    }

    /** From the explore tab's listening entry, taps the row showing [title]. */
    private fun openListening(title: String): MainActivity {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        Harness.tap(main.findViewById(R.id.layout_listening)!!)
        assertTrue(Harness.until { advance(); shows(main.window.decorView, title) })
        val recycler = main.findViewById<ViewGroup>(R.id.recycler)!!
        // The first visible row whose subtree holds the exact title is tapped.
        Harness.tap((0 until recycler.childCount).map { recycler.getChildAt(it) }.first { holds(it, title) })
        assertEquals(R.id.listeningDetailFragment, Navigation.findNavController(main, R.id.nav_host_main).currentDestination?.id)
        return main
    }

    /** Moves the clock on, so delayed work (a debounced search, a frame) runs. */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Lays the window out (frames don't run while the clock stands), then looks for [text] under [view]. */
    private fun shows(view: View, text: String): Boolean {
        // An exact 1080×1920 measure and layout gives every view a size, so the recycler binds its
        // rows before the search.
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        return holds(view, text)
    }

    /**
     * A recursive depth-first search; a TextView matches only on exactly equal text, and any other
     * view matches through its children.
     */
    private fun holds(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { holds(group.getChildAt(it), text) } } == true
}
