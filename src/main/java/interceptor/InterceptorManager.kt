/*
 * Holds the before-play interceptors and sets up the player control; router wraps a copy of the
 * list, so adding to it leaves interceptors as given.
 */
package interceptor

import app.player.service.AppHolder
import control.PlayerControl

/**
 * The player's before-play interceptors: each entry pairs an interceptor with the thread it runs
 * on ("UI" for the main thread, anything else for a background one).
 */
class InterceptorManager(val interceptors: List<Pair<Any, String>>) {
    /** The list in use: the app-wide interceptors, plus any that an open screen adds. */
    val router = Router(ArrayList<Any?>(interceptors))

    /**
     * Holds the list in use. SongRequestRouter (app/task2) runs such a list but is built on the
     * player library's own interceptor chain (`chain.PlaybackCallback`, `intercept.*LoadTask`),
     * which no public API offers, so only the list is kept here.
     */
    class Router(val source: Any)

    /** Runs once the binder is set up by hand: creates the player control and connects it. */
    fun start() {
        // The control is published in AppHolder before onConnected. onConnected needs AppHolder's
        // playback to exist, so start must follow the binder setup.
        val control = PlayerControl(this)
        AppHolder.playerControl = control
        control.onConnected()
    }
}
