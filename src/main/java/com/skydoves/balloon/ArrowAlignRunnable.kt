/*
 * Positions and rotates a balloon's arrow image against its card. Unless the orientation rule is
 * ALIGN_FIXED, it first compares the balloon window's screen top with the anchor's visible bounds.
 * That check flips a TOP arrow to BOTTOM or a BOTTOM arrow to TOP, and then
 * initializeBalloonContent is called. Each orientation then sets a rotation and takes one
 * coordinate from the card's edge and the other from the Balloon's constraint helpers. The builder
 * decides whether the arrow is visible.
 */
package com.skydoves.balloon

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

class ArrowAlignRunnable(private val arrow: AppCompatImageView, private val balloon: Balloon, private val anchor: View) :
        Runnable {

    override fun run() {
        val builder = balloon.builder
        if (builder.arrowOrientationRules != ArrowOrientationRules.ALIGN_FIXED) {
            val visibleRect = Rect()
            anchor.getGlobalVisibleRect(visibleRect)
            val balloonLocation = intArrayOf(0, 0)
            balloon.bodyWindow.contentView.getLocationOnScreen(balloonLocation)
            // Example: a window top of 300 and an anchor visible bottom of 400 give 300 < 400, so
            // TOP becomes BOTTOM.
            if (builder.arrowOrientation == ArrowOrientation.TOP && balloonLocation[1] < visibleRect.bottom) {
                builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            } else if (builder.arrowOrientation == ArrowOrientation.BOTTOM && balloonLocation[1] > visibleRect.top) {
                builder.setArrowOrientation(ArrowOrientation.TOP)
            }
            balloon.initializeBalloonContent()
        }
        when (builder.arrowOrientation) {
            ArrowOrientation.LEFT -> {
                arrow.rotation = -90f
                // The arrow overlaps the card by one pixel: a card x of 50 and an arrowSize of 12
                // give 39.
                arrow.x = balloon.binding.balloonCard.x - builder.arrowSize + 1
                arrow.y = balloon.getArrowConstraintPositionY(anchor)
            }
            ArrowOrientation.TOP -> {
                arrow.rotation = 0f
                arrow.x = balloon.getArrowConstraintPositionX(anchor)
                val yOff = balloon.binding.balloonCard.y - builder.arrowSize + 1
                arrow.y = yOff
            }
            ArrowOrientation.RIGHT -> {
                arrow.rotation = 90f
                val x = balloon.binding.balloonCard.x + balloon.binding.balloonCard.width - 1
                arrow.x = x
                arrow.y = balloon.getArrowConstraintPositionY(anchor)
            }
            ArrowOrientation.BOTTOM -> {
                arrow.rotation = 180f
                arrow.x = balloon.getArrowConstraintPositionX(anchor)
                val y = balloon.binding.balloonCard.y + balloon.binding.balloonCard.height - 1
                arrow.y = y
                // Only the BOTTOM case resets elevation to 0.
                ViewCompat.setElevation(arrow, 0f)
            }
        }
        arrow.visibility = if (builder.isVisibleArrow) View.VISIBLE else View.GONE
    }
}
