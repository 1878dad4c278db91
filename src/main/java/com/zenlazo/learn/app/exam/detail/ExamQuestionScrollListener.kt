/*
 * Saves each vertical scroll offset on the bound question for bindQuestion to restore, and does
 * nothing when no question is bound.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View

class ExamQuestionScrollListener(private val detailView: ExamQuestionDetailView) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        detailView.currentQuestion?.currentScrollY = scrollY
    }
}
