package com.zenlazo.learn.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import java.io.File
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
        val server = ApiServer.start(Paths.get(top, "stubs/server/data.json"))
        System.setProperty("learn.api.base", server.baseUrl())
        return server
    }

    /** Signs in through the app's own login; the seeded users are in stubs/server/data.json. */
    fun signIn(email: String = "mika@mail.test", password: String = "secret123") {
        val account = AccountViewModel()
        account.emailLogin(email, password)
        check(await(account.userState) { it !is ResultState.Loading } is ResultState.Success) { "sign-in failed" }
    }

    /**
     * Makes the signed-in user a member the way the app offers it for free: the rating reward of
     * the free-VIP page (members' content is refused to others, as the app expects).
     */
    fun becomeMember() {
        val reward = FreeVipViewModel()
        reward.rateApp()
        check(await(reward.userInfo) { it !is ResultState.Loading } is ResultState.Success) { "no rating reward" }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as a user makes it: the app drops taps within 500 ms of the last one. */
    fun tap(view: View) {
        Thread.sleep(510)
        view.performClick()
        idle()
    }

    /** The text of the latest toast (the app's toasts have their own view). */
    @Suppress("DEPRECATION")
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it) }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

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
        launched.reversed().forEach { it.close() }
        launched.clear()
        UserSession.clearUser()
        server?.stop()
    }

    /** Runs the main looper until [data] holds a value that [done] accepts, or 10 s pass. */
    fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val value = data.value
            if (value != null && done(value)) return value
            Thread.sleep(20)
        }
        return data.value
    }

    /**
     * Runs the main looper until [condition] holds, or 10 s pass. With [clockRuns], the looper's
     * clock moves on with each round (the player's own thread schedules its work by that clock).
     */
    fun until(clockRuns: Boolean = false, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (clockRuns) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** What [root] (a window's decor view, background included) shows, as target/shots/[name].png. */
    fun shot(name: String, root: View) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(top, "target/shots").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The user leaves [activity] (started by [launch]) for another app and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        launched.single { it.get() === activity }.pause().stop().restart().start().resume()
        idle()
    }
}
