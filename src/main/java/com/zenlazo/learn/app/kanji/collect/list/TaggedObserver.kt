/*
 * Wraps a lambda as a LiveData Observer with an Int tag, forwarding each emitted value.
 */
package com.zenlazo.learn.app.kanji.collect.list

import androidx.lifecycle.Observer

//简化观察者的实现方法
class TaggedObserver(private val tag:Int, private val callback: (t: Any?) -> Unit) : Observer<Any?>{
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
