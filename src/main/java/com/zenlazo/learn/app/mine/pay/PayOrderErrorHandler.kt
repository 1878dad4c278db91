/*
 * Function object that shows an AppException's errorMsg as a toast on the given PayFragment.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.network.AppException

internal class PayOrderErrorHandler(
    private val fragment: PayFragment
) : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        fragment.showFragmentToast(appException.errorMsg)
    }
}
