/*
 * Forwards each LiveData value to the wrapped lambda.
 */
package com.zenlazo.learn.app.mine.vip

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
