/*
 * Wraps a plain lambda as a LiveData Observer, forwarding each changed value to it.
 */
package com.zenlazo.learn.app.translate

import androidx.lifecycle.Observer

// 创建一个 Observer 的适配器类
class ObserverAdapter(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        callback(it)
    }
}
