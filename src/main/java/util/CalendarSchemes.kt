/*
 * Converts a time in seconds into a marked day of the calendar view's Calendar, plus the month
 * title text.
 */
package util

import com.haibin.calendarview.Calendar

/** The calendar day holding [timeSeconds] (local time), marked with [color]. */
fun schemeCalendar(color: Int, timeSeconds: Long): Calendar {
    val day = java.util.Calendar.getInstance()
    day.timeInMillis = timeSeconds * 1000
    val calendar = Calendar()
    calendar.year = day.get(java.util.Calendar.YEAR)
    // java.util.Calendar counts months from 0 and this Calendar from 1, so January, 0, becomes 1.
    calendar.month = day.get(java.util.Calendar.MONTH) + 1
    calendar.day = day.get(java.util.Calendar.DAY_OF_MONTH)
    calendar.schemeColor = color
    return calendar
}

/** The title of [month] (1 to 12). */
fun monthName(month: Int): String = "${month}月"
