/*
 * Keeps the pager sized to the selected page. On each selection it records the position in the
 * adapter and the question, then points the pager's contentLayout at that page's view and requests
 * layout.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutExamQuestionDetailBinding

class ExamQuestionPageChangeListener(
    private val adapter: ExamQuestionPagerAdapter,
    private val binding: LayoutExamQuestionDetailBinding,
    private val question: ExamQuestion
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtil.log("item onPageSelected $position")
        adapter.currentPosition = position
        val viewPager = binding.viewPager
        LogUtil.log("getCurrentView $position")
        // This is null when the page has not been created yet; instantiateItem then sets
        // contentLayout, because currentPosition already matches.
        viewPager.contentLayout = adapter.itemViews[position]?.root
        viewPager.requestLayout()
        question.currentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        LogUtil.log("item onPageScrollStateChanged $state")
    }
}
