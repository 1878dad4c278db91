/*
 * Pauses the music service's playback when a call rings or goes off-hook; a return to idle does
 * nothing, so playback isn't resumed here.
 */
package app.music.telephony

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.lzx.starrysky.service.MusicService

class CallStateListener(@JvmField val service: MusicService) : PhoneStateListener() {

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        // 来电或通话中时暂停播放
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            // Skipped when the binder or its playback is null.
            service.binder?.playback?.pause()
        }
    }
}
