package com.zenlazo.learn.app.common.ext

/**
 * [Function0] default implementation.
 */
object NoOpActionOne : () -> Unit {
    /**
     * Does nothing; used as a default empty callback.
     */
    override fun invoke() = Unit
}
