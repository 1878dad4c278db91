/*
 * Animator listener that makes the given HandwritingView2 visible as soon as an animation starts,
 * so the view can be seen while it animates; the other callbacks do nothing.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.animation.Animator
import views.ViewUtils

class HandwritingView2AnimationListener constructor(val view: HandwritingView2) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        ViewUtils.show(view)
    }
}
