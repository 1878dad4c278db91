/*
 * Forwards each ViewPager page selection to the callback with its position, ignoring scroll
 * offsets and scroll-state changes entirely.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager.widget.ViewPager

/**
 * 单词页面选中监听器（ViewPager1）
 */
class WordPageSelectListener(
    private val selectedCallback: (Int) -> Unit
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) = selectedCallback(position)
    override fun onPageScrollStateChanged(state: Int) {}
}
