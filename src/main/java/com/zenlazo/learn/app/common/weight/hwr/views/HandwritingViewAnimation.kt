/*
 * Slides the HandwritingView2 down and out over 300 ms using the YoYo animation library, and only
 * once the animation ends clears the view and hides it. The content therefore stays visible while
 * it slides out.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import views.ViewUtils

fun HandwritingView2.hideWithAnimation() {
    YoYo.with(Techniques.SlideOutDown)
        .duration(300)
        .withListener(object :Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // this@hideWithAnimation is the extended view, not the anonymous listener object.
                this@hideWithAnimation.clear()
                ViewUtils.hide(this@hideWithAnimation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        .playOn(this)
}
