/*
 * Holds one section of an answer sheet: a sectionType label and its ordered question cells, with
 * value equality over both.
 */
package com.zenlazo.learn.app.exam.start.answer

class ExamAnswerSheetSecond(
    val sectionType: String,
    val singles: ArrayList<ExamAnswerSheetSingle>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExamAnswerSheetSecond) return false
        if (sectionType != other.sectionType) return false
        if (singles != other.singles) return false
        return true
    }

    /**
     * Uses the 31-multiplier combine over the same fields equals compares, keeping equal sections'
     * hashes equal.
     */
    override fun hashCode(): Int {
        var result = sectionType.hashCode()
        result = 31 * result + singles.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExamAnswerSheetSecond(sType=$sectionType, list=$singles)"
    }

}
