/*
 * Wraps a function as a LiveData Observer, passing each changed value to it.
 */
package com.zenlazo.learn.app.word.plan

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function.invoke(value)
}
