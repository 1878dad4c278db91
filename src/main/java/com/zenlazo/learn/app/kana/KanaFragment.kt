/*
 * Drives the kana study home screen. It asks the activity-scoped KanaViewModel for a kana summary
 * tuple and, when the tuple arrives, shows today's plan state, overall progress and a done/total
 * counter for each drill, or fixed sample values for logged-out users. The dataStale flag controls
 * navigation. It is set by loadData, by the settings event, by postReciteMore and by checkData;
 * refreshData runs on those paths and in onResume, and only a successful tuple clears the flag.
 * pendingRecite lets postReciteMore start recitation once the refreshed data is on screen.
 */
package com.zenlazo.learn.app.kana

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import util.CacheDirs
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navToKanaChart
import com.zenlazo.learn.app.common.ext.navToKanaList
import com.zenlazo.learn.app.common.ext.navToKanaPlanEdit
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.common.KanaReciteMore
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaBinding
import textspan.appendScaledColorText
import com.zenlazo.learn.app.kana.common.Kana
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.app.kana.common.ReciteMoreStore
import viewext.clickNoRepeat
import viewext.hide
import viewext.invisible
import viewext.show

/**
 * Work is split across the BaseVbFragment hooks: initView wires the listeners, createObserver
 * subscribes to the event and result streams, and loadData starts the first refresh. Only the
 * kanaTuple observer consumes the refresh result.
 */
class KanaFragment : BaseVbFragment<KanaViewModel, FragmentKanaBinding>() {

    /**
     * Obtained with activityViewModels, so this instance belongs to the host activity and is
     * shared with any other fragment there that asks for the same type. refreshData triggers it
     * and kanaTuple delivers the result.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()

    // 数据刷新完成后是否直接进入背诵
    private var pendingRecite = false
    // 数据待刷新或刷新中，此时拦截页面操作
    var dataStale = false

    /**
     * The spinner shown here is hidden only in the successful branch of the kanaTuple observer.
     * binding!! throws if this runs while the view is gone.
     */
    fun refreshData() {
        LogUtil.log("假名数据刷新")
        this.binding!!.progressBarLoading.show()
        kanaViewModel.getKanaTupleData()
    }

    override fun initView(){
        val binding = this.binding!!
        // Fake bold thickens the glyphs through the Paint, so no bold font is needed.
        binding.textReviewTitle.paint.isFakeBoldText = true
        binding.textListeningTitle.paint.isFakeBoldText = true
        binding.textChoiceTitle.paint.isFakeBoldText = true
        binding.textHwrTitle.paint.isFakeBoldText = true

        binding.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.imageSetting.clickNoRepeat(SettingClick(this))
        // These three navigations go through checkData, so they are refused while data is stale
        // and pass through navigateIfLoggedIn otherwise. The rows below hand this fragment to
        // their own listener objects.
        binding.buttonPlanEdit.clickNoRepeat { checkData { navToKanaPlanEdit() } }
        binding.layoutChart.clickNoRepeat { checkData { navToKanaChart() } }
        binding.textNum.clickNoRepeat { checkData { navToKanaList() } }
        binding.buttonRecite.clickNoRepeat(KanaInitViewClick4(this))
        binding.buttonReciteContinue.clickNoRepeat(KanaInitViewClick6(this))
        binding.layoutCard.clickNoRepeat(InitViewClick8(this))
        binding.layoutQuick.clickNoRepeat(InitViewClick9(this))
        binding.layoutTest.clickNoRepeat(MultiTestClick(this))
        binding.layoutVoiceChoiceHira.clickNoRepeat(VoiceChoiceHiraClick(this))
        binding.layoutVoiceChoiceKata.clickNoRepeat(VoiceChoiceKataClick(this))
        binding.layoutVoiceChoiceRomaji.clickNoRepeat(VoiceChoiceRomaClick(this))
        binding.layoutHiraChoiceVoice.clickNoRepeat(HiraChoiceVoiceClick(this))
        binding.layoutKataChoiceVoice.clickNoRepeat(KataChoiceVoiceClick(this))
        binding.layoutRomajiChoiceVoice.clickNoRepeat(RomaChoiceVoiceClick(this))
        binding.layoutHiraChoiceKata.clickNoRepeat(HiraChoiceKataClick(this))
        binding.layoutHiraChoiceRomaji.clickNoRepeat(HiraChoiceRomaClick(this))
        binding.layoutKataChoiceHira.clickNoRepeat(KataChoiceHiraClick(this))
        binding.layoutKataChoiceRomaji.clickNoRepeat(KataChoiceRomaClick(this))
        binding.layoutRomajiChoiceHira.clickNoRepeat(KanaInitViewClick21(this))
        binding.layoutRomajiChoiceKata.clickNoRepeat(KanaInitViewClick22(this))
        binding.layoutVoiceHwrHira.clickNoRepeat(KanaInitViewClick23(this))
        binding.layoutVoiceHwrKata.clickNoRepeat(KanaInitViewClick24(this))
        binding.layoutHiraHwrKata.clickNoRepeat(KanaInitViewClick25(this))
        binding.layoutKataHwrHira.clickNoRepeat(KanaInitViewClick26(this))
        binding.layoutRomajiHwrHira.clickNoRepeat(KanaInitViewClick27(this))
        binding.layoutRomajiHwrKata.clickNoRepeat(KanaInitViewClick28(this))
    }

