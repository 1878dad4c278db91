/*
 * Classifies each ViewPager2 page selection as forward or backward against a shared previous
 * position, then reports the selection and stores the new position for the next call.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * 带方向检测的页面回调（向前/向后滑动）
 */
class DirectionalPageCallback(
    private val previousPage: Ref.IntRef,
    private val forwardCallback: (Int) -> Unit,
    private val backwardCallback: (Int) -> Unit,
    private val selectedCallback: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Reselecting the same page calls neither direction callback; with previous 2, page 3 goes
        // forward and page 1 goes backward.
        when {
            position > previousPage.element -> forwardCallback(position)
            position < previousPage.element -> backwardCallback(position)
        }
        selectedCallback(position)
        previousPage.element = position
    }
}
