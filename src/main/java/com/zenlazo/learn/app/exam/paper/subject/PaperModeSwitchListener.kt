/*
 * Handles the three-tab switch on the subject test screen. The left, middle and right tabs set the
 * fragment's paperMode to EXAM, EXERCISE or ANSWER, and each relabels the start button to match.
 */
package com.zenlazo.learn.app.exam.paper.subject

import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.databinding.FragmentExamPaperSubjectTestBinding

class PaperModeSwitchListener constructor(val fragment: ExamPaperSubjectTestFragment) :
    SwitchView3.OnTabClickListener {

    override fun onLeftClick() {
        fragment.paperMode = ExamPaperMode.EXAM

        // binding!! throws if the fragment's binding is null, so clicks must only arrive while its
        // view exists.
        fragment.binding!!.buttonStart.text = "开始考试"
    }

    override fun onMiddleClick() {
        fragment.paperMode = ExamPaperMode.EXERCISE
        fragment.binding!!.buttonStart.text = "开始刷题"
    }

    override fun onRightClick() {
        fragment.paperMode = ExamPaperMode.ANSWER
        fragment.binding!!.buttonStart.text = "开始看解析"
    }
}
