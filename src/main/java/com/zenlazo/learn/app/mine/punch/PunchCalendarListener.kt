/*
 * Handles taps on calendar days by letting the user back-fill an unpunched day with one make-up
 * card. It reads the card info and the scheme map from the fragment's view model. After the user
 * confirms in a dialog, it hands the tapped time to PunchTimeAction.
 */
package com.zenlazo.learn.app.mine.punch

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showPaymentDialog
import com.zenlazo.learn.common.ext.util.LogUtil
import splitties.resources.styledColor
import util.CacheDirs

class PunchCalendarListener(private val fragment: PunchCalendarFragment) :
    CalendarView.OnCalendarSelectListener {

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        val time = calendar.timeInMillis
        LogUtil.log("calendar time = ${time / 1000} isClick = $isClick")
        // Only taps act on the day; selections with isClick false are only logged.
        if (isClick) {
            //点击在日期范围内的视图
            val viewModel = fragment.viewModel
            // The card info must be loaded first, because the count check below dereferences it
            // with !!.
            if (viewModel.punchCardInfo == null) {
                fragment.showFragmentToast("正在加载补签卡数据，请稍后")
                return
            }
            val color = fragment.context!!.styledColor(R.attr.colorPrimary)
            val schemes = viewModel.calendarSchemes
            // 以当天的起始时间构造标记日期，用于查找该日是否已打卡
            val dayCalendar = java.util.Calendar.getInstance()
            // The start of the day is scaled by 1000, so it is in seconds.
            dayCalendar.timeInMillis = CacheDirs.startOfDay(time) * 1000
            val schemeCalendar = Calendar()
            schemeCalendar.year = dayCalendar.get(java.util.Calendar.YEAR)
            // MONTH is zero-based, so March (2) becomes 3 to match the calendar's one-based month.
            schemeCalendar.month = dayCalendar.get(java.util.Calendar.MONTH) + 1
            schemeCalendar.day = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH)
            schemeCalendar.schemeColor = color
            // The key is the scheme calendar's toString, so it must be built the same way as the
            // keys in calendarSchemes. A day already in the map counts as punched, and the tap
            // does nothing.
            if (schemes.containsKey(schemeCalendar.toString()).not()) {
                // This compares seconds. Days after today's start are skipped without a message.
                if (time / 1000 <= CacheDirs.todayStart()) {
                    //补签
                    if (viewModel.punchCardInfo!!.num <= 0) {
                        fragment.showFragmentToast("补签卡数量不足")
                        return
                    }
                    // The action runs only on the positive button, with the raw tapped millis
                    // rather than the day start.
                    fragment.showPaymentDialog(
                        message = "是否消耗一张补签卡对日期${
                            CacheDirs.formatDate(time)
                        }进行打卡？",
                        positiveButtonText = "确定",
                        positiveAction = { PunchTimeAction(fragment, time)() }
                    )
                }
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }
}
