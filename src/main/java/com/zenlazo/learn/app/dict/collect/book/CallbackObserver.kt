/*
 * Wraps a lambda as a LiveData Observer, passing each emitted value straight through.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = callback(t)
}
