/*
 * Wraps a lambda as a LiveData Observer, passing each emitted value straight through.
 */
package com.zenlazo.learn.app.exam.collect.book

import androidx.lifecycle.Observer

class ChangeObserver(private val callback: (Any?) -> Unit): Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
