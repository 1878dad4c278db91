/*
 * Does nothing with the question and id; it fills the place of a (ExamQuestion, Int) callback.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

object ExamQuestionNoOpCallback1 : (ExamQuestion, Int) -> Unit {
    override fun invoke(question: ExamQuestion, questionId: Int) {}
}
