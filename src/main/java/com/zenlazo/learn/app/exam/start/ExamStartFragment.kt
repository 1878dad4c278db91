/*
 * Runs one exam-paper session: questions are paged in a ViewPager, answers go into the
 * activity-scoped ExamStartViewModel, and submitting saves a history record through the history
 * view model before opening the result screen. In EXAM mode the paper can run in two sections:
 * choiceQuestions first, then otherQuestions swapped into a new adapter once, each with its own
 * countdown from durations and, for a section whose first question is type 2, paper audio. Page
 * jumps go through appViewModel.answerSheetSingle: answering or the answer sheet posts an entry
 * and one observer moves the pager. The observers read pagerAdapter, so they rely on initView
 * having created it before any of them fire.
 */
package com.zenlazo.learn.app.exam.start

import androidx.activity.OnBackPressedCallback
import com.zenlazo.learn.app.common.network.mediaUrl
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.player.service.AppHolder
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navigateToRoute
import com.zenlazo.learn.app.common.ext.navToExamAnswerSheet
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView.Companion.start
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperMode.ANSWER
import com.zenlazo.learn.app.exam.common.ExamPaperMode.EXAM
import com.zenlazo.learn.app.exam.common.ExamPaperMode.EXERCISE
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionCallbacks
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailObserver
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailViewModel
import com.zenlazo.learn.app.exam.detail.showSnackbar
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamStartBinding
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * The superclass is fixed to ExamPaperHistoryViewModel and FragmentExamStartBinding, so viewModel
 * here is always the history view model used for saving records and wrong questions.
 */
