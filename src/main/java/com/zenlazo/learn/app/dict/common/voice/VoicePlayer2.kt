package com.zenlazo.learn.app.dict.common.voice

import app.player.service.AppHolder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VoicePlayer2 : DefaultLifecycleObserver {

    fun play(url: String) {
        // Throws if playerControl is unset; every call reconfigures before loading the URL.
        AppHolder.playerControl!!.apply {
            setRepeatMode(200, false)
            play(url)
        }
    }

    /**
     * Here playback continues through pause and ends only on destroy, stopped before release.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppHolder.playerControl!!.apply {
            stop()
            release()
        }
    }
}
