/*
 * Short View and TextView extensions for visibility, clicks, text, password display, bold state
 * and two small animations; ViewUtils wraps several of them for callers that pass the view.
 */
package viewext

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import views.ViewUtils

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

fun View.disable() {
    isEnabled = false
}

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * Ignores a click that comes less than 500 ms after the last accepted one; the clock is
 * ViewUtils.clickStartTime, shared by all such clicks.
 */
fun View.clickNoRepeat(action: (View) -> Unit) = setOnClickListener {
    val now = System.currentTimeMillis()
    // With an accepted click at 1000 ms, one at 1400 is ignored and one at 1500 accepted; ignored
    // clicks do not move the clock, and a click on another view within the window is dropped too.
    if (now - ViewUtils.clickStartTime >= 500L) {
        ViewUtils.clickStartTime = now
        action(it)
    }
}

fun TextView.textOf(): String = text.toString()

fun TextView.trimmedText(): String = textOf().trim()

/** Calls action with the whole text after each change. */
fun TextView.onTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it.toString()) }
}

fun EditText.setPasswordVisible(visible: Boolean) {
    transformationMethod =
        if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Keeps the cursor at the end of the text after the display switches.
    setSelection(text.length)
}

/**
 * A null typeface with BOLD picks the default family's bold face, so a custom font set on the view
 * is replaced.
 */
fun TextView.highlight() = setTypeface(null, Typeface.BOLD)

fun TextView.resetTextStyle() = setTypeface(null, Typeface.NORMAL)

/**
 * Moves side to side in pixels with shrinking swings, 16, 12, then 6, over 400 ms, ending at 0 so
 * the view returns to place.
 */
fun View.shake() = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 16f, -16f, 12f, -12f, 6f, -6f, 0f)
    .setDuration(400)
    .start()

/**
 * Grows to 1.2 over 120 ms, then the end action shrinks it back to 1 over another 120 ms.
 */
fun View.pulse() = animate().scaleX(1.2f).scaleY(1.2f).setDuration(120)
    .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(120).start() }
    .start()
