package com.zenlazo.learn.app.mine.pay

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import app.result.ResultState
import com.zenlazo.learn.common.ext.parseState

/**
 * Expects ResultState<OrderInfo>; any other value type fails the cast at runtime.
 */
class PayFragmentObserver(private val fragment: PayFragment) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        parseState(value as ResultState<OrderInfo>, {
            // Only on success is the order info handed to the payment handler.
            PayOrderPaidHandler(fragment).invoke(it)
        }, {
            fragment.showFragmentToast("创建订单失败，请稍后再试")
        })
    }
}
