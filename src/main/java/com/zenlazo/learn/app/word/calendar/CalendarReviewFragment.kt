/*
 * Loads the learned words from the activity-scoped WordViewModel, groups them by their exact
 * startTime value and marks one scheme date per group on the calendar view. If the view model
 * holds no word tuple, the screen navigates back instead. initView wires three handlers: the
 * toolbar back action, a month-change handler that rewrites the title, and a
 * CalendarSelectListener for day taps. It also sets the title once from the calendar's current
 * year and month.
 */
package com.zenlazo.learn.app.word.calendar

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import com.haibin.calendarview.Calendar
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentCalendarReviewBinding
import util.monthName
import navigation.nav
import util.schemeCalendar
import splitties.resources.styledColor

class CalendarReviewFragment : BaseVbFragment<BaseViewModel, FragmentCalendarReviewBinding>() {

    val wordViewModel by activityViewModels<WordViewModel>()

    private val schemeDates = HashMap<String, Calendar>()

    /**
     * Each key is a startTime value; every learned word with exactly that value goes into the same
     * list.
     */
    val wordData = HashMap<Long, MutableList<Word>>()

    override fun loadData() {
        // Without a tuple the screen leaves, and the return ends loadData before any grouping
        // runs.
        val data = wordViewModel.wordTuple.value ?: run {
            nav().navigateUp()
            return
        }
        data.run {
            // Example: words with startTime 5, 5 and 9 give two entries, 5 mapped to the first two
            // words and 9 mapped to the third.
            learnedList.forEach {
                if (wordData.containsKey(it.startTime)) {
                    wordData[it.startTime]?.add(it)
                } else {
                    wordData[it.startTime] = arrayListOf(it)
                }
            }

            wordData.forEach {
                // scheme color comes from a theme attribute
                val color = context!!.styledColor(com.zenlazo.learn.R.attr.colorPrimary)
                val calendar: Calendar = schemeCalendar(color, it.key)
                // The key is the Calendar's toString, so keys that produce the same calendar share
                // one mark; the local calendar only supplies that key, and a second schemeCalendar
                // result is what gets stored.
                schemeDates[calendar.toString()] = schemeCalendar(color, it.key)
            }

            binding.calendarViewCalendar.setSchemeDate(schemeDates)
        }
    }

    override fun initView() {
        binding.calendarLayoutToolbar.setNavigationOnBackClick { nav().navigateUp() }

        binding.calendarViewCalendar.run {
            setOnMonthChangeListener { year: Int, month: Int ->
                updateMonthTitle(year, month)
            }
            setOnCalendarSelectListener(CalendarSelectListener(this@CalendarReviewFragment))
        }

        binding.run {
            updateMonthTitle(calendarViewCalendar.curYear, calendarViewCalendar.curMonth)
        }
    }

    /**
     * The title is the month name, then a space, then the year.
     */
    fun updateMonthTitle(year: Int, month: Int) {
        val text = "${monthName(month)} ${year}"
        binding.calendarTxtMonth.text = text
    }
}
