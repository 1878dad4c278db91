/*
 * Tests the exam paper flow against an ApiServer started for each test: categories, loading a
 * paper's questions, the answer-sheet and scoring rules of ExamStartViewModel, hand-in, and the
 * history and error book. firstSubject() loads the categories, keeps only the first subject of the
 * first N5 paper and returns that paper with its questions; the tests then set answers on these
 * question objects and pass them on. handIn() hands the paper in through ExamPaperHistoryViewModel
 * and returns the record that is kept. A single shared ArrayList carries the answers, so changes
 * to it show in every view model that received it.
 */
package com.zenlazo.learn.app.exam

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.exam.paper.category.ExamPaperCategoryFragment
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookViewModel
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerState
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** Exam papers (J13): categories, taking a subject test, the answer sheet, the hand-in and its history. */
@RunWith(RobolectricTestRunner::class)
class ExamPaperTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    /** The first N5 paper with only its first subject chosen, and that subject's questions. */
    private fun firstSubject(): Pair<ExamPaper, ArrayList<ExamQuestion>> {
        val papers = ExamPaperViewModel()
        papers.getExamPaperCategory(false)
        val categories = (await(papers.examPaperCategories) { it !is ResultState.Loading } as ResultState.Success).data
        // Fixes both the levels and their order, since the paper is taken from index 0.
        assertEquals(listOf("N5", "N4"), categories.map { it.name })
        val paper = categories[0].list[0]
        // Only the first of the paper's three items stays selected, so just that subject's
        // questions count.
        paper.items[0].selected = true
        paper.items[1].selected = false
        paper.items[2].selected = false
        papers.getExamQuestionList(paper.objectId, "0")
        val questions = (await(papers.examQuestions) { it !is ResultState.Loading } as ResultState.Success).data
        return paper to questions
    }

    private fun handIn(paper: ExamPaper, questions: ArrayList<ExamQuestion>, history: ExamPaperHistoryViewModel) =
        history.run {
            // The start time is in seconds, 60 s before now.
            addPaperHistory(paper, questions, ExamPaperMode.EXAM, System.currentTimeMillis() / 1000 - 60)
            (await(addPaperHistoryResult) { it !is ResultState.Loading } as ResultState.Success).data
        }

    @Test
    fun theExamTabOpensThePaperBankWithItsLevels() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        // Menu item 2, the third tab, is the exam tab.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.run { selectedItemId = menu.getItem(2).itemId }
        Harness.idle()
        main.findViewById<View>(R.id.layout_paper)!!.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is ExamPaperCategoryFragment })
        val bank = host.childFragmentManager.primaryNavigationFragment as ExamPaperCategoryFragment
        // Waits until the fragment's titles show both levels, in order.
        assertTrue(Harness.until { bank.categoryTitles == listOf("N5", "N4") })
    }

    @Test
    fun aSubjectTestIsTakenHandedInScoredAndKeptInTheHistory() {
        val (paper, questions) = firstSubject()
        val start = ExamStartViewModel()
        start.load(paper, ExamPaperMode.EXAM, questions, 1)
        assertEquals(Pair(20, 0), start.durations)
        start.choiceQuestions[0].answer = "0"
        start.choiceQuestions[1].answer = "3"
        // Two of the three questions carry an answer, so 1 is unanswered.
        assertEquals(1, start.getUnansweredCount(start.choiceQuestions))

        val history = ExamPaperHistoryViewModel()
        val record = handIn(paper, questions, history)
        // Each question is worth 2: three questions make 6, and the one right answer makes 2,
        // which does not pass.
        assertEquals(2f, record.score)
        assertEquals(6f, record.totalScore)
        assertFalse(record.pass)
        // The subtitle joins the mode label and the chosen subject, with two spaces between them.
        assertEquals("考试模式  文字・语汇", record.subtitle)

        history.getPaperHistoryData(paper.objectId, true)
        // The history lists exactly this one record.
        assertEquals(listOf(record.objectId), await(history.historyPageState)!!.listData.map { it.objectId })
    }

    @Test
    fun theAnswerSheetGroupsByCategoryAndOnlyExerciseModeJudgesAnswers() {
        val (paper, questions) = firstSubject()
        val start = ExamStartViewModel()
        start.load(paper, ExamPaperMode.EXERCISE, questions, 1)
        questions[0].answer = "0"
        questions[1].answer = "0"
        start.buildAnswerSections(questions)
        // One sheet per question category, in order.
        assertEquals(listOf("文字・语汇", "语法"), start.answerSheets.map { it.cType })
        assertEquals(listOf("动词", "汉字"), start.answerSheets[0].sections.map { it.sectionType })
        // Flattened in question order: answer "0" is right for the first question and wrong for
        // the second, and the third is unanswered.
        assertEquals(listOf(ExamAnswerState.CORRECT, ExamAnswerState.ERROR, ExamAnswerState.NOT),
            start.answerSheets.flatMap { s -> s.sections.flatMap { it.singles.map { c -> c.state } } })

        questions[1].mode = ExamPaperMode.EXAM
        // In EXAM mode an answered question only reads DONE, never right or wrong.
        assertEquals(ExamAnswerState.DONE, ExamStartViewModel.getAnswerState(questions[1]))
    }

    @Test
    fun answerModeRevealsTheRightOptionOfEveryQuestion() {
        val (paper, questions) = firstSubject()
        val start = ExamStartViewModel()
        start.load(paper, ExamPaperMode.ANSWER, questions, 1)
        assertTrue(questions.all { it.showRightAnswer })
        // ANSWER mode selects each question's right option: 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), questions.map { it.currentSelectedOption })
    }

    @Test
    fun aHandedInPaperReopensWithItsAnswersAndCanBeDeleted() {
        val (paper, questions) = firstSubject()
        questions[0].answer = "1"
        val history = ExamPaperHistoryViewModel()
        val record = handIn(paper, questions, history)

        history.getPaperHistoryExamQuestion(record.objectId)
        val report = (await(history.examQuestionResult) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals(paper.objectId, report.paper.objectId)
        // Only the first question was answered, so the other answers come back null.
        assertEquals(listOf("1", null, null), report.list.map { it.answer })

        history.deletePaperHistory(hashMapOf("historyId" to record.objectId), record)
        assertEquals(record, await(history.deletedHistory))
        history.getPaperHistoryData(paper.objectId, true)
        // isFirstEmpty: the first page of the history is empty after the delete.
        assertTrue(await(history.historyPageState)!!.isFirstEmpty)
    }

    @Test
    fun aRandomTestWithNoWrongAnswerSendsNothingAndItsWrongAnswersFillTheErrorBook() {
        val (_, questions) = firstSubject()
        val history = ExamPaperHistoryViewModel()
        questions[0].answer = "0"
        history.addPaperRandomError(questions)
        // Read without awaiting: with no wrong answer, Success is set at once.
        assertTrue(history.randomErrorResult.value is ResultState.Success)

        questions[1].answer = "3"
        // Cleared so that the await below sees the new result and not the old Success.
        history.randomErrorResult.value = null
        history.addPaperRandomError(questions)
        assertTrue(await(history.randomErrorResult) { it !is ResultState.Loading } is ResultState.Success)
        val books = ExamQuestionErrorBookViewModel()
        books.loadUserBooks(true)
        // The one wrong answer makes one error-book entry.
        assertEquals(listOf(1), await(books.bookListResult)!!.listData.map { it.num })
    }
}
