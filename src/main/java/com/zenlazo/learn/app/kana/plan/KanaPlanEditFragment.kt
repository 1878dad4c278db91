/*
 * Lets the user edit the kana daily study plan. It reads the kana data shared through the
 * activity-scoped KanaViewModel, shows recited progress, and offers a wheel for picking a daily
 * count. On confirm, the chosen count is saved per user into shared preferences. Reset opens a
 * confirm dialog that calls resetPlan(), and the resetResult observer then zeroes progress and
 * leaves the page. initView returns before setting up anything else when kanaTuple has no value
 * yet.
 */
package com.zenlazo.learn.app.kana.plan

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import viewext.clickNoRepeat
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setupWheelView
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanaPlanEditBinding
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.kana.common.ReciteMoreStore

/**
 * 假名计划编辑页
 */
class KanaPlanEditFragment : BaseVbFragment<BaseViewModel, FragmentKanaPlanEditBinding>() {

    /**
     * Scoped to the activity, so kanaTuple and resetResult are the instances other kana screens in
     * the same activity also use.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()

    /**
     * Overwritten with the real list size in initView before any progress is drawn.
     */
    private var totalKanaCount = 104
    /**
     * Stays 0 until the wheel callback runs, and confirm only saves when this is positive.
     */
    private var selectedDailyNum = 0

    override fun createObserver() {
        kanaViewModel.resetResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                {
                    // Draws the cleared state with zero recited before navigating back.
                    updateProgress(0)
                    showFragmentToast("重置成功")
                    findNavController().navigateUp()
                },
                { showFragmentToast(it.errorMsg) }
            )
        }
    }

    override fun initView() {
        // 顶部栏
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }

        // 取出当前假名数据，没有数据时返回上一页
        val values = kanaViewModel.kanaTuple.value
        if (values == null) {
            findNavController().navigateUp()
            return
        }
        totalKanaCount = values.allKanaList.size
        val currUserId = UserSession.getCurrentUserId()

        // The key carries the user id so each account keeps its own daily count, with 5 used when
        // nothing is stored yet.
        val storedDailyNum = sp("shared_file_config_all").getInt(
            "key_kana_plan_daily_num" + currUserId,
            5
        )
        // The initial days figure comes from the kana not yet recited (total minus recited) and
        // the stored daily count, so it is shown before the wheel changes anything.
        val storedDailyDay = PlanDayCalculator.divideRoundUp(
            totalKanaCount - values.totalRecitedNum,
            storedDailyNum
        )

        // 滚轮选择器初始化
        val wheelPlan = binding.wheelPlan
        wheelPlan.setupWheelView(
            totalKanaCount,
            values.totalRecitedNum,
            storedDailyNum
        ) { dailyNum, dailyDays ->
            updateDailyPlan(dailyNum, dailyDays)
            this.selectedDailyNum = dailyNum
        }

        // 底部按钮
        binding.buttonConfirm.clickNoRepeat {
            if (selectedDailyNum > 0) {
                val userId = UserSession.getCurrentUserId()
                val kv = sp("shared_file_config_all")
                kv.putInt(
                    "key_kana_plan_daily_num" + userId,
                    selectedDailyNum
                )
                // Cleared each time a new daily count is saved.
                ReciteMoreStore.reset()
                findNavController().navigateUp()
            } else {
                showFragmentToast("请选择每日计划")
            }
        }

        binding.buttonReset.clickNoRepeat {
            showConfirmDialogWithDefaults(
                message = "重置会清空所有学习记录且无法恢复，是否确定重置？",
                title = "是否重置计划",
                positiveAction = {
                    kanaViewModel.resetPlan()
                },
                negativeButtonText = "取消"
            )
        }

        // 手动触发一次 UI 更新（初始状态）
        updateProgress(values.totalRecitedNum)
        // The initial plan text uses the stored count, not selectedDailyNum.
        updateDailyPlan(storedDailyNum, storedDailyDay)
    }

    private fun updateProgress(recitedNum: Int) {
        // Float division keeps the fraction, so 26 of 104 gives 0.25 and a bar value of 25, where
        // integer division would give 0.
        val progress = recitedNum / totalKanaCount.toFloat()
        binding.progressBar.progress = (progress * 100).toInt()
        binding.textWordNum.text = "$recitedNum/$totalKanaCount"
    }

    private fun updateDailyPlan(dailyNum: Int, dailyDays: Int) {
        val values = kanaViewModel.kanaTuple.value
        // A finished plan replaces the text whatever counts are passed in, including ones coming
        // from the wheel.
        if (values?.isComplete == true) { // 全部学完
            binding.textDaily.text = "五十音已全部学完，可继续复习！"
            binding.textEndDay.text = "全部学完"
            return
        }

        binding.textDaily.text = "每日${dailyNum}个，剩余${dailyDays}天"
        val endTime = PlanDayCalculator.formatDateOffset(dailyDays)
        binding.textEndDay.text = "完成日期：$endTime"
    }
}
