/*
 * Holds the state of one exam session: the loaded paper and its questions, the split into two
 * question groups for EXAM mode, the single answer record, the restore position and the answer
 * sheet. load must run first; it resets state, restores saved answers into the questions when
 * loadType is 0, and computes the durations and the pending position. While the user answers,
 * saveAnswer writes into the answer record. buildAnswerSections, calculateProgress and
 * getUnansweredCount read the questions' answers to build the sheet and the counts. The companion
 * functions grade and reveal single items, and prepareAnswerMode uses revealRightAnswer too.
 */
package com.zenlazo.learn.app.exam.start

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerRecord
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheet
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSecond
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.common.util.applyPaperMode

class ExamStartViewModel : BaseViewModel() {

    //相关变量
    var startTime: Long = 0
    //试卷模式
    var paperMode = ExamPaperMode.EXAM
    //当前试卷
    var paper: ExamPaper? = null
    //所有题目
    var questions = ArrayList<ExamQuestion>()
    //选择题目
    val choiceQuestions = ArrayList<ExamQuestion>()
    //其它题目
    val otherQuestions = ArrayList<ExamQuestion>()
    //答题记录
    var answerRecords: SolifyArrayList<ExamAnswerRecord>? = null
    //记录位置
    var pendingPosition: ExamAnswerSheetSingle? = null

    /**
     * With 0, answers are restored and saved. Any other value makes load skip restoring and makes
     * saveAnswer do nothing.
     */
    var loadType = 0

    /**
     * Only load in EXAM mode assigns this, as (total selected duration minus omitted part, omitted
     * part); reset leaves it as it is.
     */
    var durations: Pair<Int, Int> = Pair(0, 0)
    val pendingQuestions = ArrayList<ExamQuestion>()

    /**
     * Keeps at most one record: it reuses the first record or creates a new one, moves its last
     * position to questionId and questionItemId, then replaces the list contents with it. Example:
     * questionItemId "" and questionId "q1" store the answer under "q1". An empty answer leaves
     * any earlier answer in place.
     */
    fun saveAnswer(questionId: String, questionItemId: String, answer: String, isPractice: Boolean = false, inCorrect: Boolean = false) {
        if (loadType != 0) return
        val currentANswerRecords = answerRecords ?: return
        val currentAnswerRecord: ExamAnswerRecord = if (currentANswerRecords.isEmpty()) {
            val record = ExamAnswerRecord(
                paper?.objectId ?: "",
                "",
                0f,
                0,
                0,
                questionId,
                questionItemId,
                hashMapOf(),
                arrayListOf()
            )
            record
        } else {
            currentANswerRecords[0]
                    .apply {
                        this.id = paper?.objectId ?: ""
                        this.questionId = questionId
                        this.questionItemId = questionItemId
                    }
        }
        val id = questionItemId.ifEmpty { questionId }
        if (answer.isNotEmpty()) {
            currentAnswerRecord.answer[id] = answer
        }
        // Marks the item id, and also the question id when inCorrect is set. load reads these back
        // as showRightAnswer in EXERCISE mode.
        if (isPractice) {
            currentAnswerRecord.practice.add(id)
            if (inCorrect) {
                currentAnswerRecord.practice.add(questionId)
            }
        }

        currentANswerRecords.clear()
        currentANswerRecords.add(currentAnswerRecord)
    }

    /** Drops the locally saved answer progress once the paper has been handed in. */
    fun clearState() {
        answerRecords?.clear()
    }

    /**
     * Leaves loadType, durations, pendingQuestions and answerSheets untouched; load sets loadType
     * itself afterwards.
     */
    fun reset() {
        startTime = 0L
        paperMode = ExamPaperMode.EXAM
        paper = null
        questions.clear()
        choiceQuestions.clear()
        otherQuestions.clear()
        answerRecords = null
        pendingPosition = null
    }

