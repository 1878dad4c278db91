package com.zenlazo.learn.app.kana

import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import util.CacheDirs
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.CompatibleUtils
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.common.KanaReciteMore
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaBinding
import ext.appendSpanText
import androidx.navigation.fragment.NavHostFragment
import store.ReciteMoreStore
import viewext.clickNoRepeat
import viewext.hide
import viewext.invisible
import viewext.show

class KanaFragment : BaseVbFragment<BaseViewModel, FragmentKanaBinding>() {

    /**
     * Activity-scoped, so the tuple is shared with other fragments in the same activity and
     * survives this fragment's view being recreated.
     */
    val viewModel: KanaViewModel by activityViewModels()

    // 数据刷新完成后是否直接进入背诵
    private var pendingRecite = false
    // 数据待刷新或刷新中，此时拦截页面操作
    private var dataStale = false

    /**
     * Shows the spinner and requests new data. The observer hides the spinner and clears dataStale
     * only on success.
     */
    fun refreshData() {
        LogUtil.log("假名数据刷新")
        this.binding!!.progressBarLoading.show()
        viewModel.getKanaTupleData()
    }

    override fun initView(){
        // The binding is only valid between view creation and destruction, so this assumes
        // initView runs inside that window.
        val binding = this.binding!!
        binding.textReviewTitle.paint.isFakeBoldText = true
        binding.textListeningTitle.paint.isFakeBoldText = true
        binding.textChoiceTitle.paint.isFakeBoldText = true
        binding.textHwrTitle.paint.isFakeBoldText = true

        CompatibleUtils.initClose(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.imageSetting.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.PlanSettingFragment)
            }
        }

        binding.buttonPlanEdit.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.PlanSettingFragment)
            }
        }

        binding.textName.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.dailyLogSettingFragment)
            }
        }

        binding.buttonRecite.clickNoRepeat{
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.reciteFragment)
            }
        }

        binding.buttonReciteContinue.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.reciteFragment)
            }
        }

        // 图表点击事件
        binding.layoutChart.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.chartFragment)
            }
        }

        // 卡片测试
        binding.layoutCard.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.cardFragment)
            }
        }

        // 速记
        binding.layoutQuick.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.quickFragment)
            }
        }

        // 自由测试
        binding.layoutTest.clickNoRepeat {
            checkData {
                NavHostFragment.findNavController(this).navigate(R.id.testFragment)
            }
        }

        // Every review entry below follows the same pattern. It stores the pending list, the mode
        // and the size of the matching total list in KanaReviewStore, then opens the review
        // screen. The three handwriting-related groups further down open reviewHwrFragment
        // instead. These use non-null assertions, so a click before the first tuple arrives
        // throws.
        binding.layoutVoiceChoiceHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.voiceChoiceHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.voiceChoiceHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.voiceChoiceHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.voiceChoiceHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutVoiceChoiceKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.voiceChoiceKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.voiceChoiceKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.voiceChoiceKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.voiceChoiceKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutVoiceChoiceRomaji.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.voiceChoiceRomajiReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.voiceChoiceRomajiReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.voiceChoiceRomaji
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.voiceChoiceRomajiTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutHiraChoiceVoice.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.hiraChoiceVoiceReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.hiraChoiceVoiceReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.hiraChoiceVoice
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.hiraChoiceVoiceTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutKataChoiceVoice.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.kataChoiceVoiceReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.kataChoiceVoiceReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.kataChoiceVoice
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.kataChoiceVoiceTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutRomajiChoiceVoice.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.romajiChoiceVoiceReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.romajiChoiceVoiceReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.romajiChoiceVoice
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.romajiChoiceVoiceTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutHiraChoiceKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.hiraChoiceKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.hiraChoiceKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.hiraChoiceKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.hiraChoiceKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutHiraChoiceRomaji.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.hiraChoiceRomajiReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.hiraChoiceRomajiReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.hiraChoiceRomaji
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.hiraChoiceRomajiTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutKataChoiceHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.kataChoiceHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.kataChoiceHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.kataChoiceHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.kataChoiceHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutKataChoiceRomaji.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.kataChoiceRomajiReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.kataChoiceRomajiReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.kataChoiceRomaji
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.kataChoiceRomajiTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutRomajiChoiceHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.romajiChoiceHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.romajiChoiceHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.romajiChoiceHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.romajiChoiceHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        binding.layoutRomajiChoiceKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.romajiChoiceKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.romajiChoiceKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.romajiChoiceKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.romajiChoiceKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewFragment)
                },
                fragment = this
            )
        }

        // Handwriting modes go to a separate review screen, but share the same store fields.
        binding.layoutVoiceHwrHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.voiceHwrHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.voiceHwrHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.voiceHwrHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.voiceHwrHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }

        binding.layoutVoiceHwrKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.voiceHwrKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.voiceHwrKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.voiceHwrKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.voiceHwrKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }

        binding.layoutHiraHwrKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.hiraHwrKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.hiraHwrKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.hiraHwrKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.hiraHwrKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }

        binding.layoutKataHwrHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.kataHwrHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.kataHwrHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.kataHwrHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.kataHwrHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }

        binding.layoutRomajiHwrHira.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.romajiHwrHiraReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.romajiHwrHiraReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.romajiHwrHira
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.romajiHwrHiraTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }

        binding.layoutRomajiHwrKata.clickNoRepeat {
            checkReviewData(
                viewModel.kanaTuple.value?.romajiHwrKataReviewList!!,
                callback = {
                    KanaReviewStore.reviewList = viewModel.kanaTuple.value?.romajiHwrKataReviewList!!
                    KanaReviewStore.reviewMode = KanaReviewMode.romajiHwrKata
                    KanaReviewStore.totalNum = viewModel.kanaTuple.value?.romajiHwrKataTotalReviewList?.size!!
                    NavHostFragment.findNavController(this).navigate(R.id.reviewHwrFragment)
                },
                fragment = this
            )
        }
    }

    override fun observeData() {
        // 监听假名设置变更
        appViewModel.reviewScopeEvent.observe(viewLifecycleOwner) { event ->
            LogUtil.log("设置kana 刷新数据")
            // Mark stale first so clicks are rejected until the observer receives the refreshed
            // tuple.
            dataStale = true
            refreshData()
        }

        // Renders the whole screen from one tuple. A failed tuple shows an error toast and leaves
        // the screen. When logged out, only fixed figures are shown and none of the tuple data is
        // used.
        viewModel.kanaTuple.observe(viewLifecycleOwner) { tuple ->
            LogUtil.log("得到假名刷新数据")
            val binding = this.binding!!
            if(tuple.isSuccess){
                // Cleared before anything else in this branch. recite() below goes through
                // checkData, which would reject the call if the flag were still true.
                dataStale = false
                binding.progressBarLoading.hide()

                if(UserSession.isLoggedIn()){
                    // Completed today: the success group replaces the study group, and the
                    // continue button replaces the start button.
                    if(tuple.isTodayComplete){
                        //群组显示
                        binding.groupSuccess.show()
                        binding.groupStudy.invisible()

                        // Both counts being zero means there was nothing scheduled today, not that
                        // a plan was finished, so the success icon is hidden.
                        if(tuple.todayRecitedNum == 0 && tuple.todayReviewedNum == 0){
                            binding.textTodayPlanSuccessTips.setText("今日暂无学习计划")
                            binding.imageTodayPlanSuccess.hide()
                        } else {
                            binding.textTodayPlanSuccessTips.setText("恭喜！\n今日计划已完成")
                            binding.imageTodayPlanSuccess.show()
                        }

                        binding.textTodayStudyNum.apply {
                            val mainTextColor = context.getColor(R.color.mainTextColor)
                            text = "今日新学 "
                            appendSpanText(this, "${tuple.todayRecitedNum}", mainTextColor, 2.0f)
                            append(" 个，复习 ")
                            appendSpanText(this, "${tuple.todayReviewedNum}", mainTextColor, 2.0f)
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
                    val totalNumID = UserSession.getCurrentUserId()
                    // The daily count is stored per user by appending the user id to the key. It
                    // defaults to 5 when the key is missing.
                    val dailyNum = this.sp("shared_file_config_all").getInt("key_kana_plan_daily_num$totalNumID", 5)
                    // Example: 104 items with 30 recited gives 74 remaining. That value is passed
                    // with the daily count to PlanDayCalculator for the days text.
                    val remainNum = totalNum - tuple.totalRecitedNum
                    val cost = PlanDayCalculator.getRemainDays(remainNum, dailyNum)
                    // When everything is learned, the continue button is relabelled. It still
                    // navigates to the recite screen.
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
                    // Each label reads "done/total", where done is the total size minus the
                    // still-pending size. Example: a total of 10 with 3 pending shows "7/10".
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

                    // Continues the flow started by postReciteMore. Once fresh data has arrived,
                    // it goes straight into reciting. The flag is reset afterwards in all cases,
                    // so one request triggers at most one automatic navigation.
                    if (pendingRecite) {
                        recite()
                    }
                    pendingRecite = false
                }else {
                    // Logged out: the study group is shown with fixed figures and zeroed review
                    // counters, and the tuple contents are ignored.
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
                // A failed load is not retried here. The user is sent back.
                showFragmentToast("数据初始化错误，请重启APP")
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * First load marks the data stale, so that taps before the tuple arrives are rejected.
     */
    override fun lazyLoad(){
        LogUtil.log("lazy 假名数据刷新")
        dataStale = true
        refreshData()
    }

    /**
     * Records an extra-study request for the current cache key, then refreshes. pendingRecite
     * makes the observer open the recite screen as soon as the new data is in. dataStale blocks
     * taps during the refresh.
     */
    fun postReciteMore(count: Int) {

        ReciteMoreStore.insert(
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
     * Gate for every navigation from this screen. While data is stale or a refresh is in flight,
     * it shows a toast and drops the action. Otherwise it marks the data stale before leaving.
     * That way, when the user comes back, onResume reloads the counts changed by the target
     * screen, and a second tap before navigation completes is rejected.
     */
    fun checkData(callback: () -> Unit) {
        if (dataStale) {
            showFragmentToast("正在更新数据，请稍后")
            return
        }
        // Set before navigateIfLoggedIn runs, so the flag stays true even if the login check does
        // not call the callback. The next onResume then triggers a refresh, which clears it again.
        dataStale = true
        navigateIfLoggedIn(NavHostFragment.findNavController(this)) {
            callback()
        }
    }

    private fun recite() {
        checkData {
            NavHostFragment.findNavController(this).navigate(R.id.reciteFragment)
        }
    }

    /**
     * Reload only when something marked the data stale. These are a gate-triggered navigation, a
     * settings event, lazyLoad or postReciteMore. A plain resume without any of these keeps the
     * current counts.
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
         * The list is evaluated by the caller at click time, but the emptiness check runs only
         * after checkData passes. An empty list shows a toast instead of opening review. The
         * callback reads the lists from the view model again rather than reusing this argument.
         */
        fun checkReviewData(list: List<*>, callback: () -> Unit, fragment: KanaFragment){
            fragment.checkData {
                if(list.isNotEmpty()){
                    callback()
                } else {
                    showFragmentToast(fragment,"暂无可复习内容")
                }
            }
        }
    }
}
