package app.view.util

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max

/**
 * Runnable that runs circular reveal animation for [view].
 *
 * @param view the view to animate
 * @param duration animation duration in milliseconds
 */
class CircularRevealRunnable(
    private val view: View,
    private val duration: Long,
) : Runnable {
    override fun run() {
        // createCircularReveal throws on a detached view, so return instead of crashing.
        if (!view.isAttachedToWindow) return

        // Shown before the animation starts so the reveal is visible.
        view.setVisibility(View.VISIBLE)

        val w = view.width
        val h = view.height

        val cx = w / 2
        val cy = h / 2
        // The larger side is the end radius; a 300x200 view ends at 300.
        val radius = max(w, h)

        ViewAnimationUtils.createCircularReveal(view, cx, cy, 0F, radius.toFloat())
            .apply { this.duration = this@CircularRevealRunnable.duration }
            .start()
    }
}