    /**
     * 加载试卷
     * @param paper 试卷
     * @param paperMode 模式
     * @param questions 题目列表
     * @param loadType 加载类型，非0时不恢复答题状态
     */
    fun load(paper: ExamPaper, paperMode: ExamPaperMode, questions: ArrayList<ExamQuestion>, loadType: Int) {
        reset()
        this.paper = paper
        this.paperMode = paperMode
        this.questions = questions
        // Start time in whole seconds since the epoch.
        this.startTime = System.currentTimeMillis() / 1000
        this.loadType = loadType
        val userId = UserSession.getCurrentUserId()
        //答题记录
        val answerRecords = SolifyArrayList<ExamAnswerRecord>("key_exam_answer_record" + paper.objectId + userId, 1)
        this.answerRecords = answerRecords
        //答题信息
        val answers = if (answerRecords.isEmpty()) HashMap() else (answerRecords[0].answer ?: HashMap())
        val practice = if (answerRecords.isEmpty()) ArrayList() else (answerRecords[0].practice ?: ArrayList())
        // Every question goes through the group split (EXAM only), then the answer restore
        // (loadType 0 only), then applyPaperMode.
        for (question in questions) {
            if (paperMode == ExamPaperMode.EXAM) {
                // Titles with one of these five keywords put type 2 questions into
                // choiceQuestions. All other titles put every type except 2 there.
                if (paper.title.contains("高考") || paper.title.contains("四级") || paper.title.contains("六级") || paper.title.contains("专四") || paper.title.contains("专八")) {
                    if (question.type == 2)
                        choiceQuestions.add(question)
                    else
                        otherQuestions.add(question)
                } else {
                    if (question.type != 2)
                        choiceQuestions.add(question)
                    else
                        otherQuestions.add(question)
                }
            }
            // Answers are looked up by objectId, for the question and for each of its items; an id
            // that is not found gives null.
            if (loadType == 0) {
                question.answer = answers[question.objectId]
                if (paperMode == ExamPaperMode.EXERCISE) {
                    question.showRightAnswer = practice.contains(question.objectId)
                }
                question.items?.forEach {
                    it.answer = answers[it.objectId]
                    if (paperMode == ExamPaperMode.EXERCISE) {
                        it.showRightAnswer = practice.contains(it.objectId)
                    }
                }
            }
            applyPaperMode(question, paperMode)
        }
        if (paperMode == ExamPaperMode.EXAM) {
            // Example: selected item durations 30, 20 and 40 with a title that matches the first
            // keyword set give omissions 30 (the first item) and durations (60, 30). A title
            // containing "N" takes the last item instead, giving (50, 40). Any other title gives
            // (90, 0).
            val duration = paper.items.sumOf { if (it.selected) it.duration else 0 }
            val omissions = if (paper.title.contains("高考") || paper.title.contains("四级") || paper.title.contains("六级") || paper.title.contains("专四") || paper.title.contains("专八")) {
                paper.items[0].let {
                    if (it.selected) it.duration else 0
                }
            } else if (paper.title.contains("N") || paper.title.contains("A-C") || paper.title.contains("D-E") || paper.title.contains("F-G")) {
                paper.items[paper.items.size - 1].let {
                    if (it.selected) it.duration else 0
                }
            } else {
                0
            }
            durations = Pair(duration - omissions, omissions)
            LogUtil.log("language duration = ${durations.first} listening duration = ${durations.second}")
            // If the split left no choice questions, all questions move into that group, so it is
            // never empty while there are questions.
            if (choiceQuestions.isEmpty()) {
                choiceQuestions.addAll(otherQuestions)
                otherQuestions.clear()
            }
        } else if (paperMode == ExamPaperMode.ANSWER) {
            prepareAnswerMode()
        }
        pendingPosition = null
        // The last saved position is restored only outside ANSWER mode and only when answers were
        // restored. In EXAM mode the index refers to choiceQuestions.
        if (paperMode != ExamPaperMode.ANSWER && loadType == 0) {
            val questions = if (paperMode == ExamPaperMode.EXAM) choiceQuestions else questions
            if (this.answerRecords != null && this.answerRecords!!.isNotEmpty()) {
                val record = this.answerRecords!![0]
                var current = -1
                var itemId = -1
                for (i in questions.indices) {
                    if (questions[i].objectId == record.questionId) {
                        current = i
                        val items = questions[i].items
                        if (items != null) {
                            // There is no break here, so the last item with a matching id wins.
                            // itemId stays -1 when no item matches or the question has no items.
                            for (j in items.indices) {
                                if (items[j].objectId == record.questionItemId) {
                                    itemId = j
                                }
                            }
                        }
                        break
                    }
                }
                if (current >= 0) {
                    // Example: a record that points at the fourth question and its second item
                    // gives current 3 and itemId 1.
                    this.pendingPosition = ExamAnswerSheetSingle("", current, itemId, questions[current].mode, ExamAnswerState.NOT, questions[current].type)
                }
            }
        }
    }

