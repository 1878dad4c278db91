/*
 * Reuses the exam-start screen unchanged, typed to the paper-history view model and exam-start
 * binding.
 */
package com.zenlazo.learn.app.exam.start.result

import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.ExamStartFragment
import com.zenlazo.learn.databinding.FragmentExamStartBinding

class ExamResultAnswerFragment : ExamStartFragment<ExamPaperHistoryViewModel, FragmentExamStartBinding>() {


}
