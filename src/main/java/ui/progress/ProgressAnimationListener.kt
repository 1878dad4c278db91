/*
 * Forwards each animator frame's Float value to a CircularProgressBar, ignoring non-Float values.
 * Outside indeterminate mode it sets progress. In indeterminate mode it passes the value to b,
 * then passes c an angle of 270 plus value × 3.6, with the sign set by e on the bar's y, so a
 * value of 50 gives 450 or 90.
 */
package ui.progress

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

internal class ProgressAnimationListener(@JvmField val progressBar: CircularProgressBar) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val progress = animation.animatedValue as? Float ?: return
    if (progressBar.indeterminateMode) {
      // update indeterminate progress when animation value is updated
      CircularProgressBar.b(progressBar, progress)
    } else {
      // update progress when animation value is updated
      progressBar.progress = progress
    }
    if (progressBar.indeterminateMode) {
      // rotate progress when animation value is updated
      CircularProgressBar.c(
        progressBar,
        270f + (progress * 360 / 100).let { if (CircularProgressBar.e(progressBar.y)) it else -it }
      )
    }
  }
}
