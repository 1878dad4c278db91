/*
 * Adapts a LiveData Observer to a plain function: each change goes to the callback, whatever kind
 * holds.
 */
package com.zenlazo.learn.app

import androidx.lifecycle.Observer

class CallbackObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when(kind) {
            0 -> {
                callback(any)
            }
            else -> {
                callback(any)
            }
        }
    }

}
