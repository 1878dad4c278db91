/*
 * Each LiveData change goes as is to callback, and kind is stored beside it.
 */
package com.zenlazo.learn.app.kana.review

import androidx.lifecycle.Observer

class ReviewObserver(val kind: Int, val callback: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        callback(event)
    }
}
