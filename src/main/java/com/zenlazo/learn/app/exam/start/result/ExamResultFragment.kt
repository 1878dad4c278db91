/*
 * Shows the score report for a finished or past exam and opens answer review from it. initView
 * reads the entry type and history record from the arguments. When the page is opened right after
 * an exam, it builds the report from the activity-scoped exam state, then fills the summary and
 * per-section rows from the history. The answer and wrong-only buttons both go through
 * refreshReport, which either uses the cached report or fetches it, with the fetched result
 * arriving in createObserver. startAnswerMode then loads the chosen questions into the shared
 * ExamStartViewModel in answer mode and navigates to the answer screen.
 */
package com.zenlazo.learn.app.exam.start.result

import app.base.BaseVbFragment
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import viewext.setOnClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamAnswer
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentExamResultBinding
import com.zenlazo.learn.databinding.LayoutExamResultItemBinding
import formatter.DWordFormatter
import app.player.service.AppHolder
import textspan.sizeSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExamResultFragment : BaseVbFragment<ExamPaperHistoryViewModel, FragmentExamResultBinding>() {

    /**
     * Record passed in the arguments; when it is null the summary stays unfilled and refreshReport
     * has no id to fetch with.
     */
    private var history: ExamPaperHistory? = null
    /**
     * 0 means the page was opened directly after submitting an exam, so back pops to the home
     * destination instead of navigating up; BackPressCallback reads this too.
     */
    var fromType = 0

    /**
     * Shared with the exam screens through the activity, so the questions loaded here are the ones
     * the answer page sees.
     */
    private val examViewModel by activityViewModels<ExamStartViewModel>()

    /**
     * Kept in a field because startAnswerMode may run later from the observer, after a fetch, and
     * must still know which button was pressed.
     */
    private var wrongOnly = false

    /**
     * 是否按照错题模式刷新报告
     */
    private fun refreshReport(wrongOnly: Boolean) {
        this.wrongOnly = wrongOnly
        val report = viewModel.examPaperReport
        // A cached report goes straight to answer mode; otherwise the paper is fetched by the
        // history id and createObserver continues from there.
        if (report != null) {
            startAnswerMode(report)
        } else {
            history?.let {
                viewModel.getPaperHistoryExamQuestion(it.objectId)
            }
        }
    }

    override fun createObserver() {
        viewModel.examQuestionResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Cached so that later button presses skip the fetch.
                viewModel.examPaperReport = it
                val size = it.paper.items.size
                for (index in 0 until size) {
                    // Item i is marked selected when its decimal text occurs anywhere in
                    // history.subject, e.g. subject "0,2" selects items 0 and 2. Every matched
                    // item must be an ExamPaperSubjectTest or the cast throws.
                    if (history?.subject?.contains(index.toString()) == true) {
                        (it.paper.items[index] as ExamPaperSubjectTest).selected = true
                    }
                }
                startAnswerMode(it)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        arguments?.let {
            fromType = it.getInt("bundle_key_from", 0)
            history =
                it.getSerializable("bundle_key_history") as ExamPaperHistory?
        }
        // Fresh from an exam: calls clearState, then keeps any report this view model already
        // holds. Otherwise it wraps the exam's paper and a copy of its questions, and the report
        // stays null if there is no paper.
        if (fromType == 0) {
            examViewModel.clearState()
            val questions = ArrayList<ExamQuestion>()
            questions.addAll(examViewModel.questions)
            viewModel.examPaperReport = viewModel.examPaperReport
                ?: examViewModel.paper?.let { ExamPaperReport(it, questions) }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, BackPressCallback(this, 0)
        )

        binding.apply {
            toolbar.setNavigationOnBackClick {
                // Same rule as BackPressCallback, so the toolbar arrow and system back behave
                // alike.
                if (isResumed && fromType == 0) {
                    findNavController().popBackStack(R.id.home_navigation, false)
                } else {
                    findNavController().navigateUp()
                }
            }
            buttonAnswer.setOnClick {
                refreshReport(false)
            }
            buttonWrong.setOnClick {
                refreshReport(true)
            }

            history?.let {
                textTitle.text = it.title
                textSubtitle.text = it.subtitle
                textScore.text = DWordFormatter.format(it.score)

                // startTime and endTime are in seconds, since endTime is scaled by 1000 for Date.
                // Example: 3725 s gives 1 h, and the remainder 125 gives 2 min 5 s, shown as
                // 用时：1小时2分5秒. Zero hours or minutes are left out, but seconds always appear.
                var realTime = it.endTime - it.startTime

                val hour = realTime / 3600

                realTime %= 3600

                val minute = realTime / 60

                val second = realTime % 60

                val time = StringBuilder()

                if (hour > 0) {
                    time.append(hour.toString() + "小时")
                }
                if (minute > 0) {
                    time.append(minute.toString() + "分")
                }

                this.textRealTime.text = "用时：" + time.append("$second" + "秒")

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

                textEndTime.text = "交卷时间：" + dateFormat.format(Date(it.endTime * 1000))

                if (it.pass) {
                    imagePassFail.setImageResource(R.drawable.ic_exam_pass)
                } else {
                    imagePassFail.setImageResource(R.drawable.ic_exam_unpass)
                }

                // Totals summed over the section rows below; totalScore adds up each section's
                // full marks.
                var totalScore = 0f
                var total = 0
                var errorCount = 0
                var rightCount = 0
                it.items?.forEach {
                    totalScore += it.score
                    it.passScore
                    total += it.num
                    errorCount += it.errorNum
                    rightCount += it.correctNum

                    // Inflated without a parent and then appended to layoutHistoryItem, one row
                    // per section.
                    val itemBinding = LayoutExamResultItemBinding.inflate(
                        LayoutInflater.from(layoutHistoryItem.context),
                        null,
                        false
                    )
                    val view = itemBinding.root
                    itemBinding.textTitle.apply {
                        append(it.title)
                        val countText = "  共" + it.num + "小题"
                        append(sizeSpan(countText, IntRange(0, countText.length), 0.7f))
                    }
                    itemBinding.textCorrectNum.text = "答对：" + it.correctNum
                    itemBinding.textErrorNum.text = "答错：" + it.errorNum
                    // Unanswered count, e.g. num 10, correct 6 and error 3 gives 1.
                    itemBinding.textNotDoNum.text = "未答：" + (it.num - it.errorNum - it.correctNum)
                    itemBinding.textScore.apply {
                        val userScore = DWordFormatter.format(it.userScore)
                        append(sizeSpan(userScore, IntRange(0, userScore.length), 1.3f))
                        append("/" + it.score + "分")
                    }
                    val score = it.score
                    // Percent of the section's marks earned, e.g. 15 of 20 gives 75; a zero
                    // section score yields 0 instead of dividing.
                    itemBinding.progressBar.progress = (((if (score > 0f) {
                        it.userScore / it.score
                    } else {
                        0f
                    }) * 100).toInt())
                    layoutHistoryItem.addView(view)
                }
                textTotalScore.text = "总分：" + totalScore
                // This progress view takes a 0 to 1 fraction, not a percent.
                progressScore.progress = it.score / it.totalScore

                // Accuracy counts answered questions only. For example, 6 right and 3 wrong gives
                // 0.666, shown as 66% because toInt truncates; with nothing answered it is 0.
                val progress = (errorCount + rightCount).let {
                    if (it > 0) {
                        rightCount / it.toFloat()
                    } else {
                        0f
                    }
                }
                progressAccuracy.progress = progress
                textAccuracy.text = (progress * 100).toInt().toString() + "%"
                textTotalNum.text = total.toString()
                textCorrectNum.text = rightCount.toString()
                textErrorNum.text = errorCount.toString()
            }
        }
    }

    /**
     * 进入答案模式；[wrongOnly] 为 true 时只包含答错的题
     */
    private fun startAnswerMode(report: ExamPaperReport) {
        // A question counts as wrong only if it was answered and its answer differs from
        // rightAnswer; unanswered ones are skipped. The list is read from
        // viewModel.examPaperReport, which both callers have set to the report passed in.
        val questions = if (wrongOnly) {
            val wrongQuestions = ArrayList<ExamQuestion>()
            viewModel.examPaperReport?.let {
                for (question in it.list) {
                    if (!question.answer.isNullOrEmpty() && question.rightAnswer != question.answer) {
                        wrongQuestions += question
                    }
                    // For a question with sub-items, a copy holding only the wrong sub-items is
                    // added, and the apply block carries the listed fields over from the original.
                    question.items?.let {
                        if (it.isNotEmpty()) {
                            val items = ArrayList<ExamQuestionItem>()
                            for (question in it) {
                                if (!question.answer.isNullOrEmpty() && question.rightAnswer != question.answer) {
                                    items += question
                                }
                            }
                            if (items.isNotEmpty()) {
                                wrongQuestions += question.copy(items = items).apply {
                                    objectId = question.objectId
                                    originNo = question.originNo
                                    title = question.title
                                    image = question.image
                                    rightAnswer = question.rightAnswer
                                    score = question.score
                                    analysis = question.analysis
                                    analysisOk = question.analysisOk
                                    answer = question.answer
                                    level = question.level
                                    showOriginNo = question.showOriginNo
                                    showRightAnswer = question.showRightAnswer
                                    currentSelectedOption = question.currentSelectedOption
                                    mode = question.mode
                                    errorTimes = question.errorTimes
                                }
                            }
                        }
                    }
                }
            }
            wrongQuestions
        } else {
            report.list
        }
        // An empty wrong-question list, or an empty report in full mode, stops here with a toast
        // and no navigation.
        if (questions.isEmpty()) {
            showFragmentToast("没有错题")
            return
        }
        // A new list is passed, so load does not receive the report's own list object.
        examViewModel.load(
            paper = report.paper,
            paperMode = ExamPaperMode.ANSWER,
            questions = ArrayList<ExamQuestion>().apply {
                addAll(questions)
            },
            loadType = 1
        )
        navToExamAnswer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the activity-scoped exam state when the result page is destroyed.
        examViewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        // Releases the player on every resume; playerControl must already be set, as the !! throws
        // on null.
        AppHolder.playerControl!!.release()
    }

}
