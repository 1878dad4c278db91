/*
 * Does nothing with the question and index; it serves as a (ExamQuestion, Int) callback.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

object ExamQuestionNoOpCallback2 : (ExamQuestion, Int) -> Unit {
    override fun invoke(question: ExamQuestion, index: Int) {}
}
