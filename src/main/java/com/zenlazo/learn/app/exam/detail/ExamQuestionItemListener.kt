/*
 * Forwards answer show and hide from the single item view of a type 0 question to actionListener
 * with the pager's current item; unlike ExamQuestionActionListener, it does not refresh the title
 * area.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionItemListener(
    private val detailView: ExamQuestionDetailView,
    private val question: ExamQuestion
) : ExamQuestionDetailItemView.ItemViewListener {

    override fun onAnswerShown() {
        detailView.actionListener?.run {
            notifySecondary(question, detailView.binding.viewPager.currentItem)
        }
    }

    override fun onAnswerHidden() {
        detailView.actionListener?.run {
            notifyPrimary(question, detailView.binding.viewPager.currentItem)
        }
    }
}
