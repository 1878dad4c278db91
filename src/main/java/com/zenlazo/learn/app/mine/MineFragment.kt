/*
 * Renders the profile screen: avatar, name, membership state, study counts and durations, plus a
 * feedback badge, and routes each row tap to another destination. User and study data arrive
 * through LiveData observers into updateUserInfo and showStudyData, and initView also renders once
 * right away from the current values. Night mode is kept as an int in shared preferences (0 follow
 * system, 1 night, 2 day), and both the row click and applyNightMode write it and apply it through
 * AppCompatDelegate. Those paths also set isToggleNightMode, which onResume reads to skip the
 * unread-feedback lookup.
 */
package com.zenlazo.learn.app.mine

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseVbFragment
import coil.load
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictUserBook
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordNote
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.theme.ThemePickerDialog
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.common.StudyDataRepository
import com.zenlazo.learn.app.word.common.StudyDataViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentMineBinding
import textspan.appendColorText
import textspan.appendScaledColorText
import androidx.navigation.fragment.findNavController
import navigation.navigateAction
import util.CacheDirs
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.resources.styledColor
import viewext.clickNoRepeat
import viewext.hide
import viewext.show

class MineFragment : 
    BaseVbFragment<BaseViewModel, FragmentMineBinding>() {

    /**
     * Set to true by every night-mode change in this class and never reset here, so once set,
     * onResume no longer fetches the feedback unread count for this instance.
     */
    var isToggleNightMode = false
    /**
     * Held as Lazy and read through value, so each ViewModel is created on first use and scoped to
     * this fragment.
     */
    val accountViewModelLazy = viewModels<AccountViewModel>()
    val studyDataViewModelLazy = viewModels<StudyDataViewModel>()

    override fun createObserver() {
        // Each user-info emission redraws the header, and study data is requested only while a
        // session is logged in.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("mine fragment createObserver 收到用户信息")
            updateUserInfo(it)
            if (UserSession.isLoggedIn()) {
                studyDataViewModelLazy.value.getStudyData()
            }
        }
        accountViewModelLazy.value.userState.observe(viewLifecycleOwner) {
            LogUtil.log("MineFragment loginData 收到消息")
            // The refresh spinner is stopped on every emission, success or error, before the state
            // is parsed.
            binding.mineLayoutRefresh.isRefreshing = false
            parseState(it,
                {
                    LogUtil.log("MineFragment loginData onSuccess")
                },
                {
                    LogUtil.log("MineFragment loginData 处理帐号退出")
                    // Failures are passed to CacheDirs.handleAppException together with this
                    // fragment.
                    CacheDirs.handleAppException(this, it)
                })
        }
        // The study numbers on screen come from this app-level LiveData; the observer on
        // studyDataLiveData below only logs.
        appViewModel.studyData.observe(viewLifecycleOwner) {
            LogUtil.log("mine fragment appViewModel study data 收到消息")
            showStudyData(it)
        }
        studyDataViewModelLazy.value.studyDataLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("mine fragment study data 收到消息")
        }
    }

    override fun initData() {
        activity?.let {
            // Runs only when the fragment is attached to an activity; the feedback row and
            // onResume later call the same FeedbackAPI.
            FeedbackAPI.init(it.application, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
            FeedbackAPI.setPermissionInterrupt("camera", AlbumPermissionInterrupt(this))
            FeedbackAPI.setPermissionInterrupt("album", FeedbackPermissionInterrupter())
        }
    }

    override fun initView() {
        // The info area, avatar and name all lead to the same edit screen, and each goes through
        // navigateIfLoggedIn first.
        binding.mineLayoutUserInfo.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                findNavController().navigateAction(R.id.action_navigation_mine_to_user_edit)
            }
        }
        binding.mineImgUserIcon.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                findNavController().navigateAction(R.id.action_navigation_mine_to_user_edit)
            }
        }
        binding.mineTxtUserName.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                findNavController().navigateAction(R.id.action_navigation_mine_to_user_edit)
            }
        }
        // Pull-to-refresh asks for fresh user info, and the userState observer above turns the
        // spinner off again.
        binding.mineLayoutRefresh.setup {
            accountViewModelLazy.value.userInfoUpdate()
        }
        binding.mineLayoutCollect.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                navToDictUserBook(null)
            }
        }
        binding.mineLayoutCalendar.clickNoRepeat {
            navigateIfLoggedIn(findNavController()) {
                findNavController().navigateAction(R.id.action_navigation_mine_to_calendar)
            }
        }
        // Punch and word-note entries are not wrapped in navigateIfLoggedIn here.
        binding.mineLayoutCalendarPunch.clickNoRepeat {
            navToPunch()
        }
        binding.mineLayoutWordNote.clickNoRepeat {
            navToWordNote()
        }
        binding.mineLayoutNightMode.clickNoRepeat {
            isToggleNightMode = true
            val onNightModeChanged: (Int) -> Unit = { mode -> updateNightModeSwitch(mode) }
            // 按 跟随系统 -> 夜间 -> 白天 -> 跟随系统 循环切换
            when (sp("shared_file_config_all").getInt("key_night_mode_2", 0)) {
                // Example: stored 0 sets MODE_NIGHT_YES, stores 1 and selects the right tab;
                // stored 2 or any unknown value takes the else branch and goes back to 0.
                0 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    sp("shared_file_config_all").putInt("key_night_mode_2", 1)
                    onNightModeChanged(1)
                }

                1 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    sp("shared_file_config_all").putInt("key_night_mode_2", 2)
                    onNightModeChanged(2)
                }

                else -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    sp("shared_file_config_all").putInt("key_night_mode_2", 0)
                    onNightModeChanged(0)
                }
            }
        }
        // Shows the saved mode on the switch at start; a key that was never written reads as 0,
        // follow system.
        updateNightModeSwitch(sp("shared_file_config_all").getInt("key_night_mode_2", 0))
        // Taps on the three-way switch go to TabSwitchListener, which is given this fragment.
        binding.switchNightMode.setOnTabClickListener(TabSwitchListener(this))
        binding.mineTxtOpenVip.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_mine_vip)
        }
        binding.mineTxtBookShare.clickNoRepeat {
            navToBookShare()
        }
        binding.mineTxtShare.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_mine_share_app)
        }
        binding.mineTxtFeedback.clickNoRepeat {
            FeedbackAPI.setBackIcon(R.drawable.icon_arrow_left)
            // The nick is set only when a current user exists, as the object id and nickname
            // separated by a space.
            UserSession.currentUser?.run {
                FeedbackAPI.setUserNick("$objectId $nickname")
            }
            FeedbackAPI.openFeedbackActivity()
        }
        binding.mineTxtRate.clickNoRepeat {
            CacheDirs.openRating(requireActivity())
        }
        binding.mineTxtSetting.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_mine_setting)
        }
        binding.mineTxtBackground.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_mine_app_background)
        }
        binding.mineTxtTheme.clickNoRepeat {
            // The theme dialog opens only while a context is available.
            context?.let {
                val themeDialog = ThemePickerDialog(it)
                themeDialog.setTitle("选择主题颜色")
                themeDialog.show()
            }
        }
        binding.mineTxtAbout.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_mine_about)
        }
        binding.mineTxtFreeVip.clickNoRepeat {
            findNavController().navigateAction(R.id.action_navigation_mine_to_free_vip)
        }

        LogUtil.log("mine fragment initView 收到用户信息")
        // Draws the header and study figures straight away, before any observer emits.
        updateUserInfo(appViewModel.userInfo.value)
        showStudyData(StudyDataRepository.loadStudyData())
    }

    // 保存的模式：0 跟随系统，1 夜间，其他为白天
    fun updateNightModeSwitch(mode: Int) {
        // Tab positions: follow system is the left tab, night the right tab, day the middle tab.
        when (mode) {
            0 -> binding.switchNightMode.setLeftSelected(true)
            1 -> binding.switchNightMode.setRightSelected(true)
            else -> binding.switchNightMode.setMiddleSelected(true)
        }
    }

    /**
     * Each text view is cleared, then gets the number scaled 1.5x in textColorMajor followed by
     * its unit; context!! throws if the fragment is detached.
     */
    fun showStudyData(it: StudyData) {
        val binding = this.binding
        val attrColor = context!!.styledColor(R.attr.textColorMajor)
        binding.mineTxtTodayStudy.run {
            text = ""
            appendScaledColorText(it.todayNum.toString(), attrColor, 1.5f)
            append(" 词")
        }
        // totalNum does not include today, so today is added: totalNum 100 and todayNum 20 show
        // "120 词".
        val total = it.totalNum + it.todayNum
        binding.mineTxtTotalStudy.run {
            text = ""
            appendScaledColorText(total.toString(), attrColor, 1.5f)
            append(" 词")
        }

        val todayDuration = formatDuration(it.todayDuration)
        binding.mineTxtTodayDuration.run {
            text = ""
            appendScaledColorText(todayDuration.first.toString(), attrColor, 1.5f)
            append(" ${todayDuration.second}")
        }
        // Example: totalDuration 3000 plus todayDuration 900 is 3900 seconds, which formatDuration
        // turns into (1, "小时").
        val totalDuration = formatDuration(it.totalDuration + it.todayDuration)
        binding.mineTxtTotalDuration.run {
            text = ""
            appendScaledColorText(totalDuration.first.toString(), attrColor, 1.5f)
            append(" ${totalDuration.second}")
        }
    }

    override fun onResume() {
        super.onResume()

        LogUtil.log("mine onResume $isToggleNightMode")

        // Started in the view lifecycle scope, so it is cancelled if the view is destroyed during
        // the one-second delay; the flag is read only after that delay.
        viewLifecycleOwner.lifecycleScope.launch {
            LogUtil.log("mine onResume isToggleNightMode $isToggleNightMode")
            delay(1000)
            if (isToggleNightMode) return@launch
            FeedbackAPI.getFeedbackUnreadCount(object : IUnreadCountCallback {
                override fun onSuccess(count: Int) {
                    // The count is applied by posting FeedbackBadgeUpdater to the badge view's
                    // message queue rather than by touching the view inside the callback.
                    binding.mineTxtFeedbackNum.post(FeedbackBadgeUpdater(count, this@MineFragment))
                }

                override fun onError(code: Int, message: String?) {
                    LogUtil.log("$code  $message")
                }
            })
        }
    }

    /**
     * A null user resets the header to logged-out defaults and reloads study data from the
     * repository.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        binding.run {
            if (userInfo == null) {
                mineImgUserIcon.load(R.drawable.icon_user_default)
                mineTxtUserName.text = "请登录"
                mineTxtVipState.setText("普通用户")
                mineLayoutOpenVip.show()
                mineTxtOpenVip.setText("开通VIP会员")
                mineTxtPunchDays.hide()
                showStudyData(StudyDataRepository.loadStudyData())
                return
            }
            // userIcon is used first and thirdUserIcon only when it is null; a null or empty
            // result falls back to the default drawable, and a URL is loaded with a circle crop.
            val avatarUrl = userInfo.userIcon ?: userInfo.thirdUserIcon
            if (avatarUrl.isNullOrEmpty()) {
                mineImgUserIcon.load(R.drawable.icon_user_default)
            } else {
                mineImgUserIcon.load(avatarUrl) { transformations(CircleCropTransformation()) }
            }
            mineTxtUserName.setText(userInfo.nickname)

            // The punch-days text is built while the view stays hidden.
            mineTxtPunchDays.hide()
            val attrColor = context!!.styledColor(R.attr.colorPrimary)
            mineTxtPunchDays.text = "打卡"
            mineTxtPunchDays.appendColorText(userInfo.punchDays.toString(), attrColor)
            mineTxtPunchDays.append("天")
            // isVip is checked before isMember, so a permanent member never reaches the renewal
            // branch; inside it, only paidVip == true shows "VIP会员", and false, null or no user
            // shows "赠送会员".
            if (UserSession.isVip()) {
                mineLayoutOpenVip.hide()
                mineTxtVipState.setText("永久会员")
            } else if (UserSession.isMember()) {
                mineLayoutOpenVip.show()
                mineTxtVipState.setText((if (UserSession.currentUser?.paidVip == true) "VIP会员" else "赠送会员"))
                mineTxtOpenVip.setText("续费VIP会员")
            } else {
                mineLayoutOpenVip.show()
                mineTxtVipState.setText("普通用户")
                mineTxtOpenVip.setText("开通VIP会员")
            }
        }
    }

    companion object {
        /**
         * Uses the same stored values as the row click, but maps any mode other than 0 or 1 to day
         * and stores 2; it does not update the switch itself.
         */
        fun applyNightMode(mode: Int, fragment: MineFragment) {
            fragment.isToggleNightMode = true
            when (mode) {
                0 -> {
                    // 设置跟随系统
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                    sp("shared_file_config_all").putInt(
                        "key_night_mode_2", 0
                    )
                }

                1 -> {
                    // 设置夜间模式
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                    sp("shared_file_config_all").putInt(
                        "key_night_mode_2", 1
                    )
                }

                else -> {
                    // 设置白天模式
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                    sp("shared_file_config_all").putInt(
                        "key_night_mode_2", 2
                    )
                }
            }
        }

        /**
         * Picks the largest unit the value reaches and divides with truncation: 90000 gives (1,
         * "天"), 7199 gives (1, "小时"), 59 gives (59, "秒"), and zero or a negative value comes back
         * unchanged in seconds.
         */
        fun formatDuration(durationSecond: Long): Pair<Long, String> {
            // 天
            if (durationSecond >= 60 * 60 * 24) {
                return Pair(durationSecond / (60 * 60 * 24), "天")
            }
            // 小时
            if (durationSecond >= 60 * 60) {
                return Pair(durationSecond / (60 * 60), "小时")
            }
            // 分钟
            if (durationSecond >= 60) {
                return Pair(durationSecond / 60, "分钟")
            }
            // 秒
            return Pair(durationSecond, "秒")
        }
    }
}
