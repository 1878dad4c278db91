package ext

import android.content.Context

/** Converts dp to whole pixels at the context's density, rounding to the nearest pixel. */
fun dpToPx(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()
