/*
 * Drives the word-study home screen from a word tuple held in an activity-scoped view model.
 * onResume and retry taps call refreshData, which raises the loading flag, shows the progress mask
 * and asks the view model to reload. The wordTuple observer then clears the flag and renders one
 * of four states: failed, no plan, today's plan finished, or words still to learn. Navigation taps
 * pass through checkData, which blocks them while loading and sends the user to reload or to plan
 * creation when there is nothing to study. A second observer appends reset review words to the
 * matching pending list and opens a review session with at most 20 of them.
 */
package com.zenlazo.learn.app.word

import android.content.res.Resources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.palette.graphics.Palette
import app.base.BaseVbFragment
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navToCalendarReview
import com.zenlazo.learn.app.common.ext.navToWordbookCategoryFromMain
import com.zenlazo.learn.app.common.ext.navToPlanEdit
import com.zenlazo.learn.app.common.ext.navToPlanList
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordRecite
import com.zenlazo.learn.app.common.ext.navToWordList
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.app.word.common.WordReciteMore
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentHomeBinding
import textspan.appendScaledColorText
import androidx.navigation.fragment.findNavController
import util.CacheDirs
import viewext.hide
import viewext.invisible
import viewext.setOnClick
import viewext.show
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 单词
 */
class WordFragment : BaseVbFragment<BaseViewModel, FragmentHomeBinding>() {
    /**
     * Scoped to the activity rather than this fragment, so its data outlives this fragment's view
     * and is the same instance any other fragment of that activity gets through
     * activityViewModels.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    // 数据加载完成后是否开始学习
    private var reciteAfterLoad = false
    // 是否正在加载
    private var loading = false
    // 复习模式
    var reviewType = 0

    override fun initView() {
        // Fake bold makes the paint draw these counters and the title heavier without needing a
        // bold typeface.
        binding.textReciteNum.paint.isFakeBoldText = true
        binding.textReviewNum.paint.isFakeBoldText = true
        binding.textReviewTitle.paint.isFakeBoldText = true

        binding.layoutSearch.setOnClick {
            navToDictSearch()
        }
        binding.textReload.setOnClick {
            refreshData()
        }
        binding.viewAddPlan.setOnClick {
            navToWordbookCategoryFromMain()
        }
        binding.buttonErrorChangePlan.setOnClick {
            navToPlanList()
        }
        // The edit button and the cover both go through checkData, so they do nothing before the
        // first tuple arrives and only show a toast while a load runs.
        binding.buttonPlanEdit.setOnClick {
            checkData {
                navToPlanEdit()
            }
        }
        binding.buttonPlanList.setOnClick {
            navToPlanList()
        }
        binding.imageCover.setOnClick {
            checkData {
                navToPlanEdit()
            }
        }
        binding.layoutWordList.setOnClick {
            checkData {
                navToWordList()
            }
        }
        // Follows checkData's branches but also handles a null tuple by reloading, so before any
        // data arrives this button retries while the gated buttons stay silent. The label the
        // observer sets (reload, create plan, start) matches the branch taken here.
        binding.buttonRecite.setOnClick {
            val data = wordViewModel.wordTuple.value
            if (data == null || !data.isSuccess) {
                refreshData()
            } else if (data.isEmpty) {
                navToWordbookCategoryFromMain()
            } else {
                checkData {
                    navToWordRecite()
                }
            }
        }
        // The observer shows this button only for a finished day. With new words left, it requests
        // one more day's quota (currentDailyNum) and starts reciting once the reload finishes.
        // When every word is learnt, the tap does nothing.
        binding.buttonReciteContinue.setOnClick {
            val data = wordViewModel.wordTuple.value
            if (data != null && !data.isComplete) {
                checkData {
                    startRecite(data.currentDailyNum)
                }
            }
        }
        // 打卡
        binding.buttonPunch.setOnClick {
            navToPunch()
        }
        // 日历
        binding.layoutCalendar.setOnClick {
            navToCalendarReview()
        }
        // 复习详情展开
        val reviewExpandAnim = binding.sp("shared_file_config_all").getBoolean("key_word_review_expand", true)
        binding.expandableLayout.setDuration(0)
        binding.expandableLayout.setExpanded(reviewExpandAnim)
        binding.expandableLayout.setDuration(300)
        binding.imageReviewTitle.rotation = (if (reviewExpandAnim) 90.0 else 0.0).toFloat()

        binding.layoutReviewTitle.setOnClick {
            binding.expandableLayout.toggle()

            // Read after toggle, so it holds the new state. That state sets the arrow angle and is
            // saved for the next time the view is built.
            val rotation = binding.expandableLayout.isExpanded

            binding.imageReviewTitle.animate().rotation(if (rotation) 90f else 0f).start()

            binding.sp("shared_file_config_all").edit().putBoolean("key_word_review_expand", rotation).apply()
        }
        // Each mode's handler opens the loading dialog with the mode's page type (a pending list) or
        // resets the mode by its single-bit review type, which the reviewResetLiveData observer matches.
        binding.layoutTest.setOnClick(WordInitViewClick14(this))
        binding.layoutCard.setOnClick(WordInitViewClick15(this))
        binding.layoutQuick.setOnClick(WordInitViewClick16(this))

        binding.layoutEnglishXuanyi.setOnClick(WordInitViewClick17(this))
        binding.layoutChineseXuanci.setOnClick(WordInitViewClick18(this))
        binding.layoutVoiceXuanyi.setOnClick(WordInitViewClick19(this))

        binding.layoutWordCombine.setOnClick(WordInitViewClick20(this))
        binding.layoutWordSpell.setOnClick(WordInitViewClick21(this))
        binding.layoutBlankSpell.setOnClick(WordInitViewClick22(this))
        binding.layoutBlankRead.setOnClick(InitViewLambda23(this))
        binding.layoutWordCheck.setOnClick(InitViewLambda24(this))

        binding.layoutReserveOne.setOnClick(InitViewLambda25(this))
        binding.layoutReserveTwo.setOnClick(InitViewLambda26(this))
    }


    /**
     * Saves an extra-words record for the start of today with the given count and a zero third
     * field, then reloads. reciteAfterLoad makes the success branch of the wordTuple observer open
     * recitation once the new tuple arrives. The flag is read and cleared only in that branch.
     */
    fun startRecite(count: Int) {
        RecitePlanSyncHelper.saveWordReciteMore(
            WordReciteMore(
                CacheDirs.todayStart(),
                count,
                0
            )
        )
        reciteAfterLoad = true
        // 重新获取数据
        refreshData()
    }


