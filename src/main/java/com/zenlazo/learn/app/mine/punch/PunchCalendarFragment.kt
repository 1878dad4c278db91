/*
 * Shows the check-in calendar screen: it marks the days the user checked in, shows total check-in
 * days and duration, and shows the make-up card count with a link to claim one. loadData starts
 * three requests: the user refresh, the punch list for the shown month, and the card info. The
 * observers in createObserver write each reply into the binding, and write check-in marks into
 * viewModel.calendarSchemes, which is pushed to the calendar with setSchemeDate. The listeners set
 * in initView get this fragment and call back its public methods, such as showMonthTitle,
 * markPunchDay and toggleCalendarMode.
 */
package com.zenlazo.learn.app.mine.punch

import android.content.SharedPreferences
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import viewext.clickNoRepeat
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.transform.PunchYearChangeListener
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentCalendarBinding
import util.CacheDirs
import splitties.resources.styledColor
import textspan.appendClickableText
import util.monthName
import util.schemeCalendar

class PunchCalendarFragment :
    BaseVbFragment<PunchInfoViewModel, FragmentCalendarBinding>() {
    private val accountViewModel: AccountViewModel by viewModels()

    override fun initView() {
        // When the year panel is open, toolbar back only closes it; a second press leaves the
        // screen.
        binding.calendarLayoutToolbar.setNavigationOnBackClick {
            //如果是月份选择状态
            if (binding.calendarViewCalendar.isYearSelectLayoutVisible) {
                //状态切换
                toggleCalendarMode()
                return@setNavigationOnBackClick
            }
            findNavController().navigateUp()
        }
        binding.calendarViewCalendar.run {
            //月份
            setOnMonthChangeListener(PunchMonthChangeListener(this@PunchCalendarFragment))
            //年份
            setOnYearChangeListener(PunchYearChangeListener(binding, this@PunchCalendarFragment))
            //点击
            setOnCalendarSelectListener(PunchCalendarListener(this@PunchCalendarFragment))
        }
        binding.calendarImgYearMonth.clickNoRepeat {
            toggleCalendarMode()
        }

        //年月标题
        showMonthTitle(binding.calendarViewCalendar.getCurYear(), binding.calendarViewCalendar.getCurMonth())

        // userInfo may still be null here; the stats are then filled in later by the userState
        // observer.
        appViewModel.userInfo.value?.let {
            showPunchStats(it.punchDays, it.punchDuration)
        }

        //补签卡
        val colorLink = requireContext().getColor(R.color.holo_blue_light)
        binding.calendarTxtPunchCardGet.append("如何获得补签卡？")
        appendClickableText(binding.calendarTxtPunchCardGet, "点此领取", colorLink) {
            //先检查后端有无请求成功
            if (viewModel.punchCardInfo == null) {
                showFragmentToast("正在加载补签卡数据，请稍后")
                return@appendClickableText
            }
            //判断是否是会员
            if (!UserSession.isMember()) {
                showFragmentToast("会员才可以每30天领取1张补签卡")
                return@appendClickableText
            }
            //检查距离下次领取的剩余天数
            if (viewModel.punchCardInfo!!.days > 0) {
                showFragmentToast("会员每30天可以领取一张，还剩${viewModel.punchCardInfo!!.days}天")
                return@appendClickableText
            }
            //再判断是否提示过了
            val preference: SharedPreferences = sp("shared_file_config_all")
            // The first claim shows a confirmation dialog. The flag is saved only in the positive
            // action, so closing the dialog without claiming shows it again next time.
            if (!preference.getBoolean("key_punch_card_tips", false)) {
                showConfirmDialogWithDefaults(
                    "会员每30天可以领取1张补签卡，也可以通过参加活动获取补签卡!",
                    positiveButtonText = "领取", positiveAction = {
                        //改变标记位
                        preference.putBoolean(
                            "key_punch_card_tips",
                            true
                        )
                        viewModel.request({ getApiService().punchCard(UserSession.getCurrentUserId()) }, viewModel.punchCardResult, loadingMessage = "正在领取中，请稍后……")
                    })
                return@appendClickableText
            }
            //都满足 请求
            viewModel.request({ getApiService().punchCard(UserSession.getCurrentUserId()) }, viewModel.punchCardResult, loadingMessage = "正在领取中，请稍后……")
        }
        binding.calendarTxtPunchCardGet.text

        //物理返回键
        requireActivity().onBackPressedDispatcher.addCallback(
            this, CalendarBackPressedCallback(this)
        )
    }

    override fun createObserver() {
        viewModel.punchInfoListLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("PunchCalendarFragment 收到消息")
            // An empty list changes nothing, and marks from earlier months stay in
            // calendarSchemes.
            if (it.isNotEmpty()) {
                //拿颜色
                val punchColor = requireContext().styledColor(R.attr.pass)
                for (punch in it) {
                    markPunchDay(punch, punchColor)
                }
                // The whole map is passed each time, so the calendar shows every mark gathered so
                // far, not only this month's.
                binding.calendarViewCalendar.setSchemeDate(viewModel.calendarSchemes)
            }
        }
        viewModel.punchCardInfoResult.observe(viewLifecycleOwner) {
            LogUtil.log("punchCardInfoData 收到消息")
            parseState(it, onSuccess = { info ->
                viewModel.punchCardInfo = info
                binding.calendarTxtPunchCard.text = info.num.toString()
            }, onError = { t ->
                showFragmentToast(t.message)
            })
        }
        viewModel.punchCardResult.observe(viewLifecycleOwner) {
            LogUtil.log("punchCardGetData 收到消息")
            // A claim reply carries the updated card info, which replaces the cached copy and the
            // shown count.
            parseState(it, onSuccess = { info ->
                showFragmentToast("领取成功")
                viewModel.punchCardInfo = info
                binding.calendarTxtPunchCard.text = info.num.toString()
            }, onError = { t ->
                showFragmentToast(t.message)
            })
        }
        viewModel.punchTimeResult.observe(viewLifecycleOwner) {
            parseState(it, onSuccess = { info ->
                //添加打卡
                markPunchDay(info, requireContext().styledColor(R.attr.pass))
                //刷新标记
                binding.calendarViewCalendar.setSchemeDate(viewModel.calendarSchemes)
                //更新补签卡数量
                viewModel.punchCardInfo?.run {
                    // The count is lowered by one locally, with no new card-info request. If card
                    // info has not loaded yet, nothing changes.
                    num -= 1
                    binding.calendarTxtPunchCard.text = num.toString()
                }
                //更新打卡天数 打卡时长
                showPunchStats(info.punchDays, info.punchDuration)
            }, onError = { t ->
                showFragmentToast(t.message)
            })
        }
        accountViewModel.userState.observe(viewLifecycleOwner) {
            LogUtil.log("PunchCalendarFragment loginData 收到消息")
            parseState(it, onSuccess = { info ->
                LogUtil.log("PunchCalendarFragment loginData onSuccess")
                showPunchStats(info.punchDays, info.punchDuration)
            }, onError = { t ->
                CacheDirs.handleAppException(this@PunchCalendarFragment, t)
            })
        }
    }

    /**
     * The three requests are sent at once, in no set order. Each reply is handled only by its own
     * observer.
     */
    override fun loadData() {
        accountViewModel.userInfoUpdate()
        viewModel.loadPunchInfo(
            binding.calendarViewCalendar.getCurYear(), binding.calendarViewCalendar.getCurMonth()
        )
        //请求补签卡情况
        viewModel.request({ getApiService().getPunchCardInfo(UserSession.getCurrentUserId()) }, viewModel.punchCardInfoResult)
    }

    /**
     * 显示打卡天数和打卡时长
     */
    fun showPunchStats(days: Int, duration: Int) {
      binding.calendarTxtPunchDays.text = days.toString()
      binding.calendarTxtPunchDuration.text = duration.toString()
    }

    /**
     * The entry's key is the string form of a scheme calendar built from the same color and time.
     * Callers must call setSchemeDate afterwards for the mark to appear, as both callers here do.
     */
    fun markPunchDay(info: PunchInfo, color: Int) {
        viewModel.calendarSchemes[schemeCalendar(color, info.punchTime).toString()] =
            schemeCalendar(color, info.punchTime)
    }

    /**
     * 显示年份和月份
     */
    fun showMonthTitle(year: Int, month: Int) {
        // The title shows the month name followed by the year, with a space between them.
        binding.calendarTxtMonth.text = "${monthName(month)} $year"
    }

    /**
     * 切换年月面板
     */
    fun toggleCalendarMode() {
        val calendarView: CalendarView = binding.calendarViewCalendar
        val calendarImageView: ImageView = binding.calendarImgYearMonth
        // The same arrow image both opens and closes the panel, so its icon is switched to match
        // the new state.
        val flagIsShowYear: Boolean = calendarView.isYearSelectLayoutVisible
        if (flagIsShowYear) {
            //关闭年月选择，回到选中的月份
            calendarView.closeYearSelectLayout()
            calendarImageView.setImageResource(R.drawable.calendar_arrow_up_s)
            return
        }
        //切换到年月选择
        val cur = calendarView.selectedCalendar.year
        calendarView.showYearSelectLayout(cur)
        calendarImageView.setImageResource(R.drawable.calendar_arrow_down_s)
    }
}
