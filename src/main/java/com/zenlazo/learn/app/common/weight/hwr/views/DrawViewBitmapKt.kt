/*
 * Draws a DrawView into an RGB_565 bitmap of the view's size, then turns every pixel that matches
 * the top-left pixel's color opaque black (-0x1000000, i.e. 0xFF000000) and leaves all other
 * colors as drawn.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.graphics.Bitmap
import android.graphics.Canvas
import com.calmetor.draw.widget.DrawView

fun DrawView.toBitmap(): Bitmap {
    // The view must already be laid out, because createBitmap throws when width or height is 0.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    val pixels =
        IntArray(bitmap.getHeight() * bitmap.getWidth())
    bitmap.getPixels(
        pixels,
        0,
        bitmap.getWidth(),
        0,
        0,
        bitmap.getWidth(),
        bitmap.getHeight()
    )
    val background = pixels[0]
    for (i in pixels.indices) if (pixels[i] == background) pixels[i] = -0x1000000
    bitmap.setPixels(
        pixels,
        0,
        bitmap.getWidth(),
        0,
        0,
        bitmap.getWidth(),
        bitmap.getHeight()
    )
    return bitmap
}
