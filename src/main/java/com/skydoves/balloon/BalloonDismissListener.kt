/*
 * When the popup window is dismissed, cancels, resets and clears any animation on the balloon
 * view, then dismisses the Balloon.
 */
package com.skydoves.balloon

import android.widget.PopupWindow

class BalloonDismissListener(private val balloon: Balloon) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val view = balloon.binding.balloon
        val animation = view.animation
        if (animation != null) {
            animation.cancel()
            animation.reset()
        }
        view.clearAnimation()
        balloon.dismiss()
    }
}
