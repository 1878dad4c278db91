/*
 * Fragment extensions that open the question's dialogs and pages. Each dialog receives its data
 * only through Bundle keys and is shown on childFragmentManager with its class name as the tag.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.navToExamQuestion
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * What the question detail view asks of the screen that hosts it: the note and error report
 * dialogs, the image viewer and the translation page.
 */
fun Fragment.showNoteDialog(viewModel: ExamQuestionDetailViewModel, question: ExamQuestion) {
    // The note dialog gets only the question id and its current note text.
    ExamQuestionNoteDialog().apply {
        arguments = Bundle().apply {
            putString("bundle_key_id", question.objectId)
            putString("bundle_key_note", question.note)
        }
    }.show(childFragmentManager, "ExamQuestionNoteDialog")
}

fun Fragment.showErrorReportDialog(question: ExamQuestion) {
    ExamQuestionReportDialog().apply {
        // Only the question id goes to the report dialog.
        arguments = Bundle().apply { putString("bundle_key_id", question.objectId) }
    }.show(childFragmentManager, "ExamQuestionReportDialog")
}

/**
 * mediaUrl turns the stored image path into a full media URL before navigating.
 */
fun Fragment.showImagePreview(image: String) = navToExamQuestionImageViewer(mediaUrl(image))

/**
 * Navigates with the whole question object.
 */
fun Fragment.showTranslation(question: ExamQuestion) = navToExamQuestion(question)

/**
 * The detail screen's callbacks: answers shown or hidden there need no further step.
 */
fun BaseVbFragment<*, *>.createExamQuestionListener(viewModel: ExamQuestionDetailViewModel) =
    ExamQuestionCallbacks(this, viewModel, ExamQuestionNoOpCallback1, ExamQuestionNoOpCallback2)
