/*
 * Plays a URL through the app holder's playback, using the URL's md5 as the song id, and stops
 * that playback when a lifecycle owner it observes is paused.
 */
package com.zenlazo.learn.app.dict.common.voice

import app.player.service.AppHolder
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.SongInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VoicePlayer : DefaultLifecycleObserver {

    fun play(url: String) {
        AppHolder.getPlayback()?.play(
            SongInfo(
                songId = url.md5(),
                songUrl = url,
            )
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtil.log("DictWordDetail auto onPause")
        AppHolder.getPlayback()?.stop()
    }
}
