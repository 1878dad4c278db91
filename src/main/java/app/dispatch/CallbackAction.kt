package app.dispatch

import androidx.appcompat.widget.Toolbar

import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView

/**
 * Runs one of several callbacks on the target chosen by kind; any kind but 1 treats the target
 * as a KoreanSentenceView.
 */
class CallbackAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as Toolbar).invalidateMenu()
            else -> with(target as KoreanSentenceView) {
                // -1 clears the pressed highlight; redraw so it disappears.
                pressedIndex = -1
                invalidate()
            }
        }
    }
}
