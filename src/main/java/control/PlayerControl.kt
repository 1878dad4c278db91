package control

import app.player.service.AppHolder
import app.player.service.ProgressListener
import interceptor.InterceptorManager

/**
 * Controls the current playback (AppHolder.getPlayback()), which exists only once the player's
 * binder is set up. Holds the progress listeners of open screens and the before-play interceptors.
 */
class PlayerControl(val interceptorHolder: InterceptorManager) {
    /** Keyed by the owner's toString; an activity's entry is dropped when it is destroyed. */
    val progressListeners: HashMap<String, ProgressListener> = hashMapOf()

    private var speed = 1f

    fun seek(position: Long) {
        AppHolder.getPlayback()?.seekTo(position)
    }

    /** The speed is kept, so a playback created later gets it in onConnected. */
    fun setSpeed(speed: Float) {
        this.speed = speed
        AppHolder.getPlayback()?.setSpeed(speed)
    }

    /** Called once the binder is set up: its playback takes the speed set so far. */
    fun onConnected() {
        AppHolder.getPlayback()?.setSpeed(speed)
    }
}
