/*
 * Turns an (Any?) -> Unit function into a LiveData Observer that passes on each value it receives.
 */
package com.zenlazo.learn.app

import androidx.lifecycle.Observer

class SwitchObserver(val branch: Int, val f: (Any?) -> Unit) : Observer<Any?> {
    /**
     * The when has identical arms for 0 through 23 plus else, so any branch value, negative or
     * large, leads to one f(value) call per change.
     */
    override fun onChanged(value: Any?) = when(branch) {
        0 -> f(value)
        1 -> f(value)
        2 -> f(value)
        3 -> f(value)
        4 -> f(value)
        5 -> f(value)
        6 -> f(value)
        7 -> f(value)
        8 -> f(value)
        9 -> f(value)
        10 -> f(value)
        11 -> f(value)
        12 -> f(value)
        13 -> f(value)
        14 -> f(value)
        15 -> f(value)
        16 -> f(value)
        17 -> f(value)
        18 -> f(value)
        19 -> f(value)
        20 -> f(value)
        21 -> f(value)
        22 -> f(value)
        23 -> f(value)
        else -> f(value)
    }
}
