package com.zenlazo.learn.app.kana.transform

import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.databinding.FragmentCalendarBinding

// Reloads the punch calendar for the new year, keeping the selected month
class PunchYearChangeListener(
    private val binding: FragmentCalendarBinding,
    private val fragment: PunchCalendarFragment,
) : CalendarView.OnYearChangeListener {

    override fun onYearChange(year: Int) {
        // The month is read from the view's current selection; the callback supplies only the
        // year.
        fragment.viewModel.loadPunchInfo(year, binding.calendarViewCalendar.selectedCalendar.month)
    }
}
