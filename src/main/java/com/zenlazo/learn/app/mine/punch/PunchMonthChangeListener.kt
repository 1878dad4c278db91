/*
 * Reacts to the calendar paging to another month: it logs the new year and month, updates the
 * fragment's title and icon, then asks the view model for that month's punch records.
 */
package com.zenlazo.learn.app.mine.punch

import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 日历切换年月: shows the new month's title and loads its punch records.
 */
class PunchMonthChangeListener(private val fragment: PunchCalendarFragment) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(y: Int, m: Int) {
        LogUtil.log("year = $y month = $m")
        fragment.showMonthTitle(y, m)
        fragment.binding.calendarImgYearMonth.setImageResource(2131230913)
        fragment.viewModel.loadPunchInfo(y, m)
    }
}
