package com.zenlazo.learn.app.common.ext

/**
 * [Function0] default implementation.
 */
object NoOpActionFour : () -> Unit {
    /**
     * Default confirm action of showConfirmDialogWithDefaults; does nothing.
     */
    override fun invoke() = Unit
}
