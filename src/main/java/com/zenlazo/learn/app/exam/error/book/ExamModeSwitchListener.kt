/*
 * Maps the switch's three tabs to paper modes (left to exercise, middle to answer, right to exam)
 * and stores the choice on the fragment, where row clicks read it.
 */
package com.zenlazo.learn.app.exam.error.book

import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.exam.common.ExamPaperMode

class ExamModeSwitchListener(private val fragment: ExamQuestionErrorBookFragment) :
    SwitchView3.OnTabClickListener {

    override fun onLeftClick() {
        fragment.paperMode = ExamPaperMode.EXERCISE
    }

    override fun onMiddleClick() {
        fragment.paperMode = ExamPaperMode.ANSWER
    }

    override fun onRightClick() {
        fragment.paperMode = ExamPaperMode.EXAM
    }
}
