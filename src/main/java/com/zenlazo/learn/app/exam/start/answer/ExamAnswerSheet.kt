/*
 * Holds one top-level answer-sheet group: a cType label and its ordered sections. Equality,
 * hashing and text form all cover both fields.
 */
package com.zenlazo.learn.app.exam.start.answer

class ExamAnswerSheet(
    val cType: String,
    val sections: ArrayList<ExamAnswerSheetSecond>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExamAnswerSheet) return false
        if (cType != other.cType) return false
        // ArrayList equality compares sections pairwise in order using
        // ExamAnswerSheetSecond.equals.
        if (sections != other.sections) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cType.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExamAnswerSheet(cType=$cType, list=$sections)"
    }

}
