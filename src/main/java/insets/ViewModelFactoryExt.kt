/*
 * Applies the system bars' top inset as the view's top padding each time insets are dispatched,
 * and keeps the other three paddings.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listener of a full-height bottom sheet: the top padding follows the system bars,
 * so the sheet's content starts below the status bar. kind is the caller's role code.
 */
class ViewModelFactoryExt(@JvmField val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, v.paddingBottom)
        // Returning CONSUMED stops the insets here, so the view's children receive none.
        return WindowInsetsCompat.CONSUMED
    }
}
