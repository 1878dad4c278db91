/*
 * Passes every LiveData value, null included, straight to callback; kind is only held.
 */
package com.zenlazo.learn.app.kana.quick

import androidx.lifecycle.Observer

class KanaQuickObserver(val kind: Int, val callback: Function1<Any?, Unit>) :
    Observer<Any?> {

    override fun onChanged(event: Any?) {
        callback(event)
    }
}
