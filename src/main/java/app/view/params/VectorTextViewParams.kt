/*
 * Carries optional compound-drawable settings for a text view; every field defaults to null or
 * false, so callers pass only what they use.
 */
package app.view.params

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * Each side takes either a drawable resource id or a Drawable; size and padding fields hold
 * dimension resource ids, while tintColor holds a resolved color int.
 */
data class VectorTextViewParams(
    @DrawableRes val drawableStartRes: Int? = null,
    @DrawableRes val drawableEndRes: Int? = null,
    @DrawableRes val drawableBottomRes: Int? = null,
    @DrawableRes val drawableTopRes: Int? = null,
    val drawableStart: Drawable? = null,
    val drawableEnd: Drawable? = null,
    val drawableBottom: Drawable? = null,
    val drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    @DimenRes val compoundDrawablePadding: Int? = null,
    @DimenRes val iconWidth: Int? = null,
    @DimenRes val iconHeight: Int? = null,
    @DimenRes val compoundDrawablePaddingRes: Int? = null,
    @ColorInt val tintColor: Int? = null,
    @DimenRes val widthRes: Int? = null,
    @DimenRes val heightRes: Int? = null,
    @DimenRes val squareSizeRes: Int? = null,
)
