/*
 * Finishes the shake started by ErrorShakeAnim. When the animation ends it calls hide() on the
 * image, puts back the background saved before the shake and runs onEnd, which lets the button
 * shake again.
 */
package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.zenlazo.learn.app.common.weight.custom.ColorButton

import viewext.hide

class ShakeAnimatorListener constructor(
    private val image: ImageView,
    private val button: ColorButton,
    private val background: Drawable?,
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        image.hide()
        // A null saved background removes the background.
        button.background = background
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
