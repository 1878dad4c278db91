package control

import app.player.service.AppHolder
import com.google.android.exoplayer2.Player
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
import java.net.ServerSocket

/** The one player that App sets up, played through its control as the screens do. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = Harness.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPlayedFileLoadsInTheAppsPlayerAndStopSaysStopped() {
        val control = AppHolder.playerControl!!
        ServerSocket(0).use { silent ->
            val url = "http://127.0.0.1:${silent.localPort}/audio.mp3"
            control.play(url)
            assertEquals(url, control.currentUrl())
            assertTrue(Harness.until { AppHolder.getPlayback()!!.playbackState == Player.STATE_BUFFERING })

            control.stop()
            assertTrue(Harness.until { control.playbackState.value == PlaybackState("IDLE", isStopped = true) })
        }
    }


}
