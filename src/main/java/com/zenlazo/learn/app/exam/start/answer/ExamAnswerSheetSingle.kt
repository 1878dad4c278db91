/*
 * Describes one answer-sheet cell: its displayed number originNo, two indices, paper mode, answer
 * state and question type. Value equality covers all six fields.
 */
package com.zenlazo.learn.app.exam.start.answer

import com.zenlazo.learn.app.exam.common.ExamPaperMode

class ExamAnswerSheetSingle(
    val originNo: String,
    val index: Int,
    val sIndex: Int,
    val mode: ExamPaperMode,
    val state: ExamAnswerState,
    val questionType: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExamAnswerSheetSingle) return false
        if (originNo != other.originNo) return false
        if (index != other.index) return false
        if (sIndex != other.sIndex) return false
        if (mode != other.mode) return false
        if (state != other.state) return false
        if (questionType != other.questionType) return false
        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31. Example: originNo hash h, index 2,
     * sIndex 0 gives (31h+2)*31+0 before mode, state and questionType are folded in. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = originNo.hashCode()
        result = 31 * result + index
        result = 31 * result + sIndex
        result = 31 * result + mode.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + questionType
        return result
    }

    override fun toString(): String {
        return "ExamAnswerSheetSingle(originNo=$originNo, index=$index, sIndex=$sIndex, mode=$mode, state=$state, questionType=$questionType)"
    }

}