@Suppress("UNCHECKED_CAST")
open class ExamStartFragment<VM : BaseViewModel,VB : ViewBinding>
    : BaseVbFragment<ExamPaperHistoryViewModel,FragmentExamStartBinding>() {

    /**
     * Activity-scoped, so the paper, mode, question lists and answers are shared with other
     * fragments of the same activity, such as the answer sheet.
     */
    private val activityViewModel : ExamStartViewModel by activityViewModels()

    /**
     * Fragment-scoped; collect and note results for the shown questions arrive through this
     * instance.
     */
    private val detailViewModel : ExamQuestionDetailViewModel by viewModels()

    /**
     * Replaced by initPagerAdapter whenever the shown section changes; reading it before
     * initView's first call throws.
     */
    private lateinit var pagerAdapter : ExamPagerAdapter

    /**
     * Becomes true once, when the second EXAM section replaces the first, so the next submit saves
     * history instead of switching sections again.
     */
    private var partialExamStarted = false

    /**
     * Kept so onDestroy can dismiss a snackbar that is still showing.
     */
    private var snackbar: Snackbar? = null

    companion object {
        fun exit(fragment: ExamStartFragment<*, *>) {
            val examVm = fragment.getExamViewModel()
            // First case: a resumed fragment that is not in ANSWER mode and has loadType 0 asks
            // for confirmation and leaves only on the positive button.
            if (fragment.isResumed && examVm.paperMode != ANSWER && examVm.loadType == 0) {
                fragment.showConfirmDialogWithDefaults(
                    message = "退出将在本地保存当前做题记录，考试模式中途退出会丢失考试进度，确认退出吗？",
                    negativeButtonText = "继续做题",
                    positiveButtonText = "退出",
                    positiveAction = { fragment.findNavController().navigateUp() },
                )
                return
            }
            if (fragment.isResumed) {
                val paper = examVm.paper
                if (paper != null) {
                    // Only an empty objectId takes this branch; a null objectId makes the check
                    // false and falls through to the plain navigateUp.
                    if (paper.objectId?.isEmpty() == true) {
                        if (examVm.paperMode == ANSWER) {
                            fragment.showConfirmDialogWithDefaults(
                                message = "随机测试记录不保存，确认退出吗？",
                                negativeButtonText = "继续做题",
                                positiveButtonText = "直接退出",
                                positiveAction = { fragment.findNavController().navigateUp() },
                            )
                        } else {
                            // The negative button saves the questions as random-test errors;
                            // leaving then happens in the randomErrorResult observer, and only if
                            // that save succeeds.
                            fragment.showConfirmDialogWithDefaults(
                                message = "随机测试记录不保存，确认退出吗？",
                                negativeButtonText = "保存错题",
                                negativeAction = {
                                    val vm = fragment.viewModel
                                    vm.addPaperRandomError(fragment.getExamViewModel().questions)
                                },
                                positiveButtonText = "直接退出",
                                positiveAction = { fragment.findNavController().navigateUp() },
                            )
                        }
                        // Returning here keeps the final navigateUp from running while the dialog
                        // is open.
                        return
                    }
                }
            }
            // Reached when the fragment is not resumed, the paper is null, or neither dialog
            // applies.
            fragment.findNavController().navigateUp()
        }

        /**
         * Does nothing when no paper is loaded; the saved result comes back through
         * addPaperHistoryResult, which navigates on success.
         */
        fun saveHistory(fragment: ExamStartFragment<*, *>) {
            val examVm = fragment.getExamViewModel()
            val historyVm = fragment.viewModel
            val paper = examVm.paper
            if (paper != null) {
                historyVm.addPaperHistory(
                    paper = paper,
                    questions = examVm.questions,
                    mode = examVm.paperMode,
                    startTime = examVm.startTime
                )
            }
        }
    }

    fun getExamViewModel() : ExamStartViewModel = activityViewModel

    override fun createObserver(){

        // Collect and note updates are matched by objectId against the full question list, not
        // only the current section; only the first match changes before the adapter rebinds.
        ExamQuestionDetailObserver.createObserver(
            viewLifecycleOwner,
            detailViewModel,
            collectToggle = { collectAction ->
                for (question in getExamViewModel().questions) {
                    if (question.objectId == collectAction.id) {
                        question.collect = collectAction.collect
                        question.collectDef = collectAction.collectDef
                        break
                    }
                }
                LogUtil.log("collectAction $collectAction.id")
                pagerAdapter.notifyDataSetChanged()
            },
            noteAction = { noteAction ->
                for (question in getExamViewModel().questions) {
                    if (question.objectId == noteAction.id) {
                        question.note = noteAction.note
                        break
                    }
                }
                LogUtil.log("noteAction $noteAction.id")
                pagerAdapter.notifyDataSetChanged()
            },
            showSnackbar = { question ->
                snackbar = showSnackbar(binding.viewPager, question)
            },
        )

        // On success, stored answer records are emptied, the result is cached, and the result
        // screen opens with 0 and the result; errors only show a toast and keep the user on the
        // paper.
        viewModel.addPaperHistoryResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = { result ->
                    getExamViewModel().answerRecords?.let { list ->
                        if (list.isNotEmpty()) {
                            // Removing the list from itself empties it.
                            list.removeAll(list)
                        }
                    }
                    viewModel.addPaperHistoryCache(result)
                    navToExamResult(0, result)
                },
                onError = { error ->
                    showFragmentToast(error.errorMsg)
                },
            )
        }

        // The screen is left only after random-test errors are saved; a failure keeps the user
        // here with a toast.
        viewModel.randomErrorResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                onSuccess = {
                    findNavController().navigateUp()
                },
                onError = { error ->
                    showFragmentToast(error.errorMsg)
                }
            )
        }

        appViewModel.routeEvent.observe(viewLifecycleOwner) {
            navigateToRoute(it)
        }

        // Requests outside the current section are ignored. Example: with 3 questions, index 3
        // returns early, while index 2 moves to the last page.
        appViewModel.answerSheetSingle.observe(viewLifecycleOwner) { answerSingle ->
            if (answerSingle.index < 0 || answerSingle.index >= pagerAdapter.questions.size) return@observe
            val currentQuestion = pagerAdapter.questions[answerSingle.index]

            currentQuestion.items?.let { list ->
                if (answerSingle.sIndex in list.indices) {
                    currentQuestion.currentItem = answerSingle.sIndex
                }
            }

            // The page is moved first and the adapter is then refreshed so the new currentItem is
            // drawn.
            binding.viewPager.currentItem = answerSingle.index
            pagerAdapter.notifyDataSetChanged()
        }

        // The double-bang throws if no player control is set. Playback states only matter in EXAM
        // mode, where IDLE or PAUSE hides the audio progress view.
        AppHolder.playerControl!!.playbackState.observe(viewLifecycleOwner) { playback ->
            if (getExamViewModel().paperMode == EXAM) {
                when (playback.state) {
                    "IDLE", "PAUSE" -> {
                        LogUtil.log("ExamStartFragment IDLE 听力播放完成")
                        binding.progressAudio.hide()
                    }
                    "ERROR" -> {
                        showFragmentToast("听力播放失败")
                    }
                    else -> {}
                }
            }
        }

        // A stored pendingPosition is replayed through the same observer as an answer-sheet jump,
        // so it gets the same range checks.
        getExamViewModel().pendingPosition?.let {
            appViewModel.answerSheetSingle.value = it
        }
    }


    override fun initView() {

        // Registered with this fragment as owner, so the callback goes away with the fragment; the
        // system back and the on-screen back button both go through exit.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exit(this@ExamStartFragment)
            }
        })

        binding.buttonBack.setOnClick {
            exit(this@ExamStartFragment)
        }

        // 初始化ViewPager
        initPagerAdapter(
            if (getExamViewModel().paperMode == EXAM) getExamViewModel().choiceQuestions
            else getExamViewModel().questions,
            getExamViewModel().paperMode
        )

        // The listener gets this fragment so page changes can be handled with the fragment's
        // state.
        binding.viewPager.addOnPageChangeListener(ExamPageChangeListener(this))

        binding.buttonSheet.setOnClick {  //答题卡
            // Answer sections are built only from the section currently in the adapter.
            getExamViewModel().buildAnswerSections(pagerAdapter.questions)
            navToExamAnswerSheet()
        }

        binding.textSubmit.setOnClick {
            // Example: 0 unanswered in EXAM mode with otherQuestions left and the second section
            // not started asks whether to continue into the next part; that part is named as
            // listening when the first other question has type 2.
            val unansweredCount: Int = getExamViewModel().getUnansweredCount(pagerAdapter.questions)
            val examType = "语言文字、阅读等"
            val message = if (unansweredCount == 0) {
                if (getExamViewModel().paperMode == EXAM
                    && getExamViewModel().otherQuestions.isNotEmpty()
                    && !partialExamStarted) {
                    "是否继续交卷进入${if (getExamViewModel().otherQuestions[0].type == 2) "听力" else examType}部分考试？"
                } else {
                    "是否继续交卷？"
                }
            } else if (getExamViewModel().paperMode == EXAM && getExamViewModel().otherQuestions.isNotEmpty()) {
                if (partialExamStarted) {
                    "有${unansweredCount}道题未完成，是否继续交卷？"
                } else {
                    "有${unansweredCount}道题未完成，是否继续交卷进入${if (getExamViewModel().otherQuestions[0].type == 2) "听力" else examType}部分考试？"
                }
            } else {
                "有${unansweredCount}道题未完成，是否继续交卷？"
            }

            // The negative button is labeled submit and carries the action; the positive button is
            // cancel and only closes the dialog.
            this.showConfirmDialogWithDefaults(
                message = message,
                negativeButtonText = "交卷",
                negativeAction = {
                    //如果有部分考题，那么进入部分考题测试
                    if (getExamViewModel().paperMode == EXAM
                        && getExamViewModel().otherQuestions.isNotEmpty()
                        && !partialExamStarted) {
                        // The flag is set before the adapter is rebuilt so the second section's
                        // submit goes to saveHistory.
                        partialExamStarted = true
                        initPagerAdapter(getExamViewModel().otherQuestions, getExamViewModel().paperMode)
                    } else { //保存考试记录
                        saveHistory(this)
                    }
                },
                positiveButtonText = "取消",
            )
        }

        //全部或者进度
        when {
            // ANSWER mode hides both submit and progress; EXERCISE with loadType 1 shows only
            // progress; every other case shows both.
            getExamViewModel().paperMode == ANSWER -> {
                binding.textSubmit.hide() // 完全隐藏
                binding.textDoneAndAll.hide() // 完全隐藏
            }
            getExamViewModel().paperMode == EXERCISE && getExamViewModel().loadType == 1 -> {
                binding.textSubmit.hide() // 完全隐藏
                binding.textDoneAndAll.show() // 显示"完成/总数"
            }
            else -> {
                binding.textSubmit.show() // 显示提交按钮
                binding.textDoneAndAll.show() // 显示"完成/总数"
            }
        }
    }

    //填空 、 选择决策
    private fun onQuestionAnswered(question: ExamQuestion) {
        // A DONE entry for the next page is posted only if that page exists; on the last page
        // nothing is posted and the pager stays.
        val nextIndex = binding.viewPager.currentItem + 1
        val questionsList = pagerAdapter.questions
        if (nextIndex < questionsList.size) {
            appViewModel.answerSheetSingle.value = ExamAnswerSheetSingle(
                originNo = question.originNo,
                index = binding.viewPager.currentItem + 1,
                sIndex = 0,
                mode = question.mode,
                state = ExamAnswerState.DONE,
                questionType = question.type
            )
        }
    }

    /**
     * Builds the callbacks and adapter for one section and then sets up the countdown and audio
     * for EXAM mode.
     */
    private fun initPagerAdapter(list: ArrayList<ExamQuestion>, mode: ExamPaperMode) {
        val examCallbacks = ExamQuestionCallbacks(
            host = this,
            viewModel = detailViewModel,
            onPrimaryAction = { question, selectedIndex ->
                if (question.mode == EXAM || question.mode == EXERCISE) {
                    if (question.type == 0) {
                        if (question.mode == EXAM) {
                            onQuestionAnswered(question)
                        }
                        getExamViewModel().saveAnswer(
                            question.objectId,
                            "",
                            question.answer?:""
                        )
                    } else if (question.type == 1 || question.type == 2) {
                        // In EXAM mode the flow moves to the next sub-item on the same page.
                        // Example: 3 items with selectedIndex 1 posts sIndex 2, and selectedIndex
                        // 2 moves on to the next page.
                        if (question.mode == EXAM) {
                            LogUtil.log("当前二级Index = $selectedIndex")
                            question.items?.let { items ->
                                if (selectedIndex + 1 < items.size) {
                                    appViewModel.answerSheetSingle.value = ExamAnswerSheetSingle(
                                        originNo = question.originNo,
                                        index = binding.viewPager.currentItem,
                                        sIndex = selectedIndex + 1,
                                        mode = question.mode,
                                        state = ExamAnswerState.DONE,
                                        questionType = question.type
                                    )
                                } else {
                                    onQuestionAnswered(question)
                                }
                            }
                        }
                        // Only the upper bound of selectedIndex is checked before the selected
                        // item's id and answer are stored.
                        question.items?.let { items ->
                            if (selectedIndex < items.size) {
                                getExamViewModel().saveAnswer(
                                    question.objectId,
                                    items[selectedIndex].objectId,
                                    items[selectedIndex].answer?:""
                                )
                            }
                        }
                    }
                }
                updateProgressText()
            },
            onSecondaryAction = { question, selectedIndex ->
                if (question.mode == EXERCISE) {
                    if (question.type == 0) {
                        getExamViewModel().saveAnswer(
                            question.objectId,
                            "",
                            "",
                            false
                        )
                    } else if (question.type == 1 || question.type == 2) {
                        question.items?.let { items ->
                            if (selectedIndex < items.size) {
                                val isAllAnswerRight = items.all { it.showRightAnswer }
                                getExamViewModel().saveAnswer(
                                    question.objectId,
                                    items[selectedIndex].objectId,
                                    "",
                                    true,
                                    isAllAnswerRight
                                )
                            }
                        }
                    }
                }
            },
        )

        // A new adapter is created on every call, and progress is recomputed from it before it is
        // attached.
        pagerAdapter = ExamPagerAdapter(list, examCallbacks)
        updateProgressText()
        binding.apply {
            viewPager.adapter = pagerAdapter
            if (mode == EXAM) {
                if (list.isNotEmpty()) {
                    // The first question's type picks the duration: type 2 uses durations.second,
                    // any other type uses durations.first.
                    val isListeningOnly = list[0].type == 2
                    val currentCountdown = if (isListeningOnly)
                        getExamViewModel().durations.second else getExamViewModel().durations.first
                    // With a duration of zero or less the timer is hidden and audio is neither
                    // started nor stopped.
                    if (currentCountdown > 0) {
                        textCountdown.show()
                        textCountdown.start(currentCountdown)
                        textCountdown.setListener(CountDownFinishListener())

                        if (isListeningOnly) {
                            progressAudio.hide()
                            // Audio plays at speed 1 only when the paper has a non-empty audio
                            // value; otherwise the progress view stays hidden.
                            getExamViewModel().paper?.apply {
                                if (!audio.isNullOrEmpty()) {
                                    AppHolder.playerControl!!.play(mediaUrl(audio))
                                    AppHolder.playerControl!!.setSpeed(1f)
                                    progressAudio.show()
                                } else {
                                    progressAudio.hide()
                                }
                            }
                        } else {
                            // A section that does not start with a type 2 question stops any audio
                            // left playing from earlier.
                            AppHolder.playerControl!!.stop()
                            progressAudio.hide()
                        }
                    } else {
                        textCountdown.hide()
                    }
                } else {
                    progressAudio.hide()
                    textCountdown.hide()
                }
            } else {
                progressAudio.hide()
                textCountdown.hide()
            }
        }
    }

    /**
     * The snackbar is dismissed and the player is stopped and released; the double-bang throws if
     * no player control is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
        AppHolder.playerControl!!.stop()
        AppHolder.playerControl!!.release()
    }

    private fun updateProgressText(){
        // The completed and total counts come from the current section only and are shown as, for
        // example, 3/10.
        val (completed, total) = getExamViewModel().calculateProgress(pagerAdapter.questions)
        val progressText = "${completed}/${total}"
        binding.textDoneAndAll.text = progressText
    }
}
