/*
 * Takes over the system back key for the punch calendar as soon as it is created, and chooses
 * between closing the year picker and leaving by asking the calendar view whether that picker is
 * showing.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

/** The punch calendar's back key. */
class CalendarBackPressedCallback(private val calendarFragment: PunchCalendarFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // As the toolbar's arrow: with the month picker open, back closes it; otherwise it leaves.
        if (calendarFragment.binding.calendarViewCalendar.isYearSelectLayoutVisible) {
            calendarFragment.toggleCalendarMode()
        } else {
            calendarFragment.findNavController().navigateUp()
        }
    }
}
