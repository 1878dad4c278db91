package com.zenlazo.learn.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.AccountViewModel
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.nio.file.Paths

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

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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

    /** Runs the main looper until [condition] holds, or 10 s pass. */
    fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }
}
