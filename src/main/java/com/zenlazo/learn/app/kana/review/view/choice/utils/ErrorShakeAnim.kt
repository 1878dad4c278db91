/*
 * Flags a wrong answer by swapping a button's background for the error drawable and shaking it for
 * 300 ms. When the shake ends, the listener calls hide() on the image, restores the old background
 * and clears the button's shaking mark.
 */
package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.widget.ImageView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton

object ErrorShakeAnim {

    /** Buttons still shaking: a second tap then keeps the background saved by the first. */
    private val shaking = mutableSetOf<ColorButton>()

    fun playErrorAnim(view: ImageView, button: ColorButton) {
        // add returns false for a button already shaking, so a repeat tap is ignored.
        if (!shaking.add(button)) return
        // 抖动
        val background = button.background
        button.background = button.context.getDrawable(R.drawable.bg_error_btn)

        YoYo.with(Techniques.Shake).duration(300)
            .withListener(ShakeAnimatorListener(view, button, background) {
                shaking.remove(button)
            }).playOn(button)
    }

}
