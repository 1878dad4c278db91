// Stand-in for the StarrySky player library, which the Maven registry does not serve: only the
// members the app calls.
package com.lzx.starrysky.utils

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [task] now when called on the main thread, otherwise posts it there. */
    fun run(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