    override fun createObserver() {
        // 监听假名设置变更
        appViewModel.reviewScopeEvent.observe(viewLifecycleOwner) { event ->
            LogUtil.log("设置kana 刷新数据")
            // A scope change makes the current tuple out of date, so taps are blocked until the
            // recomputed data arrives.
            dataStale = true
            refreshData()
        }

        kanaViewModel.kanaTuple.observe(viewLifecycleOwner) { tuple ->
            LogUtil.log("得到假名刷新数据")
            val binding = this.binding!!
            if(tuple.isSuccess){
                // Clearing the flag here, before the rendering below, is what lets the pending
                // recite() further down get past checkData's stale check.
                dataStale = false
                binding.progressBarLoading.hide()

                if(UserSession.isLoggedIn()){
                    // On a finished day the success group and continue button replace the study
                    // group and start button.
                    if(tuple.isTodayComplete){
                        //群组显示
                        binding.groupSuccess.show()
                        binding.groupStudy.invisible()

                        // Both counts at zero means nothing was scheduled today. The tips text
                        // then says there is no plan and the image is hidden instead of showing
                        // congratulations.
                        if(tuple.todayRecitedNum == 0 && tuple.todayReviewedNum == 0){
                            binding.textTodayPlanSuccessTips.setText("今日暂无学习计划")
                            binding.imageTodayPlanSuccess.hide()
                        } else {
                            binding.textTodayPlanSuccessTips.setText("恭喜！\n今日计划已完成")
                            binding.imageTodayPlanSuccess.show()
                        }

                        // Builds text such as 今日新学 5 个，复习 3 个, with each number in mainTextColor
                        // at twice the normal size. Assigning text first clears the previous
                        // contents before appending.
                        binding.textTodayStudyNum.apply {
                            val mainTextColor = context.getColor(R.color.mainTextColor)
                            text = "今日新学 "
                            appendScaledColorText("${tuple.todayRecitedNum}", mainTextColor, 2.0f)
                            append(" 个，复习 ")
                            appendScaledColorText("${tuple.todayReviewedNum}", mainTextColor, 2.0f)
                            append(" 个")
                        }

                        binding.buttonRecite.hide()
                        binding.buttonReciteContinue.show()
                    }else {
                        //显示UI
                        binding.groupSuccess.hide()
                        binding.groupStudy.show()

                        binding.textTodayStudyNum.setText("")

                        binding.buttonRecite.show()
                        binding.buttonReciteContinue.hide()
                    }

                    binding.textReciteNum.setText("${tuple.todayReciteList.size}")
                    binding.textReviewNum.setText("${tuple.todayReviewList.size}")

                    //计划文字显示部分
                    val totalNum = tuple.allKanaList.size
                    // The daily quota is stored per user by appending the user id to the
                    // preference key, with a default of 5 when it is unset.
                    val totalNumID = UserSession.getCurrentUserId()
                    val dailyNum = this.sp("shared_file_config_all").getInt("key_kana_plan_daily_num$totalNumID", 5)
                    // Days left are the unlearned count divided by the quota through
                    // divideRoundUp. For example, 104 kana with none recited at 5 a day is 20.8,
                    // rounded up to 21, the same figure the logged-out sample shows.
                    val remainNum = totalNum - tuple.totalRecitedNum
                    val cost = PlanDayCalculator.divideRoundUp(remainNum, dailyNum)
                    // Once every kana is learned, the plan line switches to a review-only message
                    // and the continue button is relabelled. The progress bar below is
                    // recited/total as a percentage truncated to Int: 26/104 gives 25, and a zero
                    // total makes 0f/0f NaN, which toInt() turns into 0.
                    if(tuple.isComplete){
                        binding.textPlan.setText("五十音已全部学完，可继续复习！")
                        binding.buttonReciteContinue.setText("全部学完")
                    }else {
                        binding.buttonReciteContinue.setText("加量学习")
                        binding.textPlan.setText("每日${dailyNum}个，剩余${cost}天")
                    }

                    //数量文字
                    binding.textNum.setText("${tuple.totalRecitedNum}/${totalNum}")

                    //进度条
                    binding.progressBar.setProgress(((tuple.totalRecitedNum.toFloat() / totalNum.toFloat())*100).toInt())

                    //复习进度计算
                    binding.textVoiceChoiceHiraNum.setText("${tuple.voiceChoiceHiraTotalReviewList.size - tuple.voiceChoiceHiraReviewList.size}/${tuple.voiceChoiceHiraTotalReviewList.size}")
                    // Like the row above, each counter shows finished/total as the total list size
                    // minus the still-pending list size. For example, 10 scheduled with 3 left
                    // shows 7/10.
                    binding.textVoiceChoiceKataNum.setText("${tuple.voiceChoiceKataTotalReviewList.size - tuple.voiceChoiceKataReviewList.size}/${tuple.voiceChoiceKataTotalReviewList.size}")
                    binding.textVoiceChoiceRomajiNum.setText("${tuple.voiceChoiceRomajiTotalReviewList.size - tuple.voiceChoiceRomajiReviewList.size}/${tuple.voiceChoiceRomajiTotalReviewList.size}")
                    binding.textHiraChoiceVoiceNum.setText("${tuple.hiraChoiceVoiceTotalReviewList.size - tuple.hiraChoiceVoiceReviewList.size}/${tuple.hiraChoiceVoiceTotalReviewList.size}")
                    binding.textKataChoiceVoiceNum.setText("${tuple.kataChoiceVoiceTotalReviewList.size - tuple.kataChoiceVoiceReviewList.size}/${tuple.kataChoiceVoiceTotalReviewList.size}")
                    binding.textRomajiChoiceVoiceNum.setText("${tuple.romajiChoiceVoiceTotalReviewList.size - tuple.romajiChoiceVoiceReviewList.size}/${tuple.romajiChoiceVoiceTotalReviewList.size}")
                    binding.textHiraChoiceKataNum.setText("${tuple.hiraChoiceKataTotalReviewList.size - tuple.hiraChoiceKataReviewList.size}/${tuple.hiraChoiceKataTotalReviewList.size}")
                    binding.textHiraChoiceRomajiNum.setText("${tuple.hiraChoiceRomajiTotalReviewList.size - tuple.hiraChoiceRomajiReviewList.size}/${tuple.hiraChoiceRomajiTotalReviewList.size}")
                    binding.textKataChoiceHiraNum.setText("${tuple.kataChoiceHiraTotalReviewList.size - tuple.kataChoiceHiraReviewList.size}/${tuple.kataChoiceHiraTotalReviewList.size}")
                    binding.textKataChoiceRomajiNum.setText("${tuple.kataChoiceRomajiTotalReviewList.size - tuple.kataChoiceRomajiReviewList.size}/${tuple.kataChoiceRomajiTotalReviewList.size}")
                    binding.textRomajiChoiceHiraNum.setText("${tuple.romajiChoiceHiraTotalReviewList.size - tuple.romajiChoiceHiraReviewList.size}/${tuple.romajiChoiceHiraTotalReviewList.size}")
                    binding.textRomajiChoiceKataNum.setText("${tuple.romajiChoiceKataTotalReviewList.size - tuple.romajiChoiceKataReviewList.size}/${tuple.romajiChoiceKataTotalReviewList.size}")
                    binding.textVoiceHwrHiraNum.setText("${tuple.voiceHwrHiraTotalReviewList.size - tuple.voiceHwrHiraReviewList.size}/${tuple.voiceHwrHiraTotalReviewList.size}")
                    binding.textVoiceHwrKataNum.setText("${tuple.voiceHwrKataTotalReviewList.size - tuple.voiceHwrKataReviewList.size}/${tuple.voiceHwrKataTotalReviewList.size}")
                    binding.textHiraHwrKataNum.setText("${tuple.hiraHwrKataTotalReviewList.size - tuple.hiraHwrKataReviewList.size}/${tuple.hiraHwrKataTotalReviewList.size}")
                    binding.textKataHwrHiraNum.setText("${tuple.kataHwrHiraTotalReviewList.size - tuple.kataHwrHiraReviewList.size}/${tuple.kataHwrHiraTotalReviewList.size}")
                    binding.textRomajiHwrHiraNum.setText("${tuple.romajiHwrHiraTotalReviewList.size - tuple.romajiHwrHiraReviewList.size}/${tuple.romajiHwrHiraTotalReviewList.size}")
                    binding.textRomajiHwrKataNum.setText("${tuple.romajiHwrKataTotalReviewList.size - tuple.romajiHwrKataReviewList.size}/${tuple.romajiHwrKataTotalReviewList.size}")

                    // pendingRecite is set by postReciteMore. Because dataStale was cleared above,
                    // recite() passes checkData and goes straight to recitation once the refreshed
                    // counts are displayed.
                    if (pendingRecite) {
                        recite()
                    }
                    // The flag is reset whether or not recite ran, so a later refresh in this
                    // branch does not start recitation again.
                    pendingRecite = false
                }else {
                    // Logged-out users see fixed sample values: 5 new, 0 review, 104 kana at 5 a
                    // day over 21 days, and 0/0 on every drill counter.
                    binding.groupStudy.show()
                    binding.groupSuccess.hide()
                    binding.textReciteNum.setText("5")
                    binding.textReviewNum.setText("0")
                    binding.textPlan.setText("每日5个，剩余21天")
                    binding.textNum.setText("0/104")
                    binding.progressBar.setProgress(0)
                    binding.textVoiceChoiceHiraNum.setText("0/0")
                    binding.textVoiceChoiceKataNum.setText("0/0")
                    binding.textVoiceChoiceRomajiNum.setText("0/0")
                    binding.textHiraChoiceVoiceNum.setText("0/0")
                    binding.textKataChoiceVoiceNum.setText("0/0")
                    binding.textRomajiChoiceVoiceNum.setText("0/0")
                    binding.textHiraChoiceKataNum.setText("0/0")
                    binding.textHiraChoiceRomajiNum.setText("0/0")
                    binding.textKataChoiceHiraNum.setText("0/0")
                    binding.textKataChoiceRomajiNum.setText("0/0")
                    binding.textRomajiChoiceHiraNum.setText("0/0")
                    binding.textRomajiChoiceKataNum.setText("0/0")
                    binding.textVoiceHwrHiraNum.setText("0/0")
                    binding.textVoiceHwrKataNum.setText("0/0")
                    binding.textHiraHwrKataNum.setText("0/0")
                    binding.textKataHwrHiraNum.setText("0/0")
                    binding.textRomajiHwrHiraNum.setText("0/0")
                    binding.textRomajiHwrKataNum.setText("0/0")
                }
            }else {
                // A failed load leaves dataStale set, so taps stay blocked. The screen shows a
                // toast and leaves through navigateUp instead of showing old values.
                showFragmentToast("数据初始化错误，请重启APP")
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * The first load marks data stale so that every checkData action is rejected until the first
     * successful tuple arrives.
     */
    override fun loadData(){
        LogUtil.log("lazy 假名数据刷新")
        dataStale = true
        refreshData()
    }

    /**
     * Saves an extra-study record to ReciteMoreStore with today's start, the requested count and 0
     * as the third field, then refreshes. pendingRecite makes the observer open recitation once
     * that refresh succeeds.
     */
    fun postReciteMore(count: Int) {

        ReciteMoreStore.save(
            KanaReciteMore(
                CacheDirs.todayStart(),
                count,
                0
            )
        )

        dataStale = true
        pendingRecite = true
        refreshData()
    }

    /**
     * Guard for this screen's navigation actions. While dataStale is set, it only shows a wait
     * toast. Otherwise it sets dataStale before handing the callback to navigateIfLoggedIn, so a
     * second quick tap is rejected and onResume reloads when the user comes back.
     */
    fun checkData(callback: () -> Unit) {
        if (dataStale) {
            showFragmentToast("正在更新数据，请稍后")
            return
        }
        dataStale = true
        navigateIfLoggedIn(NavHostFragment.findNavController(this)) {
            callback()
        }
    }

    /**
     * Navigates to kanaReciteFragment by id through the same checkData guard, so it does nothing
     * but toast while data is stale.
     */
    private fun recite() {
        checkData {
            NavHostFragment.findNavController(this).navigate(R.id.kanaReciteFragment)
        }
    }

    /**
     * Reloads on return whenever the flag is still set, which is true after any navigation made
     * through checkData or after a failed load.
     */
    override fun onResume() {
        super.onResume()
        if (dataStale) {
            LogUtil.log("onResume 假名数据刷新")
            refreshData() //  统一入口
        }
    }

    companion object {
        /**
         * Static entry point that wraps the list, which may be null, and the callback in a
         * CheckReviewDataAction. It runs that action through the given fragment's checkData, so
         * the same stale guard applies.
         */
        fun checkReviewData(list: List<Kana>?, callback: () -> Unit, fragment: KanaFragment) {
            fragment.checkData(CheckReviewDataAction(list, callback, fragment))
        }
    }
}
