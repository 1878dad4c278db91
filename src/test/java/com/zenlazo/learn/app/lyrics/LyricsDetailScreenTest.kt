package com.zenlazo.learn.app.lyrics

import android.os.Bundle
import androidx.navigation.Navigation
import app.player.service.AppHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** The lyrics detail screen, opened by the app's own action, plays its song through the one player. */
@RunWith(RobolectricTestRunner::class)
class LyricsDetailScreenTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theDetailScreenPlaysTheSongOfTheStandIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Harness.idle()
        Navigation.findNavController(main, R.id.nav_host_main).navigate(R.id.action_to_lyrics_detail,
            Bundle().apply { putString("bundle_key_id", "ly01"); putInt("bundle_key_type", 0) })
        assertTrue(Harness.until { AppHolder.playerControl!!.currentUrl() != null })
        assertTrue(AppHolder.playerControl!!.currentUrl(), AppHolder.playerControl!!.currentUrl() == mediaUrl("/music/lyrics-1.mp3"))
    }
}
