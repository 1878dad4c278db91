/*
 * Forwards every LiveData change to the given lambda, the same way CallbackObserver does.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = callback(t)
}
