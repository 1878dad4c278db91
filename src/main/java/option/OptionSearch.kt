/*
 * Debounces with one handler and one runnable: each query replaces the kept keyword and restarts
 * the wait, and the runnable gives the latest keyword to both listeners.
 */
package option

import android.os.Handler
import android.os.Looper

/**
 * Debounces search input: [query] keeps only the latest keyword and hands it to [listener] on
 * [looper]'s thread once typing has paused for [DELAY_MS].
 */
class OptionSearch(looper: Looper?) {

    var listener: ((String) -> Unit)? = null

    var queryChangeListener: OnQueryChangeListener? = null

    /**
     * A null looper means the main thread.
     */
    private val handler = Handler(looper ?: Looper.getMainLooper())

    private var keyword = ""

    private val task = Runnable {
        listener?.invoke(keyword)
        queryChangeListener?.onQueryChanged(keyword)
    }

    fun query(keyword: String) {
        this.keyword = keyword
        // Removing the pending run restarts the wait: keys at 0, 100 and 200 ms fire once, at 500
        // ms, with the last keyword.
        handler.removeCallbacks(task)
        handler.postDelayed(task, DELAY_MS)
    }

    interface OnQueryChangeListener {
        fun onQueryChanged(query: String?)
    }

    companion object {
        const val DELAY_MS = 300L
    }
}
