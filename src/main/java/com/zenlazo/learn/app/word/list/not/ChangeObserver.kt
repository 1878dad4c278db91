/*
 * Adapts a lambda to a LiveData Observer, passing each changed value straight through.
 */
package com.zenlazo.learn.app.word.list.not

import androidx.lifecycle.Observer

class ChangeObserver(private val kind: Int, private val callback: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        this.callback(value)
    }
}