    /**
     * 准备答案模式
     */
    fun prepareAnswerMode() {
        // Rewinds each question's audio, inner page and scroll to 0 and switches it to ANSWER
        // mode. A type 0 question is revealed as itself; other types are revealed through their
        // items.
        for (question in questions) {
            question.audioPosition = 0
            question.currentItem = 0
            question.currentScrollY = 0
            question.mode = ExamPaperMode.ANSWER
            if (question.type == 0) {
                revealRightAnswer(question)
            } else {
                question.items?.forEach { item ->
                    item.mode = ExamPaperMode.ANSWER
                    revealRightAnswer(item)
                }
            }
        }
    }

    //答题卡
    val answerSheets = ArrayList<ExamAnswerSheet>()

    /** The answerable items of a question: itself for type 0, else its inner items. */
    private fun answerItems(question: ExamQuestion): List<ExamQuestionItem> =
        if (question.type == 0) listOf(question) else question.items ?: emptyList()

    /**
     * Rebuilds the answer sheet from [list]: one block per first-level category, one section per
     * second-level category, one cell per answerable item.
     */
    fun buildAnswerSections(list: List<ExamQuestion>) {
        // Blocks and sections are found by linear search, so they appear in the order in which
        // their types first occur. Each cell stores the question's index in list and the item's
        // index within that question; for example, the second item of list[5] becomes (5, 1).
        answerSheets.clear()
        list.forEachIndexed { index, question ->
            val sheet = answerSheets.find { it.cType == question.cType }
                ?: ExamAnswerSheet(question.cType, arrayListOf()).also { answerSheets.add(it) }
            val section = sheet.sections.find { it.sectionType == question.sType }
                ?: ExamAnswerSheetSecond(question.sType, arrayListOf()).also { sheet.sections.add(it) }
            answerItems(question).forEachIndexed { sIndex, item ->
                section.singles.add(ExamAnswerSheetSingle(item.originNo, index, sIndex, item.mode, getAnswerState(item), question.type))
            }
        }
    }

    /** Answered and total answerable items of [list]; types 3 and 4 are not counted. */
    fun calculateProgress(list: List<ExamQuestion>): Pair<Int, Int> {
        // Example: an answered type 0 question, a type 1 question with one of three items
        // answered, and a type 3 question give (2, 4).
        val items = list.filter { it.type != 3 && it.type != 4 }.flatMap { answerItems(it) }
        return Pair(items.count { !it.answer.isNullOrEmpty() }, items.size)
    }

    /**
     * Total minus answered; the example above gives 2.
     */
    fun getUnansweredCount(list: List<ExamQuestion>): Int =
        calculateProgress(list).let { it.second - it.first }

    companion object {

        /**
         * A null or empty answer is NOT. In EXAM mode any answer is DONE, without grading.
         * Otherwise the answer string must equal rightAnswer exactly to be CORRECT, and anything
         * else is ERROR.
         */
        fun getAnswerState(item: ExamQuestionItem): ExamAnswerState {
            var state = ExamAnswerState.NOT
            if (!item.answer.isNullOrEmpty()) {
                state = if (item.mode == ExamPaperMode.EXAM) {
                    ExamAnswerState.DONE
                } else if (item.rightAnswer == item.answer) {
                    ExamAnswerState.CORRECT
                } else {
                    ExamAnswerState.ERROR
                }
            }
            return state
        }

        /**
         * Always turns on showRightAnswer, but only preselects an option when none is selected
         * (-1). A rightAnswer of "2" with four options selects index 2. A non-numeric value throws
         * and is ignored, and an out-of-range index changes nothing.
         */
        fun revealRightAnswer(item: ExamQuestionItem) {
            item.showRightAnswer = true
            if (item.currentSelectedOption == -1) {
                val options = item.options
                if (options != null && item.rightAnswer.isNotEmpty()) {
                    try {
                        // the right answer is the zero-based index of the correct option
                        val index = item.rightAnswer.toInt()
                        if (index in 0 until options.size) {
                            item.currentSelectedOption = index
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

    }

}
