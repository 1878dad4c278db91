/*
 * Shows a balloon as a drop-down under an anchor, but only when canShowBalloonWindow allows it.
 * The steps run in order: mark showing, schedule auto-dismiss, measure text, size the body window
 * from the measured root, set up arrow and content, start animations and highlight, and finally
 * show targetBalloon's window at dropAnchor. The preparation acts on balloon, while the shown
 * window and its offsets come from targetBalloon.
 */
package com.skydoves.balloon

import android.view.View
import android.widget.FrameLayout

class ShowAlignBottom(private val balloon: Balloon, private val anchor: View, private val targetBalloon: Balloon, private val dropAnchor: View, private val xOffset: Int, private val yOffset: Int) :
    Runnable {

    override fun run() {
        if (balloon.canShowBalloonWindow(anchor)) {
            val builder = balloon.builder
            balloon.isShowing = true
            // -1 disables auto-dismiss; any other value schedules a delayed dismiss.
            if (builder.autoDismissDuration != -1L) {
                balloon.dismissWithDelay(builder.autoDismissDuration)
            }
            if (balloon.hasCustomLayout()) {
                balloon.traverseAndMeasureTextWidth(balloon.binding.balloonCard)
            } else {
                balloon.measureTextWidth(balloon.binding.balloonText, balloon.binding.balloonCard)
            }
            // Measured unconstrained (MeasureSpec 0) before the window is sized.
            balloon.binding.root.measure(0, 0)
            balloon.bodyWindow.width = balloon.getMeasuredWidth()
            balloon.bodyWindow.height = balloon.getMeasuredHeight()
            balloon.binding.balloonText.layoutParams = FrameLayout.LayoutParams(-1, -1)
            balloon.initializeArrow(anchor)
            balloon.initializeBalloonContent()
            balloon.applyBalloonOverlayAnimation()
            balloon.applyBalloonAnimation()
            balloon.startBalloonHighlightAnimation()
            val popupWindow = targetBalloon.bodyWindow
            // The balloon's top edge sits at the anchor's bottom edge and it is centered
            // horizontally. For example, an anchor of width 100 and a balloon of 60 give x 20.
            popupWindow.showAsDropDown(dropAnchor, dropAnchor.measuredWidth / 2 - targetBalloon.getMeasuredWidth() / 2 + xOffset, yOffset)
        }
    }
}
