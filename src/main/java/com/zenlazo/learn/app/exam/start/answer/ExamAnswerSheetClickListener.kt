/*
 * Single-method callback receiving the ExamAnswerSheetSingle behind a tapped answer-sheet cell.
 */
package com.zenlazo.learn.app.exam.start.answer

interface ExamAnswerSheetClickListener {
    fun onItemClick(single: ExamAnswerSheetSingle)
}
