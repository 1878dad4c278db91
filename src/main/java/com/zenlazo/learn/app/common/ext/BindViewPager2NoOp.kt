/*
 * Int callback that ignores the position, used as a default.
 */
package com.zenlazo.learn.app.common.ext

/**
 * [Function1] default implementation.
 */
object BindViewPager2NoOp : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
