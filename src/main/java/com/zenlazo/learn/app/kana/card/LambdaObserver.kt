package com.zenlazo.learn.app.kana.card

import androidx.lifecycle.Observer

// Forwards every observed value to the callback
class LambdaObserver(
        val caseId: Int,
        val callback: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * The value may be null and is passed through unchanged.
     */
    override fun onChanged(t: Any?) {
        callback(t)
    }

}
