/*
 * Error callback for book deletion that shows the exception's errorMsg as a toast.
 */
package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.network.AppException

object DeleteUserBookError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        showToast(it.errorMsg)
    }
}
