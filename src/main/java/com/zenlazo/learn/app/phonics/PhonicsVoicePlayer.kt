package com.zenlazo.learn.app.phonics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.kana.common.Kana
import app.player.service.AppHolder

/**
 * Releases the shared voice player when the observed owner is destroyed; the other lifecycle
 * callbacks do nothing.
 */
class PhonicsVoicePlayer : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) { }
    override fun onStart(owner: LifecycleOwner) { }
    override fun onResume(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onStop(owner: LifecycleOwner) { }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops before releasing; both calls throw if AppHolder.playerControl is null.
        AppHolder.playerControl!!.stop()
        AppHolder.playerControl!!.release()
    }

    companion object {
        /** Plays the kana's sound through the shared player, after dropping what it had queued. */
        @JvmStatic
        fun play(kana: Kana) {
            AppHolder.playerControl!!.playAll(listOf(url(kana)))
        }

        /** A kana's sound is an asset named by its romaji, as the phonics sounds are named by symbol. */
        @JvmStatic
        fun url(kana: Kana) = "file:///android_asset/sound/" + kana.romaji + ".mp3"
    }
}
