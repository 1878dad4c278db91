/*
 * Animator listener for HandwritingView that does its work only at the end: it resets the view,
 * then hides it. The start, repeat and cancel callbacks are empty.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.animation.Animator
import views.ViewUtils

class HandwritingViewAnimationListener constructor(val view: HandwritingView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.reset()
        ViewUtils.hide(view)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
