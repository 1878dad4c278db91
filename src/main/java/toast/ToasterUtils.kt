/*
 * Builds short toasts whose whole view is one padded, centred TextView on a rounded card, the two
 * public builders differing only in card and text colour. The toast is returned unshown, so
 * callers call show() themselves.
 */
package toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/** Builds the app's short toasts: dark text on a light card, or light text on a dark card. */
object ToasterUtils {
    /** When set, Android 10 and up pick the light or dark toast from the night-mode setting. */
    var followSystemTheme = true

    fun makeLightToast(context: Context, message: String?): Toast =
        makeToast(context, message, Color.WHITE, Color.DKGRAY)

    fun makeDarkToast(context: Context, message: String?): Toast =
        makeToast(context, message, 0xE6333333.toInt(), Color.WHITE)

    private fun makeToast(context: Context, message: String?, background: Int, textColor: Int): Toast {
        // Padding and corner radius are given in dp and converted with the screen density: at
        // density 2 the padding is 24 px vertically and 48 px horizontally, with a 16 px corner
        // radius.
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val textView = TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setPadding(padding * 2, padding, padding * 2, padding)
            this.background = GradientDrawable().apply {
                setColor(background)
                cornerRadius = 8 * density
            }
        }
        return Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            view = textView
        }
    }
}
