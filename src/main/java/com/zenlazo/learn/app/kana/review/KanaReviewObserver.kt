/*
 * Forwards each observed value unchanged to callback, and kind is kept alongside.
 */
package com.zenlazo.learn.app.kana.review

import androidx.lifecycle.Observer

class KanaReviewObserver(val kind: Int, val callback: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        callback(event)
    }
}
