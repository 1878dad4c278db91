/*
 * Runs the kanji search, book, collect-book, note and stroke-animation features under Robolectric
 * against a stub API server that is started and signed into afresh for each test. Some tests drive
 * the screens through the main nav host, tapping views and reading the primary navigation fragment
 * after each step. Others call the view models directly and block on their LiveData with
 * Harness.await, usually with a predicate that skips Loading. The view-model tests reuse one
 * instance across steps, so the value left behind by an earlier call shapes each later wait.
 */
package com.zenlazo.learn.app.kanji

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import app.ui.state.AnimState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.kanji.study.KanjiStudyFragment
import com.zenlazo.learn.app.kanji.detail.KanjiDetailFragment
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategoryFragment
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.detail.KanjiDetailViewModel
import com.zenlazo.learn.app.kanji.search.KanjiSearchViewModel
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
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.io.File
import java.time.Duration
import util.CacheDirs

/** The kanji search screen and the kanji screens' view models against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
class KanjiTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        // Started before signing in, so the server is listening before Harness.signIn runs.
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aKunReadingTypedIntoTheSearchScreenFindsItsKanji() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Moves from the explore destination to the kanji home, so the graph must be at explore
        // when this action fires.
        host.navController.navigate(R.id.action_dest_explore_to_dest_common_kanji)
        Harness.idle()
        (host.childFragmentManager.primaryNavigationFragment as KanjiFragment).binding.layoutSearch.performClick()
        Harness.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as KanjiSearchFragment
        screen.binding.editSearch.setText("やま")
        // Each pass advances the main looper's clock by 300 ms so that delayed work queued by
        // typing can run. The search succeeds only when the adapter holds exactly one row, 山.
        assertTrue(Harness.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            screen.listAdapter.data.map { it.kanji } == listOf("山")
        })
    }

    @Test
    fun anEmptyKeywordClearsTheSearchWithoutAsking() {
        val viewModel = KanjiSearchViewModel()
        viewModel.keyword = ""
        viewModel.search(true)
        // Read at once, with no await, so the empty keyword must post its cleared state before
        // search returns.
        val cleared = viewModel.kanjiListData.value!!
        assertFalse(cleared.isSuccess)
        assertTrue(cleared.listData.isEmpty())
    }

    @Test
    fun booksOfASecondLevelCategoryAndTheirKanji() {
        val viewModel = KanjiBookViewModel()
        viewModel.getKanjiBookCategory()
        // The cast fails the test if the first non-Loading value is not a Success.
        val categories = (await(viewModel.categories) { it !is ResultState.Loading } as ResultState.Success).data
        // The first second-level entry under the first top-level category.
        val second = categories[0].list[0]
        viewModel.getKanjiBookList(second.objectId)
        val books = (await(viewModel.kanjiBooks) { it !is ResultState.Loading } as ResultState.Success).data
        // The stub's books for this category arrive with num 5 first, then 4.
        assertEquals(listOf(5, 4), books.map { it.num })

        // The id must be set before the list call, which reads it from the view model rather than
        // taking a parameter.
        viewModel.kanjiBookId = books[0].objectId
        viewModel.getKanjiBookKanjiList(true)
        val kanji = await(viewModel.kanjiSearchResults)!!
        assertEquals("本", kanji.listData[0].kanji)
    }

    @Test
    fun aBookWithoutANameIsRefusedAndANamedOneIsAdded() {
        val viewModel = KanjiUserBookViewModel()
        viewModel.addUserBook("")
        // The blank name ends in an Error whose code is checked against 8084.
        val refused = await(viewModel.actionResult) { it !is ResultState.Loading } as ResultState.Error
        assertEquals(8084, refused.error.errCode)

        viewModel.addUserBook("我的汉字")
        // Waits for the add to succeed before listing, so the list fetched below already includes
        // the new book.
        await(viewModel.actionResult) { it is ResultState.Success }
        viewModel.getUserBookData()
        val books = await(viewModel.bookListState)!!
        // The default collect book comes first, followed by the book just added.
        assertEquals(listOf("默认收藏本", "我的汉字"), books.listData.map { it.name })
    }

    @Test
    fun detailOfATraditionalFormAndOfAMissingKanji() {
        val viewModel = KanjiDetailViewModel()
        viewModel.kanjiSearch = KanjiSearch("學", "")
        viewModel.getKanjiDetail(0)
        val kanji = (await(viewModel.kanjiDetail) { it !is ResultState.Loading } as ResultState.Success).data
        // Asking for the traditional form 學 returns the entry for 学.
        assertEquals("学", kanji.kanji)
        assertEquals(2, kanji.single.size)

        viewModel.kanjiSearch = KanjiSearch("龍", "")
        viewModel.getKanjiDetail(0)
        // Here the predicate must be "is Error". kanjiDetail still holds the 学 Success, so a "not
        // Loading" wait could return that stale value.
        val missing = await(viewModel.kanjiDetail) { it is ResultState.Error } as ResultState.Error
        assertEquals(8050, missing.error.errCode)
    }

    /** The detail of 山 as [viewModel] loads it. */
    private fun detailOfMountain(viewModel: KanjiDetailViewModel): Kanji {
        viewModel.kanjiSearch = KanjiSearch("山", "")
        viewModel.getKanjiDetail(0)
        // Same wait-and-cast pattern as the tests: anything other than a Success fails the caller.
        return (await(viewModel.kanjiDetail) { it !is ResultState.Loading } as ResultState.Success).data
    }

    @Test
    fun collectingIntoTheDefaultBookThenUntickingItSendsOnlyTheRemoval() {
        val viewModel = KanjiDetailViewModel()
        val kanji = detailOfMountain(viewModel)
        // Collects with no book chosen; the check below finds it ticked in books[0], the default
        // book.
        viewModel.kanjiCollect(kanji)
        assertTrue(await(viewModel.collectState)!!.isSuccess)
        viewModel.checkKanjiCollected(kanji.objectId)
        val books = (await(viewModel.userBooks) { it !is ResultState.Loading } as ResultState.Success).data
        assertTrue(books[0].collect)

        // The local tick is cleared, while the array passed alongside holds true for that one
        // book. The request sent therefore lists books[0] for removal and saves nothing.
        books[0].collect = false
        viewModel.kanjiCollectToUserbook(kanji, books, booleanArrayOf(true))
        val sent = await(viewModel.collectToUserbookState)!!
        assertEquals(listOf(books[0].objectId), (0 until sent.deleteBookArray.length()).map { sent.deleteBookArray.getString(it) })
        assertEquals(0, sent.saveBookArray.length())
        // Clears the earlier Success so the next await reads the reloaded books, not the list from
        // before the removal.
        viewModel.userBooks.value = null
        viewModel.checkKanjiCollected(kanji.objectId)
        assertFalse((await(viewModel.userBooks) { it !is ResultState.Loading } as ResultState.Success).data[0].collect)
    }

    @Test
    fun aNoteIsSavedAndDeleted() {
        val viewModel = KanjiDetailViewModel()
        val kanji = detailOfMountain(viewModel)
        viewModel.updateKanjiNote(kanji.objectId, "山は高い")
        // The note result is published on the app-wide appViewModel, not on the detail view model.
        // Matching the note text keeps the wait from taking an older result.
        val saved = await(appViewModel.noteResult) { it.note == "山は高い" }!!
        // errorMsg is the assertion message, so a failure shows the server's reason.
        assertTrue(saved.errorMsg, saved.success)
        viewModel.deleteKanjiNote(kanji.objectId)
        assertTrue(await(viewModel.noteState)!!.success)
    }

    @Test
    fun theStrokeAnimationIsFetchedFromTheFileHostAndAMissingOneFails() {
        val dir = CacheDirs.getCacheDir().absolutePath
        // Stops waiting only at a terminal state, skipping any in-progress states emitted while
        // downloading.
        val finished = { state: AnimState -> state is AnimState.Success || state is AnimState.Error }
        val found = KanjiDetailViewModel()
        found.downloadKanjiAnim(dir, "k0000001", mediaUrl("https://files.example/kanji/k0000001"))
        val svg = await(found.animState, finished) as AnimState.Success
        // The downloaded file is written under the cache directory and must hold SVG markup.
        assertTrue(File(svg.filePath).readText().startsWith("<svg"))

        val missing = KanjiDetailViewModel()
        missing.downloadKanjiAnim(dir, "k9999999", mediaUrl("https://files.example/kanji/k9999999"))
        // A missing id ends in an Error carrying this exact message.
        assertEquals(AnimState.Error("动画加载失败"), await(missing.animState, finished))
    }

    /** From the kanji screen, 汉字书 → the first category → its first book: that book's kanji list. */
    private fun openFirstBook(host: NavHostFragment): KanjiBookKanjiListFragment {
        // Starts from the explore destination, like the search test.
        host.navController.navigate(R.id.action_dest_explore_to_dest_common_kanji)
        Harness.idle()
        Harness.tap((host.childFragmentManager.primaryNavigationFragment as KanjiFragment).binding.layoutBook)
        // A lambda, because the primary navigation fragment changes after each tap and must be
        // read again.
        val screen = { host.childFragmentManager.primaryNavigationFragment }
        val category = screen() as KanjiBookCategoryFragment
        // Second-level categories live in the category screen's own child fragment manager and may
        // not exist yet, so each check looks them up again.
        val second = { category.childFragmentManager.fragments.filterIsInstance<KanjiBookCategorySecondFragment>().firstOrNull() }
        assertTrue(Harness.until { second()?.listAdapter?.data?.isNotEmpty() == true })
        Harness.tap(Harness.row(second()!!.binding.recycler, 0))
        val books = screen() as KanjiBookFragment
        assertTrue(Harness.until { books.listAdapter.data.isNotEmpty() })
        Harness.tap(Harness.row(books.binding.recycler, 0))
        val kanji = screen() as KanjiBookKanjiListFragment
        // The adapter counts header and footer rows too, so a real row exists only when itemCount
        // exceeds both. With one header and one footer, an itemCount of 3 means one kanji row.
        assertTrue(Harness.until { kanji.binding.recycler.run { (adapter?.itemCount ?: 0) > headerCount + footerCount } })
        return kanji
    }

    @Test
    fun aKanjiRowOfABookOpensItsDetail() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val kanji = openFirstBook(host)
        Harness.tap(Harness.row(kanji.binding.recycler, 0))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is KanjiDetailFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBookAddedToThePlanIsStudiedUnderTheKanjiTitle() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val book = openFirstBook(host)
        // Before the book is in the plan, its list offers the add-to-plan bar.
        assertTrue(book.binding.layoutAddPlan.isShown)
        Harness.tap(book.binding.buttonAddPlan)
        // The add tap returns to the kanji home, which is read straight after it.
        val home = host.childFragmentManager.primaryNavigationFragment as KanjiFragment
        Harness.tap(home.binding.buttonStudy)
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is KanjiStudyFragment })
        assertTrue(Harness.withText(main.window.decorView, "汉字学习") != null)
        // The book's first kanji is studied.
        assertTrue(Harness.until(clockRuns = true) { Harness.withText(main.window.decorView, "本") != null })
        Harness.shown(main.window.decorView, "kanji-study")

        // The book is the plan now: its list, opened from the plan's cover, no longer offers to add it.
        main.onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        Harness.tap(home.binding.imageCover)
        val list = host.childFragmentManager.primaryNavigationFragment as KanjiBookKanjiListFragment
        assertTrue(Harness.until { list.binding.recycler.run { (adapter?.itemCount ?: 0) > headerCount + footerCount } })
        // With the book planned, the add bar stays hidden.
        assertFalse(list.binding.layoutAddPlan.isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aKanjiUnmarkedInItsCollectBooksEditModeLeavesTheBook() {
        val detail = KanjiDetailViewModel()
        val kanji = detailOfMountain(detail)
        // Collected through the view model before launch, so the default collect book already
        // holds 山 when the screen opens.
        detail.kanjiCollect(kanji)
        assertTrue(await(detail.collectState)!!.isSuccess)

        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        host.navController.navigate(R.id.action_dest_explore_to_dest_common_kanji)
        Harness.idle()
        Harness.tap((host.childFragmentManager.primaryNavigationFragment as KanjiFragment).binding.layoutCollect)
        val books = host.childFragmentManager.primaryNavigationFragment as KanjiUserBookFragment
        assertTrue(Harness.until { books.listAdapter.data.isNotEmpty() })
        Harness.tap(Harness.row(books.binding.recycler, 0))
        val list = host.childFragmentManager.primaryNavigationFragment as KanjiUserBookListFragment
        assertTrue(Harness.until { list.listAdapter.data.map { it.kanji } == listOf("山") })
        // Enters edit mode, where each row shows a mark that is selected while the kanji is in the
        // book.
        Harness.tap(list.binding.textEdit)
        // Re-found on each call because the row view can be rebound after the tap.
        val mark = { Harness.row(list.binding.recycler, 0).findViewById<View>(R.id.imageEdit) }
        assertTrue(mark().isShown && mark().isSelected)
        Harness.tap(mark())
        assertTrue(Harness.until { !mark().isSelected })
        Harness.shown(main.window.decorView, "kanji-collect-book-edit")
        // Checks the server side: after the unmark, the default book no longer holds 山.
        detail.checkKanjiCollected(kanji.objectId)
        assertFalse((await(detail.userBooks) { it !is ResultState.Loading } as ResultState.Success).data[0].collect)
    }

    @Test
    fun aFailedCollectLeavesTheDetailsCollectIconToTapAgain() {
        val main = Harness.launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Opens the detail of the first book's first kanji.
        Harness.tap(Harness.row(openFirstBook(host).binding.recycler, 0))
        // Looked up again each call among the shown views, since the icon can be re-created.
        val collect = { Harness.shown(main.window.decorView).first { it.id == R.id.image_collect } }
        assertTrue(Harness.until { Harness.withText(main.window.decorView, "本") != null })
        // With the server down, the collect request fails.
        server.stop()
        // Drops earlier toasts, so the toast awaited below comes from this tap.
        org.robolectric.shadows.ShadowToast.reset()
        Harness.tap(collect())
        assertTrue(Harness.until { Harness.toast() != null })
        // After the failure the icon is neither selected nor disabled, so the user can tap again.
        assertFalse(collect().isSelected)
        assertTrue(collect().isClickable)
    }
}
