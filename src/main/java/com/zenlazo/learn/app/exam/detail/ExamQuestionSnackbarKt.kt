/*
 * Shows a long Snackbar on the given view with a fixed message and an action handled by a
 * ClickDispatcher built from this fragment, the question and 1, then returns the shown Snackbar.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.ClickDispatcher
import com.zenlazo.learn.app.exam.common.ExamQuestion

fun Fragment.showSnackbar(view: ViewGroup, question: ExamQuestion): Snackbar {
    val snackbar = Snackbar.make(view, "收藏成功", Snackbar.LENGTH_LONG)
    snackbar.setAction("修改", ClickDispatcher(this, question, 1))
    snackbar.show()
    return snackbar
}
