/*
 * Forwards answer show and hide events from pager item views to the detail view's actionListener,
 * passing the pager's current page index; showing an answer first refreshes the title area, so a
 * type 2 title becomes visible.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

class ExamQuestionActionListener(
    private val detailView: ExamQuestionDetailView,
    private val question: ExamQuestion,
    private val binding: LayoutExamQuestionDetailBinding
) : ExamQuestionDetailItemView.ItemViewListener {

    override fun onAnswerShown() {
        detailView.updateTitleArea()
        detailView.actionListener?.run {
            notifySecondary(question, binding.viewPager.currentItem)
        }
    }

    override fun onAnswerHidden() {
        detailView.actionListener?.run {
            notifyPrimary(question, binding.viewPager.currentItem)
        }
    }
}
