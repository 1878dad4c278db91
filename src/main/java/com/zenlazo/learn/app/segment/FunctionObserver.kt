/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it.
 */
package com.zenlazo.learn.app.segment

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
