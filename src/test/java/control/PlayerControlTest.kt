/*
 * Plays served files through AppHolder.playerControl and checks the PlaybackState sequence it
 * reports. Setup starts the server and records every reported state in order in states. The tests
 * wait with until(clockRuns = true) because the player's own thread schedules its work by the
 * looper's clock. A file is ended by seeking to its duration once that is known, rather than by
 * playing it through.
 */
package control

import app.player.service.AppHolder
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** The one player that App sets up, played through its control as the screens do. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlTest {

    private lateinit var server: ApiServer
    private val states = mutableListOf<PlaybackState>()

    @Before
    fun startServer() {
        server = Harness.startServer()
        // The observer is never removed, but each test gets a new instance and so a new states
        // list.
        AppHolder.playerControl!!.playbackState.observeForever { states.add(it) }
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aServedFilePlaysToItsEndAndAStoppedOneSaysStopped() {
        val control = AppHolder.playerControl!!
        val url = mediaUrl("static/listening-2.mp3")
        control.play(url)
        // The URL is reported as current right after play, before loading finishes.
        assertEquals(url, control.currentUrl())
        // Moved on to its end: its 9 s played through take more than a busy machine's wait.
        assertTrue(Harness.until(clockRuns = true) { AppHolder.getPlayback()!!.duration > 0 })
        // Seeking to the full duration ends playback, which must then report IDLE.
        control.seek(AppHolder.getPlayback()!!.duration)
        assertTrue(Harness.until(clockRuns = true) { PlaybackState("IDLE") in states })
        // PLAYING must be the first state reported for this file.
        assertEquals(PlaybackState("PLAYING"), states.first())

        control.play(url)
        assertTrue(Harness.until(clockRuns = true) { control.isPlaying() })
        control.stop()
        // A stop reports IDLE with isStopped true, unlike the plain IDLE at a file's end.
        assertTrue(Harness.until(clockRuns = true) { states.last() == PlaybackState("IDLE", isStopped = true) })
    }

    @Test
    fun aSinglePlayDropsWhatARowPlayedBeforeItLeftQueued() {
        val control = AppHolder.playerControl!!
        // Queues two files first; the single play after them must replace that queue.
        control.playAll(listOf(mediaUrl("static/exam-n5.mp3"), mediaUrl("static/exam-n4.mp3")))
        val url = mediaUrl("static/listening-2.mp3")
        control.play(url)
        assertTrue(Harness.until(clockRuns = true) { AppHolder.getPlayback()!!.duration > 0 })
        control.seek(AppHolder.getPlayback()!!.duration)
        assertTrue(Harness.until(clockRuns = true) { PlaybackState("IDLE") in states })
        // The single file is still current after it ends, so neither queued file started after it.
        assertEquals(url, control.currentUrl())
    }

    @Test
    fun aMissingFileIsReportedAsAnError() {
        AppHolder.playerControl!!.play(mediaUrl("v1/no/such/file.mp3"))
        // A path the server does not serve must end in ERROR.
        assertTrue(Harness.until(clockRuns = true) { states.lastOrNull()?.state == "ERROR" })
    }
}
