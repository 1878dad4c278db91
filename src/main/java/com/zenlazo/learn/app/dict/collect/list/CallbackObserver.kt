/*
 * Wraps a lambda as a LiveData Observer, forwarding every changed value to it.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        return callback.invoke(t)
    }
}
