package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import navigation.navigateAction

// Moved out of NaviExt.kt: the exam start, which needs the exam's start screen.
/**
 * The start screen gets no bundle. It depends on the shared ExamStartViewModel being loaded first,
 * so callers must pass the same instance the destination reads.
 */
fun Fragment.navToExamStart(
    viewModel: ExamStartViewModel,
    examPaper: ExamPaper,
    mode: ExamPaperMode,
    list: ArrayList<ExamQuestion>?
) {
    // The view model is loaded before the gate is checked. The load always runs, even when
    // navigation is then refused because the user is not logged in. The trailing argument is
    // always 0 here.
    viewModel.load(examPaper, mode, list ?: arrayListOf(), 0)
    navigateToExamStart()
}

/** Opens the start screen for a logged-in user; the caller has loaded the shared view model. */
fun Fragment.navigateToExamStart() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_start) }

/** Follows a route posted on appViewModel.routeEvent: the id of a navigation action. */
fun Fragment.navigateToRoute(route: Int) = findNavController().navigateAction(route)
