/*
 * Shows and edits one recite plan loaded from RecitePlanStore: its cover, name, progress, daily
 * word count, reset, learning all new words at once, and adding words. initView fills the screen
 * from the loaded plan and wires each click to either this fragment's RecitePlanViewModel or the
 * activity-scoped WordViewModel. createObserver then reacts to their results. Successful
 * daily-count edits, resets and syncs leave the screen with navigateUp, while name and cover
 * results update the held recitePlan in place and redraw. Learning all new words takes two steps:
 * WordViewModel.reciteAll first, then recitePlanAll, whose syncPlanResult closes the screen.
 */
package com.zenlazo.learn.app.word.plan.edit

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import app.base.BaseVbFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setupWheelView
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.navToWordPatchAdd
import com.zenlazo.learn.app.common.ext.navToRecitePlanNameEdit
import com.zenlazo.learn.app.word.plan.reciteAll
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentRecitePlanEditBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import navigation.nav
import com.skydoves.balloon.showAlignLeft
import viewext.clickNoRepeat
import viewext.hide
import splitties.resources.styledColor
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 背诵计划编辑
 */
class RecitePlanEditFragment : BaseVbFragment<RecitePlanViewModel, FragmentRecitePlanEditBinding>() {

    /**
     * Scoped to the activity, so its reciteAllResult is shared with other fragments of the same
     * activity.
     */
    private val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Every click handler and observer reads this plan, so it must be assigned in initView before
     * any of them fires.
     */
    private lateinit var recitePlan: RecitePlan

    /**
     * Holds the last count picked on the wheel. It stays 0 until the wheel callback fires, and the
     * confirm button treats 0 as unchanged.
     */
    private var dailyWordNum: Int = 0

    override fun initView() {

        // Hands wordViewModel to the base fragment alongside its own viewModel.
        attachViewModel(wordViewModel)

        binding.apply {
            toolbar.setNavigationOnBackClick { nav().navigateUp() }
            buttonReset.hide()

            // 载入指定的计划
            recitePlan = RecitePlanStore.loadRecitePlan()
            // Captured at load time because the confirm handler later overwrites
            // recitePlan.dailyWordNum, so the comparison must use this saved value.
            val originalDailyNum = recitePlan.dailyWordNum
            // An empty objectId means there is no plan to edit, so the screen leaves before any
            // handler is wired.
            if (recitePlan.objectId.isEmpty()) {
                nav().navigateUp()
                return
            }

            // 封面编辑
            imageCover.clickNoRepeat {
                // The picked file goes to planCoverEdit. The result comes back through
                // coverEditResult, which updates recitePlan.cover and reloads the image.
                RecitePlanCoverUtilsPlanCover1(this@RecitePlanEditFragment) { file ->
                    viewModel.planCoverEdit(recitePlan, file)
                }.invoke()
            }

            // 计划名称修改
            textName.text = recitePlan.name.replace("\n", " ")
            // The new name is not returned here; it arrives through appViewModel.planNameResult in
            // createObserver.
            textName.clickNoRepeat {
                // 提示修改计划名称
                navToRecitePlanNameEdit()
            }

            // 更新计划进度
            progressBar.progress = (recitePlan.totalRecitedNum.toFloat() / recitePlan.totalWordNum * 100).toInt()
            // The progress bar above truncates toward zero: 37 of 120 words gives 30.8, shown as
            // 30, while this text shows the raw 37/120.
            textWordNum.text = "${recitePlan.totalRecitedNum}/${recitePlan.totalWordNum}"

            // 更新计划封面
            loadCover()

            // 每日词数选择
            wheelPlan.setupWheelView(recitePlan.totalWordNum, recitePlan.totalRecitedNum, recitePlan.dailyWordNum) { dailyNum:Int, remainDays:Int ->
                dailyWordNum = dailyNum
                // The wheel supplies both the daily count and the remaining days; before the first
                // pick, the same display is seeded below with divideRoundUp.
                updateDailyInfo(dailyNum, remainDays)
            }

            // 确认修改每日词数
            buttonConfirm.clickNoRepeat {
                // Rejects both an untouched wheel (0) and choosing the count the plan already had.
                if (dailyWordNum <= 0 || dailyWordNum == originalDailyNum) {
                    showFragmentToast("计划未修改")
                    return@clickNoRepeat
                }

                // When no new words are left, the change is refused with the same message as the
                // learn-all guard.
                if (recitePlan.totalRecitedNum == recitePlan.totalWordNum) {
                    showFragmentToast("全部新词已学完，可添加新词后再调整")
                    return@clickNoRepeat
                }

                // 更新计划信息
                recitePlan.dailyWordNum = dailyWordNum
                // recitePlan is changed before the request, so the local copy keeps the new count
                // even if editPlanResult reports an error.
                viewModel.planDailyNumEdit(recitePlan)
            }

            // 重置计划
            buttonReset.clickNoRepeat {
                // Runs only after confirmation; success arrives through resetPlanResult and leaves
                // the screen.
                showConfirmDialogWithDefaults(
                    message = "重置会清空所有学习记录且无法恢复，是否确定重置？",
                    title = "是否重置计划",
                    positiveAction = {
                        // 重置计划
                        viewModel.resetRecitePlan(recitePlan.objectId)
                    },
                    negativeButtonText = "取消"
                )
            }

            // 一键学完
            textPlanReciteAll.clickNoRepeat {

                // Same guard as the confirm button: there are no new words left to finish.
                if (recitePlan.totalWordNum == recitePlan.totalRecitedNum) {
                    showFragmentToast("全部新词已学完，可添加新词后再调整")
                    return@clickNoRepeat
                }

                // The outcome arrives through wordViewModel.reciteAllResult, which then triggers
                // recitePlanAll.
                showConfirmDialogWithDefaults(
                    message = "一键学完会直接学完所有新词并进入复习阶段，是否确定？",
                    title = "是否学完新词",
                    positiveAction = {
                        // 学完所有新单词
                        wordViewModel.reciteAll(recitePlan.objectId)
                    },
                    negativeButtonText = "取消"
                )
            }

            // 更新计划日期信息
            updateDailyInfo(
                recitePlan.dailyWordNum,
                PlanDayCalculator.divideRoundUp(
                    recitePlan.totalWordNum - recitePlan.totalRecitedNum,
                    recitePlan.dailyWordNum
                )
            )

            // 添加新词
            buttonAddWord.clickNoRepeat {
                // Builds a new popup on each click and binds it to viewLifecycleOwner, so it is
                // dismissed together with the view.
                val balloon  = Balloon.Builder(requireContext()).apply {
                    setLayout(R.layout.popup_word_add)
                    setArrowOrientation(ArrowOrientation.RIGHT)
                    setArrowPosition(0.5f)
                    setBackgroundColor(this@RecitePlanEditFragment.context!!.styledColor(android.R.attr.windowBackground))
                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    setLifecycleOwner(viewLifecycleOwner)
                }.build()

                // Each option dismisses the popup before navigating and passes the plan id to its
                // target screen.
                val contentView = balloon.getContentView()
                contentView.findViewById<ColorButton>(R.id.button_add_word_manual).clickNoRepeat {
                    balloon.dismiss()
                    navToWordPatchAdd(recitePlan.objectId)
                }
                contentView.findViewById<ColorButton>(R.id.button_add_word_dict).clickNoRepeat {
                    balloon.dismiss()
                    navToBookShare(recitePlan.objectId)
                }
                contentView.findViewById<ColorButton>(R.id.button_add_word_library).clickNoRepeat {
                    balloon.dismiss()
                    navToWordbookCategory(recitePlan.objectId)
                }

                // The popup opens to the left of the button, with its arrow pointing right at the
                // vertical middle (0.5f).
                buttonAddWord.showAlignLeft(balloon)
            }
        }
    }

