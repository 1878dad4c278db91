/*
 * Title view for a pager indicator that keeps the parent's color fade and also scales the title
 * between minScale and full size as its page enters or leaves.
 */
package com.zenlazo.learn.app.common.weight.viewpager

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    var minScale = 0.9f

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        super.onEnter(index, totalCount, enterPercent, leftToRight) // 实现颜色渐变
        // Grows from minScale to 1 as enterPercent goes from 0 to 1. With minScale 0.9 and
        // enterPercent 0.5 the scale is 0.9 + 0.1 × 0.5 = 0.95, and onLeave mirrors this back
        // down.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
        super.onLeave(index, totalCount, leavePercent, leftToRight) // 实现颜色渐变
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }
}
