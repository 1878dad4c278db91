package app.dispatch

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar

import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView

/**
 * Runs one of several callbacks on the target chosen by kind; any kind above 2 treats the target
 * as a KoreanSentenceView.
 */
class CallbackAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as com.google.android.exoplayer2.source.i_2) {
                if (!K) {
                    p.b(this)
                }
            }
            1 -> (target as Toolbar).invalidateMenu()
            2 -> with(target as ContentLoadingProgressBar) {
                // Resets the progress bar's state before hiding it, so a later show starts from a
                // clean state.
                b = false
                a = -1L
                visibility = View.GONE
            }
            else -> with(target as KoreanSentenceView) {
                // -1 clears the pressed highlight; redraw so it disappears.
                pressedIndex = -1
                invalidate()
            }
        }
    }
}
