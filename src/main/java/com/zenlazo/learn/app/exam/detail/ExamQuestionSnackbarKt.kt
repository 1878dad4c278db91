package com.zenlazo.learn.app.exam.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.QuestionClickListener
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * Builds a snackbar on the given view and attaches a question click listener for this fragment.
 */
fun Fragment.showSnackbar(view: ViewGroup, question: ExamQuestion): Snackbar {
    val snackbar = Snackbar.g(view)
    snackbar.h(QuestionClickListener(this, question, 1))
    snackbar.i()
    return snackbar
}
