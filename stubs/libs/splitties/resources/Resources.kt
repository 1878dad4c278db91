// Stand-in for the Splitties resources library, which the registry does not serve: only the
// members the app calls.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/** The colour that the theme attribute attr resolves to (a colour value or a colour resource). */
fun Context.styledColor(attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "Theme attribute not found: $attr" }
    // Any resolved data is returned; Splitties refuses an attribute that isn't a colour.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

fun View.styledColor(attr: Int): Int = context.styledColor(attr)

fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.drawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)
