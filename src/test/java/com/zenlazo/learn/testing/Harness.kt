/*
 * Shared test helpers. They start the local ApiServer and point the app's client at it through the
 * learn.api.base property, sign in, and drive Robolectric's paused main looper. await and until
 * poll by idling the looper and sleeping 20 ms, up to a 10 s wall-clock deadline. launch records
 * each activity controller so that stop can close them newest first before signing out and
 * stopping the server. shown lays a window out at 1080 x 1920 into the shared frame bitmap; shot,
 * row and withText build on it.
 */
package com.zenlazo.learn.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.mine.vip.FreeVipViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.nio.file.Paths
import java.time.Duration

/**
 * What the tests share: the API stand-in on a loopback port with the app's client pointed at it,
 * signing in as a seeded user, and waiting for a LiveData while the main looper runs.
 */
object Harness {

    /** The project's top folder (the build passes it as app.top). */
    val top: String get() = System.getProperty("app.top", ".")

    fun startServer(): ApiServer {
        // Seed users and content are read from stubs/server/data.json under top.
        val server = ApiServer.start(Paths.get(top, "stubs/server/data.json"))
        // Must be set before the app's client makes a request, so a test starts the server before
        // signing in.
        System.setProperty("learn.api.base", server.baseUrl())
        return server
    }

    /** Signs in through the app's own login; the seeded users are in stubs/server/data.json. */
    fun signIn(email: String = "mika@mail.test", password: String = "secret123") {
        val account = AccountViewModel()
        account.emailLogin(email, password)
        // check throws IllegalStateException "sign-in failed" when the login ends in anything but
        // Success, such as an Error for wrong credentials.
        check(await(account.userState) { it !is ResultState.Loading } is ResultState.Success) { "sign-in failed" }
    }

    /**
     * Makes the signed-in user a member the way the app offers it for free: the rating reward of
     * the free-VIP page (members' content is refused to others, as the app expects).
     */
    fun becomeMember() {
        val reward = FreeVipViewModel()
        reward.rateApp()
        // Likewise, anything but Success after rating throws "no rating reward".
        check(await(reward.userInfo) { it !is ResultState.Loading } is ResultState.Success) { "no rating reward" }
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as a user makes it: the app drops taps within 500 ms of the last one. */
    fun tap(view: View) {
        // 510 ms clears the 500 ms window even when two taps come one after the other.
        Thread.sleep(510)
        view.performClick()
        idle()
    }

    /** The text of the latest toast (the app's toasts have their own view). */
    @Suppress("DEPRECATION")
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it) }

    /**
     * Joins the text of every TextView depth first; any other leaf view adds nothing.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * Keeps controllers in the order they were started, so stop can close them newest first.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    /** Starts [type] through its whole set-up; [stop] closes it again. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { launched.add(it) }.get()

    /**
     * Closes the activities that [launch] started, signs out and stops [server]: an activity left
     * open keeps its screens observing the app-wide view model and answering night-mode changes in
     * later tests, and a user left signed in sends a token that the next test's server refuses.
     */
    fun stop(server: ApiServer? = null) {
        // Reversed so an activity opened from another closes before the one beneath it.
        launched.reversed().forEach { it.close() }
        launched.clear()
        // Signing out happens before the server stops, matching the reason given above.
        UserSession.clearUser()
        server?.stop()
    }

    /** Runs the main looper until [data] holds a value that [done] accepts, or 10 s pass. */
    fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T? {
        // The deadline is wall-clock time; the looper's clock is never moved here.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val value = data.value
            // A null value, or one that done rejects, keeps the loop going.
            if (value != null && done(value)) return value
            Thread.sleep(20)
        }
        // On timeout, the last value is returned, possibly null or still Loading, and the caller's
        // cast or assertion fails on it.
        return data.value
    }

    /**
     * Runs the main looper until [condition] holds, or 10 s pass. With [clockRuns], the looper's
     * clock moves on with each round (the player's own thread schedules its work by that clock).
     */
    fun until(clockRuns: Boolean = false, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock 20 ms per round, so delayed posts become due; plain
            // idle runs only what is due already.
            if (clockRuns) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        // Checked once more after the deadline so a condition met during the last round is not
        // missed.
        return condition()
    }

    /** Lays [root] out at 1080 x 1920 and writes it as target/shots/[name].png (a test with native graphics). */
    fun shot(name: String, root: View) {
        // Same as shown with a file name; only the saved image matters here.
        shown(root, name)
    }

    /** The row at [position] of [list], laid out as on a 1080 x 1920 screen, to [tap]. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        shown(list)
        // !! throws when no view holder is bound at position after layout, for example a row
        // beyond the 1920-pixel height.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The sounds that the app's one player plays to their end after [action]; a failure reads ERROR. */
    fun sounds(action: () -> Unit): List<String> {
        // !! throws if App has not set the player up.
        val player = app.player.service.AppHolder.playerControl!!
        val heard = mutableListOf<String>()
        var done = false
        val observer = androidx.lifecycle.Observer<control.PlaybackState> {
            if (it.state == "PLAYING") heard.add(player.currentUrl()!!)
            if (it.state == "ERROR") heard.add("ERROR")
            // Each PLAYING adds the URL playing then, so two queued files yield two entries. IDLE
            // or ERROR ends the wait.
            done = it.state == "IDLE" || it.state == "ERROR"
        }
        // observeForever delivers the current state at once if one is set.
        player.playbackState.observeForever(observer)
        // Reset after subscribing so that the delivery of the current state is neither counted as
        // heard nor ends the wait early.
        heard.clear()
        done = false
        action()
        // The clock must run, or the player's scheduled work never becomes due.
        until(clockRuns = true) { done }
        // Removed so that later calls and tests do not keep adding to this list.
        player.playbackState.removeObserver(observer)
        return heard
    }

    /** The screen that [shown] drew last. */
    val frame by lazy { android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888) }

    /**
     * Lays the window of [view] out at a phone's size (frames don't run while the clock stands) and
     * returns the views shown on it; with [shot], writes it as target/shots/[shot].png first.
     */
    fun shown(view: View, shot: String? = null): List<View> {
        val root = view.rootView
        // EXACTLY specs force the root to 1080 x 1920 whatever its own layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Drawn as a frame is: a pager's scroll moves on as it draws.
        frame.eraseColor(0)
        root.draw(android.graphics.Canvas(frame))
        shot?.let { name ->
            val file = Paths.get(top, "target/shots/$name.png").toFile().apply { parentFile.mkdirs() }
            file.outputStream().use { frame.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Flattens the view tree depth first, each view before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // A pager's pages beside the current one are laid out off the screen's side.
        return all(root).filter { view -> view.isShown && IntArray(2).also { view.getLocationInWindow(it) }[0] in 0 until 1080 }
    }

    /** The shown text view in the window of [view] that reads [text], or null. */
    fun withText(view: View, text: String): TextView? =
        shown(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** The user leaves [activity] (started by [launch]) for another app and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        // single throws unless launch started this activity. The calls run the lifecycle from
        // paused back to resumed in Android's own order.
        launched.single { it.get() === activity }.pause().stop().restart().start().resume()
        idle()
    }
}
