package com.zenlazo.learn.app.mine.punch

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

/** The punch calendar's back key. */
class CalendarBackPressedCallback(private val calendarFragment: PunchCalendarFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The first back press folds the month view back; only a second press leaves the
        // page.
        if (calendarFragment.binding.calendarViewCalendar.monthView.visibility == View.VISIBLE) {
            calendarFragment.toggleCalendarMode()
        } else {
            calendarFragment.findNavController().navigateUp()
        }
    }
}
