/*
 * Carries the host fragment and view model that the detail view's click handlers use, plus the
 * primary and secondary callbacks that the answer listeners call with a question and a page index.
 */
package com.zenlazo.learn.app.exam.detail

import app.base.BaseVbFragment
import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionCallbacks(
    val host: BaseVbFragment<*, *>,
    val viewModel: ExamQuestionDetailViewModel,
    val onPrimaryAction: (ExamQuestion, Int) -> Unit,
    val onSecondaryAction: (ExamQuestion, Int) -> Unit
) {

    fun notifyPrimary(question: ExamQuestion?, currentItem: Int) {
        // A null question calls no callback.
        question?.let { onPrimaryAction(it, currentItem) }
    }

    fun notifySecondary(question: ExamQuestion?, currentItem: Int) {
        question?.let { onSecondaryAction(it, currentItem) }
    }
}