    /**
     * 加载封面
     */
    private fun loadCover() {
        // Appends recitePlan.cover to a fixed prefix and passes it through mediaUrl. This runs
        // again whenever the cover changes.
        binding.apply {
            // 结合网络地址
            val url = mediaUrl("https://static.example${recitePlan.cover}")
            imageCover.load(url) {
                crossfade(true)
                // 3dp 圆角
                val radius = (3.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }

    /**
     * 更新天数
     */
    private fun updateDailyInfo(dailyNum: Int, remainDays: Int) {
        binding.apply {
            // The finish date below is computed from the same remainDays shown in this text.
            textDaily.text = "每日${dailyNum}词，剩余${remainDays}天"
            textEndDay.text = "完成日期：${PlanDayCalculator.formatDateOffset(remainDays)}"
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun createObserver() {

        // 更新计划
        viewModel.editPlanResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // 返回
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // 重置计划
        viewModel.resetPlanResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // 获得新名称
        appViewModel.planNameResult.observe(viewLifecycleOwner) {
            // appViewModel is shared, so only a name result whose id matches this plan is applied.
            if (recitePlan.objectId == it.id) {
                recitePlan.name = it.name
                binding.textName.text = recitePlan.name
            }
        }

        // 更新封面
        viewModel.coverEditResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Keeps the local plan in sync so that the following and any later loadCover use
                // the new path.
                recitePlan.cover = it.cover
                loadCover()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // 一键学完
        wordViewModel.reciteAllResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                // 更新计划进度
                viewModel.recitePlanAll(recitePlan.objectId)
            }, {
                // An error with errCode -1 is handled like success and still requests
                // recitePlanAll; any other error is only shown as a toast.
                if (it.errCode == -1) {
                    // 更新计划进度
                    viewModel.recitePlanAll(recitePlan.objectId)
                } else {
                    showFragmentToast(it.errorMsg)
                }
            })
        }

        // 同步计划
        viewModel.syncPlanResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data ->
                // 返回
                nav().navigateUp()
            }, {
                // This sync is the second step of the learn-all flow; on success the screen
                // closes, just as after a normal edit.
                showFragmentToast(it.errorMsg)
            })
        }
    }
}