    /**
     * 数据检查
     */
    fun checkData(callback: () -> Unit) {
        // The loading check comes first, so taps during a refresh only show a toast. A null tuple,
        // meaning nothing has loaded yet, falls through with no action at all.
        if (loading) {
            showFragmentToast("正在更新数据，请稍后")
        } else {
            val data = wordViewModel.wordTuple.value
            if (data != null) {
                if (!data.isSuccess) {
                    refreshData()
                } else if (data.isEmpty) {
                    navToWordbookCategoryFromMain()
                } else {
                    // Only a successful, non-empty tuple reaches the callback, and only through
                    // the login check.
                    navigateIfLoggedIn(findNavController()) { callback.invoke() }
                }
            }
        }
    }

    override fun createObserver() {
        // Each emission ends a load started by refreshData, and every branch clears loading. The
        // branches are ordered so a failed tuple shows the error state even if it is also empty,
        // and an empty tuple never reaches the finished-day check.
        wordViewModel.wordTuple.observe(viewLifecycleOwner) {
            LogUtil.log("得到单词刷新数据")
            when {
                !it.isSuccess -> {
                    // 获取失败
                    loading = false

                    binding.progressBarLoading.hide()
                    binding.groupEmpty.hide()
                    binding.groupError.show()
                    binding.groupSuccess.hide()

                    binding.groupPlan.invisible()
                    binding.groupStudy.invisible()

                    binding.buttonRecite.show()
                    binding.layoutReciteContinue.hide()

                    binding.buttonRecite.text = "重新加载"

                    // 重置复习数量
                    resetReviewCounts()
                }

                it.isEmpty -> {
                    // 暂无数据
                    loading = false

                    binding.progressBarLoading.hide()
                    binding.groupEmpty.show()
                    binding.groupError.hide()
                    binding.groupSuccess.hide()

                    binding.groupPlan.invisible()
                    binding.groupStudy.invisible()

                    binding.buttonRecite.show()
                    binding.layoutReciteContinue.hide()

                    binding.buttonRecite.text = "创建计划"

                    // 重置复习数量
                    resetReviewCounts()
                }

                it.isTodayComplete -> {
                    // 今日计划已完成
                    loading = false

                    binding.progressBarLoading.hide()
                    binding.groupEmpty.hide()
                    binding.groupError.hide()
                    binding.groupSuccess.show()

                    binding.groupPlan.show()
                    binding.groupStudy.invisible()

                    binding.buttonRecite.hide()
                    binding.layoutReciteContinue.show()

                    // Both counts being zero means nothing was scheduled today, so a neutral note
                    // replaces the congratulation and its image.
                    if (it.todayRecitedNum == 0 && it.todayReviewedNum == 0) {
                        // 无学习
                        binding.textTodayPlanSuccessTips.text = "今日暂无学习计划"
                        binding.imageTodayPlanSuccess.hide()
                    } else {
                        binding.textTodayPlanSuccessTips.text = "恭喜！\n今日计划已完成"
                        binding.imageTodayPlanSuccess.show()
                    }

                    val blue = binding.textTodayStudyNum.context.getColor(R.color.colorBlue)
                    binding.textTodayStudyNum.text = "今日新学 "
                    // Each count is drawn in blue at twice the text size, between plain-text
                    // pieces appended in order.
                    binding.textTodayStudyNum.appendScaledColorText(it.todayRecitedNum.toString(), blue, 2.0f)
                    binding.textTodayStudyNum.append(" 个，复习 ")
                    binding.textTodayStudyNum.appendScaledColorText(it.todayReviewedNum.toString(), blue, 2.0f)
                    binding.textTodayStudyNum.append(" 个")
                    // isComplete refers to the whole plan, not just today. When every word is
                    // learnt, the continue button reads as finished and its click handler ignores
                    // the tap.
                    if (it.isComplete) {
                        binding.buttonReciteContinue.text = "全部学完"
                    } else {
                        binding.buttonReciteContinue.text = "加量学习"
                    }

                    // 计划信息
                    updatePlanInfo(it)

                    // 复习数量
                    updateReviewCounts(it)
                }

                else -> {
                    // 加载成功
                    loading = false

                    binding.progressBarLoading.hide()
                    binding.groupEmpty.hide()
                    binding.groupError.hide()
                    binding.groupSuccess.hide()

                    binding.groupPlan.show()
                    binding.groupStudy.show()

                    binding.buttonRecite.show()
                    binding.layoutReciteContinue.hide()

                    binding.textReciteNum.text = it.todayReciteList.size.toString()
                    binding.textReviewNum.text = it.todayReviewList.size.toString()

                    binding.buttonRecite.text = "开始学习"

                    // 计划信息
                    updatePlanInfo(it)

                    // 复习数量
                    updateReviewCounts(it)
                    // loading is already false here, so checkData passes its guard and, for this
                    // successful non-empty tuple, goes straight to the login check. The flag is
                    // then cleared so later refreshes do not reopen recitation.
                    if (reciteAfterLoad) {
                        // 开始学习
                        checkData {
                            navToWordRecite()
                        }
                        reciteAfterLoad = false
                    }
                }
            }
            // Runs after every state, including failure, and is followed by the study-record
            // upload, so each emission of the tuple also starts an upload.
            wordViewModel.resetEvent(null)
            // 自动上传学习记录
            wordViewModel.studyRecordUpload()
        }

        wordViewModel.reviewResetLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("得到单词复习重置数据 自动跳转 = ${it.autoJump}")
            // Only results flagged autoJump are acted on; any other emission is just logged.
            if (it.autoJump) {
                // 自动跳转
                if (it.success) {
                    // 加载成功 更新数据
                    val list = it.reviewList
                    // code is the single-bit review type of the reset mode. The words are appended
                    // in place to that mode's pending list in the current tuple, which later feeds
                    // updateReviewCounts. An unmatched code or a null tuple leaves every list
                    // unchanged, but the session below still opens.
                    when (it.code) {
                        4 -> {
                            wordViewModel.wordTuple.value?.multiTestReviewList?.addAll(list)
                        }
                        1 -> {
                            wordViewModel.wordTuple.value?.memoryCardReviewList?.addAll(list)
                        }
                        2 -> {
                            wordViewModel.wordTuple.value?.quickVoiceReviewList?.addAll(list)
                        }
                        8 -> {
                            wordViewModel.wordTuple.value?.englishXuanyiReviewList?.addAll(list)
                        }
                        16 -> {
                            wordViewModel.wordTuple.value?.chineseXuanciReviewList?.addAll(list)
                        }
                        128 -> {
                            wordViewModel.wordTuple.value?.voiceXuanyiReviewList?.addAll(list)
                        }
                        256 -> {
                            wordViewModel.wordTuple.value?.wordCombineReviewList?.addAll(list)
                        }
                        512 -> {
                            wordViewModel.wordTuple.value?.wordSpellReviewList?.addAll(list)
                        }
                        1024 -> {
                            wordViewModel.wordTuple.value?.blankSpellReviewList?.addAll(list)
                        }
                        2048 -> {
                            wordViewModel.wordTuple.value?.blankReadReviewList?.addAll(list)
                        }
                        4096 -> {
                            wordViewModel.wordTuple.value?.wordCheckReviewList?.addAll(list)
                        }
                        32 -> {
                            wordViewModel.wordTuple.value?.reserveOneReviewList?.addAll(list)
                        }
                        64 -> {
                            wordViewModel.wordTuple.value?.reserveTwoReviewList?.addAll(list)
                        }
                    }
                    // Uses the page type saved at tap time, not it.code; if the user tapped another
                    // mode before the response came back, the session uses that newer mode.
                    wordViewModel.reviewParams = WordPageResult(
                        reviewType,
                        list.take(if (list.size > 20) 20 else list.size),
                        true
                    )
                    // The session receives at most the first 20 reset words: 35 words give 20, and
                    // 7 give all 7. The full list has already been appended above.
                    navToWordDetailLoading()
                } else {
                    // A failed reset changes no list and only asks the user to retry.
                    showFragmentToast("数据加载失败,请重试")
                }
            }
        }
    }

    /**
     * 页面可见时重新刷新数据
     */
    override fun onResume() {
        // Reloads each time the fragment comes back into view, so the screen is brought up to
        // date. refreshData ignores the call if a load is already running.
        super.onResume()
        LogUtil.log("onResume 单词数据刷新")
        refreshData()
    }


    fun refreshData() {
        // The flag keeps overlapping requests out: while one load is pending, further calls do
        // nothing, and only the wordTuple observer clears it again.
        if (!loading) {
            LogUtil.log("单词数据开始刷新")
            // 加载中 遮罩
            loading = true
            binding.progressBarLoading.show()
            // The success groups are left as they were, so the previous content stays under the
            // progress mask until the result arrives.
            binding.groupEmpty.hide()
            binding.groupError.hide()
            wordViewModel.refreshData()
        }
    }

    private fun updatePlanInfo(it: WordTuple) {
        // A finished plan replaces the quota line with a note that only review remains. Otherwise
        // the line shows the daily quota and the days left, for example 20 a day with 15 days
        // remaining.
        if (it.isComplete) {
            binding.textPlan.text = "新词已学完，可继续复习"
        } else {
            binding.textPlan.text = "每日${it.currentDailyNum}个，剩余${it.currentDays}天"
        }
        // Line breaks are removed from the plan name so it shows as a single line.
        binding.textName.text = it.name.replace("\n", "")
        binding.textNum.text = "${it.totalRecitedNum}/${it.totalNum}"
        // Percent learnt, computed in float and truncated: 150 of 600 gives 25. If totalNum is 0
        // with nothing recited, 0f/0 is NaN, which toInt turns into 0.
        binding.progressBar.progress =
            (it.totalRecitedNum.toFloat() / it.totalNum * 100).toInt()
        // The corner radius converts 3 dp to whole pixels by adding 0.5 and truncating: density
        // 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8 px.
        binding.imageCover.load(mediaUrl("https://images.example" + it.cover)) {
            // 3dp 圆角
            transformations(RoundedCornersTransformation((3.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()))
            // 关闭硬件位图，以便提取主色
            allowHardware(false)
            // After a successful load, the bitmap goes to Palette, which generates colours
            // asynchronously and reports them to a PaletteListener bound to this fragment. Any
            // exception from the bitmap conversion or palette building is dropped, so the cover
            // still shows without extracted colours.
            listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    try {
                        Palette.Builder(result.drawable.toBitmap())
                            .generate(PaletteListener(this@WordFragment))
                    } catch (_: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Puts a placeholder on all ten mode counters when the tuple failed or has no plan, so stale
     * numbers from an earlier load do not stay visible.
     */
    private fun resetReviewCounts() {
        binding.textEnglishXuanyiNum.text = "-/-"
        binding.textChineseXuanciNum.text = "-/-"
        binding.textVoiceXuanyiNum.text = "-/-"
        binding.textWordCombineNum.text = "-/-"
        binding.textWordSpellNum.text = "-/-"
        binding.textBlankSpellNum.text = "-/-"
        binding.textReserveOneNum.text = "-/-"
        binding.textReserveTwoNum.text = "-/-"
        binding.textBlankReadNum.text = "-/-"
        binding.textWordCheckNum.text = "-/-"
    }

    /**
     * Each counter shows done/total, where done is the total list size minus the pending list
     * size: 30 scheduled with 12 pending gives 18/30. A pending list longer than its total gives a
     * negative first number.
     */
    private fun updateReviewCounts(tuple: WordTuple) {
        binding.textEnglishXuanyiNum.text = (tuple.englishXuanyiTotalReviewList.size - tuple.englishXuanyiReviewList.size).toString() + "/${tuple.englishXuanyiTotalReviewList.size}"
        binding.textChineseXuanciNum.text = (tuple.chineseXuanciTotalReviewList.size - tuple.chineseXuanciReviewList.size).toString() + "/${tuple.chineseXuanciTotalReviewList.size}"
        binding.textVoiceXuanyiNum.text = (tuple.voiceXuanyiTotalReviewList.size - tuple.voiceXuanyiReviewList.size).toString() + "/${tuple.voiceXuanyiTotalReviewList.size}"
        binding.textReserveOneNum.text = (tuple.reserveOneTotalReviewList.size - tuple.reserveOneReviewList.size).toString() + "/${tuple.reserveOneTotalReviewList.size}"
        binding.textReserveTwoNum.text = (tuple.reserveTwoTotalReviewList.size - tuple.reserveTwoReviewList.size).toString() + "/${tuple.reserveTwoTotalReviewList.size}"

        binding.textWordCombineNum.text = (tuple.wordCombineTotalReviewList.size - tuple.wordCombineReviewList.size).toString() + "/${tuple.wordCombineTotalReviewList.size}"
        binding.textWordSpellNum.text = (tuple.wordSpellTotalReviewList.size - tuple.wordSpellReviewList.size).toString() + "/${tuple.wordSpellTotalReviewList.size}"
        binding.textBlankSpellNum.text = (tuple.blankSpellTotalReviewList.size - tuple.blankSpellReviewList.size).toString() + "/${tuple.blankSpellTotalReviewList.size}"
        binding.textBlankReadNum.text = (tuple.blankReadTotalReviewList.size - tuple.blankReadReviewList.size).toString() + "/${tuple.blankReadTotalReviewList.size}"
        binding.textWordCheckNum.text = (tuple.wordCheckTotalReviewList.size - tuple.wordCheckReviewList.size).toString() + "/${tuple.wordCheckTotalReviewList.size}"
    }

}
