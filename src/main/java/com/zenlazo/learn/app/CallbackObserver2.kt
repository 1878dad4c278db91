/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer, so a plain function can receive emitted
 * values.
 */
package com.zenlazo.learn.app

import androidx.lifecycle.Observer

class CallbackObserver2(val branch: Int, val f: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every arm, 0 through 23 and else, calls f with the value unchanged, null included. Branch
     * never changes the outcome, and any out-of-range or negative branch still reaches f through
     * else.
     */
    override fun onChanged(value: Any?) = when(branch) {
        0 -> f.invoke(value)
        1 -> f.invoke(value)
        2 -> f.invoke(value)
        3 -> f.invoke(value)
        4 -> f.invoke(value)
        5 -> f.invoke(value)
        6 -> f.invoke(value)
        7 -> f.invoke(value)
        8 -> f.invoke(value)
        9 -> f.invoke(value)
        10 -> f.invoke(value)
        11 -> f.invoke(value)
        12 -> f.invoke(value)
        13 -> f.invoke(value)
        14 -> f.invoke(value)
        15 -> f.invoke(value)
        16 -> f.invoke(value)
        17 -> f.invoke(value)
        18 -> f.invoke(value)
        19 -> f.invoke(value)
        20 -> f.invoke(value)
        21 -> f.invoke(value)
        22 -> f.invoke(value)
        23 -> f.invoke(value)
        else -> f.invoke(value)
    }
}
