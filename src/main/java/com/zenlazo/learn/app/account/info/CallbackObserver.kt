/*
 * Adapts a lambda into a LiveData Observer by storing it with an integer kind; each value LiveData
 * delivers is passed to that callback.
 */
package com.zenlazo.learn.app.account.info

import androidx.lifecycle.Observer

/**
 * 回调观察者
 */
class CallbackObserver<T>(@JvmField val kind: Int, @JvmField val callback: (T) -> Unit) : Observer<T> {
    /**
     * Called by LiveData on the main thread for each new value; t reaches callback unchanged and
     * may be null when T is a nullable type.
     */
    override fun onChanged(t: T) {
        when(kind) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            5 -> callback(t)
            6 -> callback(t)
            7 -> callback(t)
            8 -> callback(t)
            9 -> callback(t)

            10-> callback(t)
            11-> callback(t)
            12-> callback(t)
            13-> callback(t)
            14-> callback(t)
            15-> callback(t)
            16-> callback(t)
            17-> callback(t)
            18-> callback(t)
            19-> callback(t)

            20-> callback(t)
            21-> callback(t)
            22-> callback(t)
            23-> callback(t)
            24-> callback(t)
            25-> callback(t)
            26-> callback(t)
            27-> callback(t)
            28-> callback(t)
            else -> callback(t)
        }
    }
}
