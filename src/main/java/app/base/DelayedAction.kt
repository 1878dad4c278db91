package app.base

import android.content.Intent
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.splash.SplashActivity

/**
 * action selects the branch, and target must be the matching type or the cast throws. 0 is
 * BaseVmBindingFragment, 3 ClickableWordsTextView, and any other value SplashActivity.
 */
class DelayedAction(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val fragment = target as BaseVmBindingFragment<*, *>
                // canShow is cleared after the hook, so later resumes do not run it again until
                // onViewCreated sets it back.
                fragment.onDelayedShow()
                fragment.canShow = false
            }
            3 -> {
                val view = target as ClickableWordsTextView
                // Clearing both indices and redrawing removes the press highlight.
                view.highlightedIndex = -1
                view.pressedIndex = -1 // Reset pressed index
                view.invalidate()
            }
            else -> {
                val activity = target as SplashActivity
                // Main is started before the splash finishes, and the fade transition is set after
                // finish() so it applies to this switch.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }
}
