/*
 * Clears a ColorButton's text as an animation starts; end, cancel and repeat do nothing.
 */
package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator

import com.zenlazo.learn.app.common.weight.custom.ColorButton

class FlipAnimatorListener(private val button: ColorButton) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Clearing at start keeps the old label hidden for the whole animation.
        button.text = ""
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
