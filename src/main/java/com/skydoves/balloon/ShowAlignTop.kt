/*
 * Shows a balloon above an anchor when canShowBalloonWindow allows it. First balloon is prepared
 * in order: showing flag, auto-dismiss, text measurement, window sizing, arrow, content,
 * animations and highlight. The popup that is shown, and its offsets, come from targetBalloon.
 */
package com.skydoves.balloon

import android.view.View
import android.widget.FrameLayout

class ShowAlignTop(private val balloon: Balloon, private val anchor: View, private val targetBalloon: Balloon, private val dropAnchor: View, private val xOffset: Int, private val yOffset: Int) :
        Runnable {

    override fun run() {
        if (balloon.canShowBalloonWindow(anchor)) {
            val builder = balloon.builder
            balloon.isShowing = true
            if (builder.autoDismissDuration != -1L) {
                balloon.dismissWithDelay(builder.autoDismissDuration)
            }
            if (balloon.hasCustomLayout()) {
                balloon.traverseAndMeasureTextWidth(balloon.binding.balloonCard)
            } else {
                balloon.measureTextWidth(balloon.binding.balloonText, balloon.binding.balloonCard)
            }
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
            // The centered x offset, including xOffset, is multiplied by this factor.
            val scale = targetBalloon.builder.supportRtlLayoutFactor
            // showAsDropDown starts at the anchor's bottom, so y subtracts both heights: a 60-high
            // balloon over a 40-high anchor with yOffset 0 gives -100.
            popupWindow.showAsDropDown(dropAnchor, (dropAnchor.measuredWidth / 2 - targetBalloon.getMeasuredWidth() / 2 + xOffset) * scale, -targetBalloon.getMeasuredHeight() - dropAnchor.measuredHeight + yOffset)
        }
    }
}
