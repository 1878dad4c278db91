package com.zenlazo.learn.app.common.ext

/**
 * [Function0] default implementation.
 */
object NoOpActionFive : () -> Unit {
    /**
     * Default cancel action of showConfirmDialogWithDefaults; does nothing.
     */
    override fun invoke() = Unit
}
