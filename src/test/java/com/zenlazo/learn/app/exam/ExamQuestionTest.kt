/*
 * Tests question detail, collect books, notes, search and the error book through their view
 * models, against an ApiServer that each test starts and stops. search() wraps
 * ExamQuestionSearchViewModel: it sets the keyword, asks for the first page and awaits the result.
 * One test reaches the search screen through MainActivity and runs the main looper a second at a
 * time until the list holds the hit. Notes and book deletions are reported through the shared
 * appViewModel, so those results are awaited there rather than on the screen's view model.
 */
package com.zenlazo.learn.app.exam

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.result.ResultState
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.collect.book.ExamQuestionUserBookViewModel
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListViewModel
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailViewModel
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookViewModel
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListViewModel
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListViewModel
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchViewModel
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
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** Exam questions (J14): question detail, collect books, notes, search and the error book. */
@RunWith(RobolectricTestRunner::class)
class ExamQuestionTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    /**
     * A new view model per call, so no state is carried over from one search to the next.
     */
    private fun search(keyword: String) = ExamQuestionSearchViewModel().run {
        this.keyword = keyword
        search(true)
        await(searchResult)!!
    }

    @Test
    fun aFoundQuestionOpensWithItsTranslationAndIsCollectedIntoTheDefaultBook() {
        Harness.becomeMember()
        val found = search("パン").listData.single()
        val detail = ExamQuestionDetailViewModel()
        detail.search = found
        detail.loadQuestionDetail(0)
        val question = (await(detail.questionDetail) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("我每天早上吃面包。", question.translation)
        // Not yet collected before the collect call.
        assertFalse(question.collectDef)

        detail.collectQuestion(question)
        assertTrue(await(detail.collectState)!!.isSuccess)
        val books = ExamQuestionUserBookViewModel()
        books.getUserBookData()
        val book = await(books.listState)!!.listData.single()
        // Collecting adds to the one default book, which now counts 1.
        assertEquals(1, book.num)
        val list = ExamQuestionUserBookListViewModel()
        list.book = book
        list.getListData(true)
        // The book's list holds exactly the question that was found.
        assertEquals(listOf(found.objectId), await(list.listState)!!.listData.map { it.objectId })
    }

    @Test
    fun theExamTabSearchesQuestionsByTheTypedText() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.run { selectedItemId = menu.getItem(2).itemId }
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // The exam tab lives inside the primary fragment's child fragments; single() fails unless
        // exactly one ExamFragment is there.
        val tab = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single { it is ExamFragment }
        tab.requireView().findViewById<View>(R.id.layout_search)!!.performClick()
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is ExamQuestionSearchFragment })
        val screen = host.childFragmentManager.primaryNavigationFragment as ExamQuestionSearchFragment
        screen.requireView().findViewById<EditText>(R.id.editSearch)!!.setText("パン")
        assertTrue(Harness.until {
            // Each poll runs a second of queued work on the main looper, so any delayed search can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.listAdapter.data.map { it.objectId } == listOf("eq5a01")
        })
    }

    @Test
    fun searchWithAnEmptyKeywordSendsNothingAndAnUnknownOneFindsNothing() {
        val empty = search("")
        // An empty keyword gives a non-success state with an empty list.
        assertFalse(empty.isSuccess)
        assertTrue(empty.listData.isEmpty())
        // An unknown word returns an empty first page instead.
        assertTrue(search("ねこ").isFirstEmpty)
    }

    @Test
    fun anEmptyNoteIsRefusedAndASavedNoteIsListedUntilDeleted() {
        val detail = ExamQuestionDetailViewModel()
        detail.updateExamQuestionNote("eq5a02", " ")
        val refused = await(appViewModel.noteResult)!!
        // A blank note is refused with an error message.
        assertFalse(refused.success)
        assertEquals("请输入你的试题笔记", refused.errorMsg)

        detail.updateExamQuestionNote("eq5a02", "山は象形文字")
        // Waits for a success, because the refusal may still be the current value.
        assertTrue(await(appViewModel.noteResult) { it.success }!!.success)
        val notes = ExamQuestionNoteListViewModel()
        notes.getListData(true)
        assertEquals(listOf("eq5a02"), await(notes.listResult)!!.listData.map { it.objectId })

        notes.deleteNote("eq5a02")
        assertTrue(await(appViewModel.noteDeletes)!!.success)
        notes.getListData(true)
        // Waits for the refreshed list to be empty.
        assertTrue(await(notes.listResult) { it.listData.isEmpty() }!!.isFirstEmpty)
    }

    @Test
    fun aNamelessBookIsRefusedANamedOneAddedAndTheDefaultBookKept() {
        val books = ExamQuestionUserBookViewModel()
        books.updateUserBook(ExamQuestionUserBook("", 0, 0, false))
        // A book without a name fails with error code 8084.
        assertEquals(8084, (await(books.updateState) { it !is ResultState.Loading } as ResultState.Error).error.errCode)

        books.updateUserBook(ExamQuestionUserBook("N5 难题", 0, 0, false))
        await(books.updateState) { it is ResultState.Success }
        books.getUserBookData()
        val list = await(books.listState)!!.listData
        // The default book stays first, and the new book follows it.
        assertEquals(listOf("默认收藏本", "N5 难题"), list.map { it.name })

        books.deleteUserBook(list[0])
        // The toast's view accessor is deprecated, and the warning is suppressed for this one
        // line.
        @Suppress("DEPRECATION")
        assertTrue(Harness.until { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "不能删除默认收藏本" })
        books.deleteUserBook(list[1])
        // Deleting the named book is reported through appViewModel's event, carrying the same
        // book.
        assertEquals(list[1], await(appViewModel.examUserBookDeleteEvent))
    }

    @Test
    fun wrongAnswersOfAHandInFillTheErrorBookWhichListsAndDeletesThem() {
        val papers = ExamPaperViewModel()
        papers.getExamQuestionList("ep5a", "0")
        val questions = (await(papers.examQuestions) { it !is ResultState.Loading } as ResultState.Success).data
        // The second and third questions get "0", a wrong answer for both; the first is left
        // unanswered.
        questions[1].answer = "0"
        questions[2].answer = "0"
        papers.getExamPaperCategory(false)
        val paper = (await(papers.examPaperCategories) { it !is ResultState.Loading } as ResultState.Success).data[0].list[0]
        // All items are selected, so all three questions count for the hand-in.
        paper.items.forEach { it.selected = true }
        val history = ExamPaperHistoryViewModel()
        history.addPaperHistory(paper, questions, ExamPaperMode.EXAM, 0)
        await(history.addPaperHistoryResult) { it is ResultState.Success }

        val books = ExamQuestionErrorBookViewModel()
        books.loadUserBooks(true)
        val book = await(books.bookListResult)!!.listData.single()
        // Only the two wrong answers go in; the unanswered first question does not.
        assertEquals(2, book.num)
        val list = ExamQuestionErrorBookListViewModel()
        list.errorBook = book
        list.getListData(true)
        assertEquals(listOf("eq5a02", "eq5a03"), await(list.listResult)!!.listData.map { it.objectId })

        books.deleteUserBook(book)
        assertEquals(book, await(books.deletedBook))
        books.loadUserBooks(true)
        // Deleting the only book leaves an empty first page.
        assertTrue(await(books.bookListResult) { it.listData.isEmpty() }!!.isFirstEmpty)
    }
}
