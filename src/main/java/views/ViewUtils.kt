/*
 * Wrappers that forward to the viewext extensions, plus the single click clock that clickNoRepeat
 * reads and writes for every view.
 */
package views

import android.view.View
import android.widget.TextView
import com.zenlazo.learn.R
import viewext.clickNoRepeat
import viewext.hide
import viewext.setOnClick
import viewext.show

/** The view helpers in a view-argument form, for callers that pass the view. */
object ViewUtils {
    /** Time of the last accepted debounced click (see clickNoRepeat); zeroed on each resume. */
    var clickStartTime = 0L

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClick(action)

    fun clickNoRepeat(view: View, action: (View) -> Unit) = view.clickNoRepeat(action)

    /** Sets the message of a LoadSir empty page. */
    fun setEmptyView(view: View, text: String) {
        // The view must contain a TextView with id loadingEmptyTips; otherwise findViewById
        // returns null and setting its text throws.
        view.findViewById<TextView>(R.id.loadingEmptyTips).text = text
    }
}
