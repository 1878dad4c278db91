/*
 * Shows one exam paper's parts as checkable rows, totals the score and duration of the selected
 * parts, and on start requests questions for the chosen part indices. When the questions arrive,
 * it navigates to the exam screen. Recent attempt history is loaded through a separate view model
 * and shown in a list that is hidden while the history is empty. The paper is set by initView from
 * the arguments, and loadData, initData and onResume read it to get its id, passing an empty id
 * when there is no paper.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamStart
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.history.PaperHistoryItemAdapter
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import callback.SubjectCheckCallback
import app.ui.click.ClickHandler
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import textspan.highlight
import viewext.hide
import viewext.setOnClick
import viewext.show
import com.zenlazo.learn.databinding.FragmentExamPaperSubjectTestBinding
import splitties.resources.color

/**
 * 科目试卷界面
 */
class ExamPaperSubjectTestFragment :
    BaseVbFragment<ExamPaperViewModel, FragmentExamPaperSubjectTestBinding>() {
    /**
     * Stays null unless initView finds an ExamPaper under "bundle_key_exam_paper"; in that case
     * initView navigates up and returns before building any views.
     */
    var paper: ExamPaper? = null
    /**
     * Passed unchanged to navToExamStart once questions arrive, so it must hold the chosen mode by
     * the time the request completes.
     */
    var paperMode = ExamPaperMode.EXAM

    /**
     * Starts empty and is filled only by the historyList observer.
     */
    val historyListAdapter by lazy { PaperHistoryItemAdapter(arrayListOf(), R.layout.item_exam_paper_history2) }

    /**
     * Scoped to the activity, so the instance outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()
    private val historyViewModel by viewModels<ExamPaperHistoryViewModel>()

    override fun createObserver() {
        viewModel.examQuestions
            .observe(viewLifecycleOwner, Observer { result ->
                parseState(result, { questions ->
                    LogUtil.log("questionListData 收到数据 题目数量 ${questions.size}")
                    // Questions that arrive when no paper is set are dropped without navigating.
                    val p = paper ?: return@parseState
                    navToExamStart(startViewModel, p, paperMode, questions)
                }, {
                    showFragmentToast(it.errorMsg)
                })
            })
        // An empty list hides the history block but does not clear the adapter, so older rows stay
        // in it while hidden.
        historyViewModel.historyList.observe(viewLifecycleOwner, Observer {
            LogUtil.log("subject test paperHistoryCacheData收到值 ${it.size}")
            if (it.isEmpty()){
                binding.layoutHistory.hide()
            } else {
                binding.layoutHistory.show()
                historyListAdapter.setList(it)
            }
        })
    }

    override fun loadData() {
        historyViewModel.getPaperHistoryCache(paper?.objectId ?: "")
    }

    override fun initView() {
        // Any other serializable under this key is ignored, leaving paper null.
        arguments?.getSerializable("bundle_key_exam_paper")?.let {
            if (it is ExamPaper) {
                paper = it
            }
        }

        if (paper == null) {
            findNavController().navigateUp()
            return
        }

        paper?.let {
            // 默认选中全部部分
            for (item in it.items) {
                item.selected = true
            }
            binding.toolbar.setTitleOnBackClick(it.title) {
                findNavController().navigateUp()
            }

            // Runs after every part is marked selected, so the first totals cover all parts; for
            // example, parts of 30 and 20 minutes worth 50 points each show 50 minutes and 100
            // points.
            updateTotals(it.items)

            // 初始化部分
            val partCount = it.items.size
            val tips = "共分为${partCount}个部分"
            binding.textSubjectTest.text = tips

            // Each row receives the part object itself, so its selected flag is the one read by
            // the start button.
            it.items.forEach { item ->
                val partView = SubjectTestItemView(
                    binding.layoutSubjectTest.context, item, SubjectCheckCallback(this@ExamPaperSubjectTestFragment)
                )
                binding.layoutSubjectTest.addView(partView.rootView)
            }

            // 开始考试
            binding.buttonStart.setOnClick { _ ->
                // 收集选择的部分信息
                val partIDs = StringBuilder()

                // Builds the selected indices joined by ";". With three parts and 0 and 2 selected
                // this gives "0;2". With 0 and 1 selected, a ";" follows 1 because 1 < 2, giving
                // "0;1;".
                for ((index, item) in it.items.withIndex()){
                    if (item.selected){
                        partIDs.append(index)
                        if (index < (it.items.size - 1)){
                            partIDs.append(";")
                        }
                    }
                }

                // Strips that trailing separator, turning "0;1;" into "0;1".
                if (partIDs.endsWith(";")) {
                    partIDs.deleteCharAt(partIDs.length - 1)
                }

                // With nothing selected, a toast is shown and no request is made.
                if (partIDs.isEmpty()) {
                    showFragmentToast("请选择题目")
                    return@setOnClick
                }

                // 去请求题目数据
                viewModel.getExamQuestionList(paper?.objectId ?: "", partIDs.toString())
            }

            // 试卷模式
            binding.switchPaperMode.setOnTabClickListener(PaperModeSwitchListener(this@ExamPaperSubjectTestFragment))

            // 高考（作文题无需作答不判分也不计分）
            if (it.title.contains("高考")) {
                // Titles are checked in this order and only the first match sets a tip. A title
                // matching none leaves the tips view as the layout defines it.
                binding.textTips.show()
                binding.textTips.text = "*作文题无需作答，不判分也不计分"
            }
            // 考研（翻译题、作文题无需作答不判分也不计分）
            else if (it.title.contains("考研")) {
                binding.textTips.show()
                binding.textTips.text = "*翻译题、作文题无需作答，不判分也不计分"
            }
            // 四级、六级、专四、专八（作文题等主观题无需作答不判分也不计分）
            else if (it.title.contains("四级") || it.title.contains("六级") || it.title.contains(
                    "专四"
                ) || it.title.contains(
                    "专八"
                )
            ) {
                binding.textTips.show()
                binding.textTips.text = "*作文题等主观题无需作答，不判分也不计分"
            }
            // A-C、D-E（主观题无需作答不判分也不计分）
            else if (it.title.contains("A-C") || it.title.contains("D-E")) {
                binding.textTips.show()
                binding.textTips.text = "*主观题无需作答，不判分也不计分"
            }
        }

        binding.textExamHistoryMore.setOnClick{
            navToExamPaperHistory(paper?.objectId ?: "")
        }

        binding.recyclerExamHistory.setup(
            LinearLayoutManager(context), historyListAdapter
        )
        binding.recyclerExamHistory.addItemDecoration(
            SpacingItemDecoration(
                (12f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        historyListAdapter.setOnItemClickListener(ClickHandler(this, 6))

    }

    override fun initData() {
        historyViewModel.getPaperHistoryData(paper?.objectId ?: "", true)
    }

    /**
     * Only selected parts count, and both texts are rebuilt on each call. The score is summed as a
     * float and shown truncated, so 99.5 is shown as 99.
     */
    fun updateTotals(items: List<ExamPaperSubjectTest>) {
        var totalScore = 0f
        var totalDuration = 0
        items.forEach {
            if (it.selected) {
                totalScore += it.score
                totalDuration += it.duration
            }
        }

        binding.textTotalDuration.text = "考试时长 ${totalDuration}分钟".highlight(
            0..4, binding.textTotalDuration.context.color(R.color.green_light)
        )
        binding.textTotalScore.text = "总分 ${totalScore.toInt()}分".highlight(
            0..2, binding.textTotalScore.context.color(R.color.green_light)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached history on every resume, so the list refreshes when the user comes
        // back to this screen.
        historyViewModel.getPaperHistoryCache(paper?.objectId ?: "")
    }

}
