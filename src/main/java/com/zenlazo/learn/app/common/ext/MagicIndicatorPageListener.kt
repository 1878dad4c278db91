/*
 * Forwards ViewPager2 page callbacks to a MagicIndicator's navigator so the tab strip follows
 * swipes and taps. It also reports each newly selected page to onSelect.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorPageListener(
    private val indicator: MagicIndicator,
    private val onSelect: (Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // If no navigator is set on the indicator, the ?. call skips forwarding.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.navigator?.onPageSelected(position)
        // onSelect runs after the navigator update, and only on selection, never while scrolling.
        onSelect(position)
    }
}
