/*
 * Reacts to page changes in the exam pager. Whenever a question page is selected and the loaded
 * paper is not in EXAM mode, it stops the shared player held by AppHolder. Scroll callbacks are
 * ignored.
 */
package com.zenlazo.learn.app.exam.start

import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.common.ext.util.LogUtil
import app.player.service.AppHolder

class ExamPageChangeListener(private val fragment: ExamStartFragment<*, *>) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        LogUtil.log("ExamStartFragment onPageSelected $position")
        if (fragment.getExamViewModel().paperMode != ExamPaperMode.EXAM) {
            AppHolder.playerControl!!.stop()
        }
    }

}
