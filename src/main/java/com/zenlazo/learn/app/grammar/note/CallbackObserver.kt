/*
 * Adapts a plain lambda to a LiveData Observer, passing every emitted value through unchanged.
 */
package com.zenlazo.learn.app.grammar.note

import androidx.lifecycle.Observer

class CallbackObserver (private val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        callback(t)
    }
}
