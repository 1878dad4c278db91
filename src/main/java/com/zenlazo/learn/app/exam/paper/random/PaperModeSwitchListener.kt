/*
 * Saves the mode tab choice and copies it into the fragment's mPaperMode. The left tab stores 1
 * and EXERCISE, the right tab stores 2 and ANSWER, and initView reads these same codes back.
 */
package com.zenlazo.learn.app.exam.paper.random

import com.zenlazo.learn.app.common.weight.custom.SwitchView2
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp

class PaperModeSwitchListener(val fragment: ExamPaperRandomTestFragment): SwitchView2.OnTabClickListener {
    override fun onLeftClick() {
        sp("shared_file_config_all").putInt("key_exam_random_test_mode", 1)
        fragment.mPaperMode = ExamPaperMode.EXERCISE
    }

    override fun onRightClick() {
        sp("shared_file_config_all").putInt("key_exam_random_test_mode", 2)
        fragment.mPaperMode = ExamPaperMode.ANSWER
    }

}
