/*
 * Wraps a lambda as a LiveData Observer and passes every new value to it unchanged.
 */
package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.Observer

class ValueChangeObserver(private val callback: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(newValue: Any) {
        callback(newValue)
    }
}
