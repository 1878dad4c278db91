/*
 * Adapts a lambda to a LiveData Observer, passing each changed value, possibly null, to the
 * callback.
 */
package com.zenlazo.learn.app.word.plan.create

import androidx.lifecycle.Observer

/**
 * 观察者
 */
class FunctionObserver(val type:Int, val callback: (any: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every type value, including unlisted ones, forwards the value unchanged.
        when (type) {
            0 -> {callback(value) }
            1 -> {callback(value) }
            2 -> {callback(value) }
            3 -> {callback(value) }
            else -> {callback(value) }
        }
    }
}
