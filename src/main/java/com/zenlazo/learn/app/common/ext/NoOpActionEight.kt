package com.zenlazo.learn.app.common.ext

/**
 * [Function0] default implementation.
 */
object NoOpActionEight : () -> Unit {
    /**
     * Cancel action of showPaymentDialog, so cancelling only closes it.
     */
    override fun invoke() = Unit
}
