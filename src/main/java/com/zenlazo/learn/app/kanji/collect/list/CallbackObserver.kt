/*
 * Wraps a lambda as a LiveData Observer, forwarding each emitted value to it.
 */
package com.zenlazo.learn.app.kanji.collect.list

import androidx.lifecycle.Observer

//简化观察者的实现方法
class CallbackObserver(private val callback: (t: Any?) -> Unit) : Observer<Any?>{
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
