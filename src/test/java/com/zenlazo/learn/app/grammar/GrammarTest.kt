/*
 * Checks the grammar screens against a local API server, signed in again for each test. Most tests
 * call the view models directly and wait on their LiveData with Harness.await, often until the
 * value stops being ResultState.Loading, then cast it to Success so that an error fails the test.
 * Two tests launch MainActivity and drive the real screens through the nav host, one from the
 * search screen and one from the book categories down to a grammar detail. That last test stops
 * the server partway to make a request fail.
 */
package com.zenlazo.learn.app.grammar

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookViewModel
import com.zenlazo.learn.app.grammar.detail.GrammarDetailFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategoryFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchViewModel
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer
import java.time.Duration

/** The grammar search screen and the grammar screens' view models against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
class GrammarTest {

    private lateinit var server: ApiServer

    /**
     * The server starts before sign-in, so the session is set up with it running.
     */
    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aCategoryOpensItsBooksAndABookItsGrammar() {
        val viewModel = GrammarBookViewModel()
        viewModel.getGrammarBookCategory()
        // Categories nest their books' groups in list, so the first category's first entry gives
        // the id for the book list.
        val categories = (await(viewModel.grammarBookCategories) { it !is ResultState.Loading } as ResultState.Success).data
        viewModel.getGrammarBookList(categories[0].list[0].objectId)
        val books = (await(viewModel.grammarBooks) { it !is ResultState.Loading } as ResultState.Success).data
        // grammarBookId has to be set before the grammar list is asked for, because that call
        // takes no id.
        viewModel.grammarBookId = books[0].objectId
        viewModel.getGrammarBookGrammarList(true)
        val grammar = await(viewModel.grammarSearchState)!!
        assertEquals(listOf("〜は〜です", "〜たい"), grammar.listData.take(2).map { it.grammar })
        // After the refreshing first load, the page counter stands at 1.
        assertEquals(1, viewModel.page)
    }

    @Test
    fun aPatternTypedIntoTheSearchScreenFindsItsGrammar() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigate(R.id.action_to_grammar_search)
        Harness.idle()
        // The primary navigation fragment is the screen that navigate just opened.
        val screen = host.childFragmentManager.primaryNavigationFragment as GrammarSearchFragment
        screen.binding.editSearch.setText("たい")
        assertTrue(Harness.until {
            // Each poll moves the main looper's clock 300 ms forward, so work the text change
            // posted with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            screen.listAdapter.data.map { it.grammar } == listOf("〜たい")
        })
    }

    @Test
    fun anEmptyKeywordClearsTheSearchWithoutAsking() {
        val viewModel = GrammarSearchViewModel()
        // The page starts at 2 so that the test can see an empty keyword put it back to 0.
        viewModel.page = 2
        viewModel.keyword = ""
        viewModel.search(true)
        assertFalse(viewModel.searchResult.value!!.isSuccess)
        assertEquals(0, viewModel.page)
    }

    @Test
    fun anEmptyNoteIsRefusedAndAnEmptyErrorReportToo() {
        val viewModel = GrammarDetailViewModel()
        viewModel.updateGrammarNote("g0000001", " ")
        // The refusal goes to the app-wide noteResult, which echoes the note; waiting for the note
        // " " picks out this test's answer.
        val refused = await(appViewModel.noteResult) { it.note == " " }!!
        assertFalse(refused.success)
        assertEquals("请输入你的语法笔记", refused.errorMsg)

        viewModel.grammarErrorReport("g0000001", "")
        // An empty report must end as an Error, not a Success.
        assertTrue(await(viewModel.voidResult) { it !is ResultState.Loading } is ResultState.Error)
    }

    @Test
    fun aCollectBookIsAddedRenamedAndDeleted() {
        val viewModel = GrammarUserBookViewModel()
        viewModel.addUserBook("语法")
        val added = (await(viewModel.userBookResult) { it !is ResultState.Loading } as ResultState.Success).data
        // Clearing the value makes the next await wait for the rename's result rather than return
        // the earlier add.
        viewModel.userBookResult.value = null
        viewModel.updateUserBook(0, "语法笔记", added.objectId)
        assertEquals("语法笔记", (await(viewModel.userBookResult) { it !is ResultState.Loading } as ResultState.Success).data.name)

        viewModel.deleteUserBook(added)
        // Deleting publishes the deleted book on the app-wide currentUserBook.
        assertEquals(added.objectId, await(appViewModel.currentUserBook)!!.objectId)
        viewModel.getUserBookData()
        assertFalse(await(viewModel.userBookState)!!.listData.any { it.objectId == added.objectId })
    }

    @Test
    fun aGrammarRowOfABookOpensItsDetailWhoseFailedCollectCanBeTriedAgain() {
        Harness.becomeMember()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val tabs = host.childFragmentManager.primaryNavigationFragment as MainFragment
        // The project tab is the one holding GrammarFragment, whose book layout starts the walk
        // down.
        tabs.binding.mainBottomNav.selectedItemId = R.id.main_nav_project
        Harness.idle()
        Harness.tap(tabs.childFragmentManager.fragments.filterIsInstance<GrammarFragment>().single().binding.layoutBook)
        val screen = { host.childFragmentManager.primaryNavigationFragment }
        val category = screen() as GrammarBookCategoryFragment
        // The second-level category list is a child fragment of the category screen and may not be
        // added yet, hence firstOrNull.
        val second = { category.childFragmentManager.fragments.filterIsInstance<GrammarBookCategorySecondFragment>().firstOrNull() }
        assertTrue(Harness.until { second()?.listAdapter?.data?.isNotEmpty() == true })
        Harness.tap(Harness.row(second()!!.binding.recycler, 0))
        val books = screen() as GrammarBookFragment
        assertTrue(Harness.until { books.listAdapter.data.isNotEmpty() })
        Harness.tap(Harness.row(books.binding.recycler, 0))
        val grammar = screen() as GrammarBookGrammarListFragment
        assertTrue(Harness.until { grammar.listAdapter.data.isNotEmpty() })
        Harness.tap(Harness.row(grammar.binding.recycler, 0))
        val detail = screen() as GrammarDetailFragment
        assertTrue(Harness.until { detail.requireView().findViewById<TextView>(R.id.kana_grammar)?.text.toString() == "〜は〜です" })

        // A collect that fails leaves its button to tap again.
        server.stop()
        // Clearing earlier toasts means the wait below can only be satisfied by the failure's
        // toast.
        org.robolectric.shadows.ShadowToast.reset()
        val collect = Harness.shown(main.window.decorView).first { it.id == R.id.image_collect }
        Harness.tap(collect)
        assertTrue(Harness.until { Harness.toast() != null })
        assertTrue(collect.isClickable)
    }
}
