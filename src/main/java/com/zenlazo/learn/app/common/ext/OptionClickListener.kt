/*
 * Handles two kinds of click, fixed by the constructor used. One switches a ViewPager page and
 * then reports the index. The other records an answer choice on an exam question shown in an
 * ExamQuestionDetailItemView. owner and payload are cast in onClick according to that kind.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailItemView
import com.zenlazo.learn.common.ext.util.LogUtil

class OptionClickListener private constructor(
    private val kind: Int,
    private val index: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {

    constructor(viewPager: ViewPager, index: Int, action: (Int) -> Unit) : this(0, index, viewPager, action)

    constructor(itemView: ExamQuestionDetailItemView, questionItem: ExamQuestionItem, index: Int) : this(1, index, itemView, questionItem)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewPager = owner as ViewPager
                @Suppress("UNCHECKED_CAST")
                val listener = payload as (Int) -> Unit
                // The page is set before the callback runs, so the callback already sees the new
                // currentItem.
                viewPager.currentItem = index
                listener(index)
            }
            else -> {
                val view2 = owner as ExamQuestionDetailItemView
                val question = payload as ExamQuestionItem
                // Every option button is cleared first, so after the tap only the clicked view
                // stays selected.
                view2.optionBindings.forEach {
                    it.buttonOption.isSelected = false
                }
                view.isSelected = true
                // The answer is kept as the index text, e.g. index 2 stores "2", while
                // currentSelectedOption keeps the Int.
                question.answer = index.toString()
                LogUtil.log("selected answer is ${question.rightAnswer}")
                question.currentSelectedOption = index
                // The show-answer button is refreshed only in EXERCISE mode.
                if (question.mode == ExamPaperMode.EXERCISE) {
                    view2.updateShowAnswerButton(question)
                }
                // If no listener is set, nothing is notified.
                view2.listener?.onAnswerHidden()
            }
        }
    }
}
