/*
 * Sets an exam question and each of its sub-items to one paper mode, and rebuilds each one's
 * selected option from its stored answer.
 */
package app.common.util

import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem

// Moved out of CommonUtils.kt (left out of the build): the exam paper-mode helpers.
fun applyPaperMode(item: ExamQuestion, mode: ExamPaperMode) {
    // The question gets the mode and its selection first, then each sub-item in turn; a null items
    // list updates only the question.
    item.mode = mode
    restoreSelectedOption(item)
    item.items?.forEach {
        it.mode = mode
        restoreSelectedOption(it)
    }
}

/** 根据答案恢复选中项 */
fun restoreSelectedOption(item: ExamQuestionItem) {
    // A missing or empty answer clears the selection to -1.
    if (item.answer.isNullOrEmpty()) {
        item.currentSelectedOption = -1
    } else {
        // With no options list the answer is not parsed, and the selection is left as it was.
        item.options?.let {
            // A non-numeric answer returns early and keeps the previous selection. An
            // index outside the options also keeps it.
            val optionIndex = try {
                Integer.parseInt(item.answer!!)
            } catch (e: Exception) {
                return
            }
            // With four options, answer "2" selects index 2, while "4" or "-1" leaves the
            // selection as it was.
            if (optionIndex in 0 until it.size) {
                item.currentSelectedOption = optionIndex
            }
        }
    }
}
