/*
 * Error callback that shows the exception's errorMsg as a toast.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.network.AppException

class ExamQuestionErrorBookListViewModelDeleteErrorCollect3 : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        showToast(it.errorMsg)
    }
}
