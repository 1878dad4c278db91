/*
 * Publishes the tapped answer-sheet item to the shared app view model, then closes the sheet.
 */
package handler

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetClickListener
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetFragment
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle

// Moved out of app/task2/SongRequestRouter.kt: its answer-sheet click role.
class ExamAnswerSheetClickHandler(val source: Any) : ExamAnswerSheetClickListener {

    override fun onItemClick(single: ExamAnswerSheetSingle) {
        // source must be the ExamAnswerSheetFragment. The value is published before the cast, so
        // any other object still publishes and then throws.
        appViewModel.answerSheetSingle.value = single
        (source as ExamAnswerSheetFragment).dismiss()
    }
}
