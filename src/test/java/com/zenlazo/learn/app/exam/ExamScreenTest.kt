/*
 * Runs the exam tab of the main activity under Robolectric, with a member signed in, and checks
 * the daily question, collect books, paper and random tests, and question search. Each test starts
 * in openTheExamTab and works from the activity and server it leaves in the two lateinit fields.
 * The private helpers find a view by its text and tap its row, and they assert where the nav
 * host's NavController has gone. Several tests build a fresh view model, such as
 * ExamPaperHistoryViewModel or ExamQuestionErrorBookViewModel, to check what a finished or
 * abandoned test left behind.
 */
package com.zenlazo.learn.app.exam

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookViewModel
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import com.zenlazo.learn.testing.Harness.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** Exam screens from the exam tab of the main screen, signed in as a member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExamScreenTest {

    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value: it looks up the nav host each time it is read, so it
     * follows the activity's current fragments.
     */
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    /**
     * The server starts before sign-in and membership are set up, and the activity launches only
     * after both, so its first screen sees a signed-in member.
     */
    @Before
    fun openTheExamTab() {
        server = Harness.startServer()
        Harness.signIn()
        Harness.becomeMember()
        main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        // Menu item index 2 is the third bottom tab, which the class takes as the exam tab;
        // setting selectedItemId switches tabs as a tap would.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.run { selectedItemId = menu.getItem(2).itemId }
        Harness.idle()
    }

    @After
    fun stop() = Harness.stop(server)

    private fun text(text: String): View {
        // Waits with the clock running for the text to appear anywhere under the window, and fails
        // with the text itself as the message.
        assertTrue(text, until(clockRuns = true) { Harness.withText(main.window.decorView, text) != null })
        // The lookup is repeated because the waiting lambda only returns a boolean, not the view
        // it found.
        return Harness.withText(main.window.decorView, text)!!
    }

    /** Taps the list row (or the view itself, outside a list) that shows [text]. */
    private fun tapText(text: String) {
        var view = text(text)
        // Climbs until the view is a direct child of a RecyclerView (a row), is clickable, or has
        // no View parent. For example, a TextView inside a list row's layout climbs to the row
        // itself.
        while (view.parent !is RecyclerView && view.parent is View && !view.isClickable) view = view.parent as View
        Harness.tap(view)
    }

    private fun opens(destination: Int) = assertTrue(until { nav.currentDestination?.id == destination })

    private fun stays(destination: Int) {
        opens(destination)
        // Five rounds of a 100 ms sleep and an idle give any late navigation about half a second
        // to happen before checking that nothing moved.
        repeat(5) { Thread.sleep(100); Harness.idle() }
        assertEquals(destination, nav.currentDestination?.id)
    }

    @Test
    fun theDailyQuestionShowsItsFourOptions() {
        val options = listOf(R.id.text_question_option1, R.id.text_question_option2, R.id.text_question_option3, R.id.text_question_option4)
            .map { main.findViewById<TextView>(it)!! }
        assertTrue(until { options[0].text.isNotEmpty() })
        // None of the options may carry 模拟试卷, the words of the paper titles in the paper bank.
        assertTrue(options.all { it.text.isNotEmpty() && !it.text.contains("模拟试卷") })
    }

    @Test
    fun aCollectBookAddedFromTheBookListShowsInIt() {
        // The first shown view with the collect layout's id is taken, so an off-screen copy is
        // never tapped.
        Harness.tap(Harness.shown(main.window.decorView).first { it.id == R.id.layout_collect })
        opens(R.id.examQuestionUserBookFragment)
        // Waiting for the default book's row first makes sure the list has loaded before 添加 is
        // tapped.
        text("默认收藏本")
        tapText("添加")
        // The note dialog is the latest one shown, and its own decor view holds the fields.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.findViewById<EditText>(R.id.edit_note).setText("N5 难题")
        Harness.tap(dialog.findViewById(R.id.text_submit))
        text("N5 难题")
        Harness.shown(main.window.decorView, "exam-collect-books")
    }

    @Test
    fun aTestTakenByTapsIsScoredKeptInTheHistoryAndErrorBookAndBackLeavesTheResult() {
        openN5Paper()
        // Only the first part (three questions): the reading and listening parts are unticked.
        untick(1, 2)
        Harness.tap(main.findViewById(R.id.button_start)!!)
        opens(R.id.examStartFragment)
        val progress = { main.findViewById<TextView>(R.id.text_done_and_all)!!.text.toString() }
        // The progress reads answered/all, here none of the three questions of the first part.
        assertEquals("0/3", progress())

        // Two right answers and one wrong: each answer moves on to the next question.
        tapText("たべます")
        assertEquals("1/3", progress())
        tapText("山")
        tapText("を")
        assertEquals("3/3", progress())
        Harness.shown(main.window.decorView, "exam-answered")
        // Submitting asks for confirmation; in this flow the dialog's negative button is the one
        // that goes on to the result.
        Harness.tap(main.findViewById(R.id.text_submit)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        opens(R.id.examResultFragment)
        // The part's row: its score of its total, two right, one wrong.
        listOf("4/6.0分", "答对：2", "答错：1").forEach { text(it) }
        Harness.shown(main.window.decorView, "exam-result")

        // A new view model reads the history of paper ep5a; the single record holds the score of 4
        // shown on the result.
        val history = ExamPaperHistoryViewModel()
        history.getPaperHistoryData("ep5a", true)
        assertEquals(listOf(4f), await(history.historyPageState)!!.listData.map { it.score })
        val errors = ExamQuestionErrorBookViewModel()
        errors.loadUserBooks(true)
        // The wait is for a non-empty book list; the one book counts 1 question, the one answered
        // wrong.
        assertEquals(listOf(1), await(errors.bookListResult) { it.listData.isNotEmpty() }!!.listData.map { it.num })

        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)!!
        // The navigation icon is the toolbar's only ImageButton, and single() fails if there is
        // not exactly one. Going back from the result lands on home, not on the paper screen.
        Harness.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single())
        opens(R.id.home_navigation)
    }

    /** The exam tab's paper bank, then the N5 paper's page of parts. */
    private fun openN5Paper() {
        Harness.tap(main.findViewById(R.id.layout_paper)!!)
        opens(R.id.paperFragment)
        tapText("N5 模拟试卷 第一回")
        opens(R.id.examPaperSubjectTestFragment)
    }

    private fun untick(vararg parts: Int) {
        // The part check boxes in the order they are shown, so index 0 is the first part;
        // performClick toggles a box.
        val boxes = Harness.shown(main.window.decorView).filterIsInstance<CompoundButton>().filter { it.id == R.id.check_subject }
        parts.forEach { boxes[it].performClick() }
    }

    /**
     * The same submit-and-confirm as in the tapped test; the trailing idle lets the next screen or
     * part settle.
     */
    private fun handIn() {
        Harness.tap(main.findViewById(R.id.text_submit)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        Harness.idle()
    }

    @Test
    fun thePapersWrittenAndListeningClocksMakeItsTimeAndTheListeningPartPlays() {
        openN5Paper()
        // The 40 minutes shown are the sum of the two clocks checked below, 30 written and 10
        // listening.
        text("考试时长 40分钟")
        Harness.tap(main.findViewById(R.id.button_start)!!)
        opens(R.id.examStartFragment)
        // A clock just started reads its minutes, or a second less once it has ticked.
        val clock = { main.findViewById<TextView>(R.id.text_countdown)!!.text.toString() }
        assertTrue(clock() in setOf("30:00", "29:59"))
        handIn()
        // Handing in the written part moves on to the listening part, whose own clock starts at
        // 10:00.
        assertTrue(clock() in setOf("10:00", "09:59"))
        text("二人は どこで 会いますか。")
        val player = app.player.service.AppHolder.playerControl!!
        // Playback starts by itself; the wait runs the clock until the shared player reports
        // PLAYING.
        assertTrue(until(clockRuns = true) { player.playbackState.value?.state == "PLAYING" })
        assertTrue(player.currentUrl()!!.endsWith("/static/exam-n5.mp3"))
        Harness.shown(main.window.decorView, "exam-listening")
    }

    @Test
    fun aQuestionAnsweredWrongIsCollectedFromItsAnalysis() {
        openN5Paper()
        // Only the reading part: one question of two items.
        untick(0, 2)
        Harness.tap(main.findViewById(R.id.button_start)!!)
        opens(R.id.examStartFragment)
        tapText("月よう日")
        handIn()
        opens(R.id.examResultFragment)
        // 错题解析 appears on the result only because an answer was wrong.
        tapText("错题解析")
        opens(R.id.examResultAnswerFragment)
        text("いつ こうえんへ 行きましたか。")
        // The star is looked up again each time, so the check reads the view that is on screen
        // after the tap.
        val collect = { Harness.shown(main.window.decorView).first { it.id == R.id.image_collect } }
        Harness.tap(collect())
        assertTrue(until(clockRuns = true) { collect().isSelected })
        Harness.shown(main.window.decorView, "exam-wrong-collected")
    }

    @Test
    fun aWrongAnswerOfARandomTestIsSavedToTheErrorBookOnLeaving() {
        Harness.tap(main.findViewById(R.id.layout_random)!!)
        opens(R.id.examPaperRandomTestFragment)
        tapText("选择")
        // The level picker opens from 选择 and N5 is chosen in it.
        tapText("N5")
        // Deleting the 1 of the count 10 would leave 0, which the field refuses.
        val count = main.findViewById<EditText>(R.id.edit_num)!!
        count.text.delete(0, 1)
        assertEquals("10", count.text.toString())
        Harness.tap(main.findViewById(R.id.button_start)!!)
        opens(R.id.examStartFragment)
        val progress = { main.findViewById<TextView>(R.id.text_done_and_all)!!.text.toString() }
        // Ten questions were asked for, but the test holds three.
        assertEquals("0/3", progress())
        // The questions come shuffled: a wrong option of whichever question shows first.
        tapText(listOf("のみます", "川", "を").first { Harness.withText(main.window.decorView, it) != null })
        assertEquals("1/3", progress())
        Harness.shown(main.window.decorView, "exam-random")

        // Leaving asks for confirmation, and the negative button both leaves and keeps the wrong
        // answer.
        Harness.tap(main.findViewById(R.id.button_back)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        opens(R.id.examPaperRandomTestFragment)
        val errors = ExamQuestionErrorBookViewModel()
        errors.loadUserBooks(true)
        // The one wrong answer shows up as a book of one question.
        assertEquals(listOf(1), await(errors.bookListResult) { it.listData.isNotEmpty() }!!.listData.map { it.num })
        // The test's questions are not handed out again on coming back.
        stays(R.id.examPaperRandomTestFragment)
    }

    @Test
    fun aTestLeftHalfwayStaysLeft() {
        openN5Paper()
        Harness.tap(main.findViewById(R.id.button_start)!!)
        opens(R.id.examStartFragment)
        Harness.tap(main.findViewById(R.id.button_back)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        stays(R.id.examPaperSubjectTestFragment)
    }

    /** The exam tab's search for [keyword], the found question titled [title], its translation, and back to the question. */
    private fun detailBackFromItsTranslation(keyword: String, title: String) {
        Harness.tap(Harness.shown(main.window.decorView).first { it.id == R.id.layout_search })
        opens(R.id.examQuestionSearchFragment)
        // Typing the keyword is enough to bring up results; no search button is tapped.
        main.findViewById<EditText>(R.id.editSearch)!!.setText(keyword)
        tapText(title)
        opens(R.id.examQuestionDetailFragment)
        tapText("查看翻译")
        opens(R.id.examQuestionTranslationFragment)
        // A system back, not the toolbar, returns from the translation to the detail.
        main.onBackPressedDispatcher.onBackPressed()
        opens(R.id.examQuestionDetailFragment)
    }

    @Test
    fun aFoundQuestionShowsOnceAfterItsTranslation() {
        detailBackFromItsTranslation("パン", "わたしは まいあさ パンを（　）。")
        text("わたしは まいあさ パンを（　）。")
        // Exactly one show-answer button: coming back from the translation must not add the
        // question's content a second time.
        assertEquals(1, Harness.shown(main.window.decorView, "exam-question-detail").count { it.id == R.id.button_show_answer })
    }

    @Test
    fun aListeningQuestionsPlayerStillShowsPlayingAfterItsTranslation() {
        detailBackFromItsTranslation("男の人と", "男の人と 女の人が 話しています。")
        // Looked up again on each read, so the icon checked is the one the screen now shows.
        val play = { Harness.shown(main.window.decorView).first { it.id == R.id.image_play } as android.widget.ImageView }
        // Two drawables from the same resource share a constantState, so comparing them tells that
        // the button switched to its pause icon.
        val pause = main.getDrawable(R.drawable.icon_pause)!!.constantState
        Harness.tap(play())
        assertTrue(until(clockRuns = true) { app.player.service.AppHolder.playerControl!!.playbackState.value?.state == "PLAYING" })
        assertTrue(until(clockRuns = true) { play().drawable?.constantState == pause })
        Harness.shown(main.window.decorView, "exam-question-audio")
    }
}
