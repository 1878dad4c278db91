/*
 * Wraps a lambda as a LiveData Observer, passing every changed value through unchanged.
 */
package com.zenlazo.learn.app.exam.note

import androidx.lifecycle.Observer

class LiveDataCallbackObserver(private val callback: (T: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?){
        callback(data)
    }
}
