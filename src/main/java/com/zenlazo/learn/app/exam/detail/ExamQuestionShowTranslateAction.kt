/*
 * When called, sets the key_exam_question_ai_translation_tips flag to true in the
 * shared_file_config_all store, reached through sp on the callbacks. It then has the fragment show
 * the question's translation. The flag is written before the translation is shown.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

class ExamQuestionShowTranslateAction(
    private val callbacks: ExamQuestionCallbacks,
    private val fragment: Fragment,
    private val question: ExamQuestion
) : () -> Unit {
    override fun invoke() {
        callbacks.sp("shared_file_config_all").putBoolean("key_exam_question_ai_translation_tips", true)
        fragment.showTranslation(question)
    }
}
