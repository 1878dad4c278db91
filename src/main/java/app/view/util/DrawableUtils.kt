package app.view.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Resize a [Drawable]
 *
 * @param context the context
 * @param width the width of the drawable
 * @param height the height of the drawable
 * @return the resized Drawable, or this one unchanged when width or height is null
 */

fun Drawable.withSize(context: Context, @Px width: Int?, @Px height: Int?): Drawable {
    // Without both sizes there is nothing to rasterize, so the original is returned.
    if (width == null || height == null) {
        return this
    }

    // A width or height of zero or less makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // This changes the bounds of this drawable itself, so it draws at the new size.
    this.setBounds(0, 0, width, height)
    this.draw(canvas)

    return BitmapDrawable(context.resources, bitmap)
}

/**
 * Tints this [Drawable] with the given color.
 *
 * @param tint int representing the color. Nothing is tinted when null
 */
fun Drawable.applyTint(@ColorInt tint: Int?) {
    tint?.let {
        // A single-color ColorStateList applies the same tint in every state.
        DrawableCompat.setTintList(DrawableCompat.wrap(this), ColorStateList.valueOf(it))
    }
}
