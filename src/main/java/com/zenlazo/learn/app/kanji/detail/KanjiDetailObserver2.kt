package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.Observer

/**
 * Forwards every value to [callback]; [type] only tells the instances apart.
 */
class KanjiDetailObserver2<S>(private val type: Int, private val callback: (S) -> Unit) :
    Observer<S> {
    /**
     * Every value is passed through unchanged; type plays no part in the forwarding.
     */
    override fun onChanged(t: S) {
        callback(t)
    }
}
