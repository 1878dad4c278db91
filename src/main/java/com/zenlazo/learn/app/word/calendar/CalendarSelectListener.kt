/*
 * Handles a day tapped in the review calendar. The word lists stored under every wordData key
 * whose calendar day matches the tap are merged and copied into the shared word tuple. The
 * calendar word list screen is then opened, titled with that day.
 */
package com.zenlazo.learn.app.word.calendar

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.common.ext.navToCalendarWordList
import util.schemeCalendar

/**
 * A tapped marked day puts that day's learned words into the tuple's calendar word list (which the
 * calendar word list shows) and opens it; an unmarked day does nothing.
 */
class CalendarSelectListener(private val fragment: CalendarReviewFragment) :
    CalendarView.OnCalendarSelectListener {

    /**
     * Days outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar) {}

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Selections not made by the user's tap (isClick false) never navigate.
        if (!isClick) return
        // Several keys can fall on the same day; their lists are joined in map order, so entries
        // of 3 and 2 words give 5.
        val words = fragment.wordData.entries.filter {
            val day = schemeCalendar(0, it.key)
            day.year == calendar.year && day.month == calendar.month && day.day == calendar.day
        }.flatMap { it.value }
        if (words.isEmpty()) return
        // With no tuple loaded yet, the list is left as it was and nothing opens.
        val tuple = fragment.wordViewModel.wordTuple.value ?: return
        // The list is replaced, not appended to, so words from an earlier tapped day do not stay.
        tuple.calendarWordList.clear()
        tuple.calendarWordList.addAll(words)
        // The title is year, month and day joined by hyphens, without zero padding.
        fragment.navToCalendarWordList("${calendar.year}-${calendar.month}-${calendar.day}")
    }
}
