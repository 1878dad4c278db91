/*
 * Tests the reading feature against a local API server, with a user signed in but not a member
 * unless a test calls becomeMember. Some tests go through the real main activity and poll the
 * window with advance and shows, because the list, the article and the word list all load
 * asynchronously and frames don't run while the looper clock stands still. Others call
 * ReadingViewModel, ReadingWordListViewModel and ReadingHistoryViewModel directly and await their
 * LiveData. The private helpers at the end lay out the window at a fixed size, then search the
 * view tree for exact text and pick the recycler row that shows it.
 */
package com.zenlazo.learn.app.reading

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.result.ResultState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.reading.history.ReadingHistoryViewModel
import com.zenlazo.learn.app.reading.word.ReadingWordListViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.time.Duration

/** The reading list, an article and its words, and the history, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = Harness.stop(server)

    /** The exam tab's "add reading" entry opens the same list. */
    @Test
    fun theExamTabsAddReadingEntryOpensTheList() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_navi
        Harness.idle()
        Harness.tap(main.findViewById(R.id.layout_add_reading)!!)
        assertEquals(R.id.readingExamFragment, Navigation.findNavController(main, R.id.nav_host_main).currentDestination?.id)
        // Each poll moves the clock on and lays the window out again before searching for an
        // article title.
        assertTrue(Harness.until { advance(); shows(main.window.decorView, "静かな夜") })
    }

    /** The reading screen, opened by a tap on the explore tab's reading entry, lists the stand-in's articles. */
    @Test
    fun theScreenListsThem() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<View>(R.id.layout_reading)!!.performClick()
        assertTrue(Harness.until { advance(); shows(main.window.decorView, "静かな夜") })
    }

    @Test
    fun theFirstPageFeedsTheBannerThenAnArticleOpensWithItsWords() {
        Harness.becomeMember()
        val reading = ReadingViewModel()
        reading.getReadingData(true)
        val list = await(reading.readingState)!!
        // The first page is split: its first three articles feed the banner and the next three
        // fill the list, and hasMore is false, so no second page is expected.
        assertEquals(listOf("学校の朝", "昼ご飯", "大きい公園"), reading.bannerReadings.value!!.map { it.title })
        assertEquals(listOf("静かな夜", "手紙", "新しい先生"), list.listData.map { it.title })
        assertFalse(list.hasMore)

        // readingId has to be set before getReadingDetailData, which reads it to choose the
        // article.
        reading.readingId = "ra01"
        reading.getReadingDetailData()
        val detail = (await(reading.detailState) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("学校の朝", detail.title)

        val words = ReadingWordListViewModel()
        words.articleId = "ra01"
        words.getWordListData(true)
        assertEquals(listOf("w0000001", "w0000002", "w0000007"), await(words.wordListLiveData)!!.listData.map { it.objectId })
    }

    @Test
    fun anArticleIsForMembersOnly() {
        val reading = ReadingViewModel()
        reading.readingId = "ra01"
        reading.getReadingDetailData()
        // Without becomeMember the detail request is refused with error code 8122.
        assertEquals(8122, (await(reading.detailState) { it !is ResultState.Loading } as ResultState.Error).error.errCode)
    }

    @Test
    fun historyKeepsEachArticleOnceMostRecentFirst() {
        Harness.becomeMember()
        val reading = ReadingViewModel()
        for (id in listOf("ra01", "ra02", "ra01")) {
            // Clearing the state before each request makes the await wait for this request's
            // answer, not return the previous Success.
            reading.detailState.value = null
            reading.readingId = id
            reading.getReadingDetailData()
            await(reading.detailState) { it !is ResultState.Loading }
        }
        val history = ReadingHistoryViewModel()
        history.getReadingHistory()
        // Opening ra01, ra02 and then ra01 again leaves two entries, ra01's title first, so a
        // repeat moves the article to the front instead of adding it a second time.
        assertEquals(listOf("学校の朝", "昼ご飯"), await(history.readingHistory)!!.map { it.title })
    }

    @Test
    fun theCachedFirstPageIsShownBeforeTheServerAnswers() {
        // The first model's completed load fills the cache that getCacheData reads for the second
        // model; the await makes sure that load finished before the cache is read.
        ReadingViewModel().apply { getReadingData(true); await(readingState) }
        val cached = ReadingViewModel()
        cached.getCacheData()
        assertTrue(Harness.until { cached.bannerReadings.value != null })
        assertEquals(3, await(cached.readingState)!!.listData.size)
    }

    /** Each row of the list (below its banner) opens its own article. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTappedRowOpensThatArticle() {
        Harness.becomeMember()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_main)
        Harness.tap(main.findViewById(R.id.layout_reading)!!)
        // Each pair is a row title and a line of its translation that appears only once that
        // article is open.
        for ((title, translation) in listOf("手紙" to "给朋友写信。", "静かな夜" to "夜晚非常安静。")) {
            assertTrue(Harness.until { advance(); shows(main.window.decorView, title) })
            Harness.tap(row(main.findViewById(R.id.recycler)!!, title))
            assertTrue(Harness.until { advance(); shows(main.window.decorView, translation) })
            Harness.shot("reading-article-$title", main.window.decorView)
            // Back must return to the reading list each round, so that the next title can be
            // tapped.
            main.onBackPressedDispatcher.onBackPressed()
            Harness.idle()
            assertEquals(R.id.readingFragment, nav.currentDestination?.id)
        }
    }

    /** A non-member is sent to the VIP page by an article or a listening: Back from there returns to the list, which stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backFromTheVipPageReturnsToTheList() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_main)
        // Each triple is an entry view on the main screen, a row title in that list, and the
        // list's destination.
        for ((entry, title, list) in listOf(Triple(R.id.layout_reading, "手紙", R.id.readingFragment),
                Triple(R.id.layout_listening, "買い物", R.id.listeningFragment))) {
            Harness.tap(main.findViewById(entry)!!)
            assertTrue(Harness.until { advance(); shows(main.window.decorView, title) })
            Harness.tap(row(main.findViewById(R.id.recycler)!!, title))
            // A non-member's tap on a row goes to the pay page instead of the article.
            assertTrue(Harness.until { nav.currentDestination?.id == R.id.payFragment })
            main.onBackPressedDispatcher.onBackPressed()
            // Twenty rounds of 200 ms on the looper clock, with a 50 ms real sleep in each, let
            // the Back transition and any background reload finish.
            repeat(20) { advance(); Thread.sleep(50) }
            Harness.shot("back-from-vip-$title", main.window.decorView)
            assertEquals(list, nav.currentDestination?.id)
            // The row is still shown after returning, so the list was kept rather than cleared.
            assertTrue(shows(main.window.decorView, title))
            // The second Back leaves the list, so the next entry is tapped from the main screen.
            main.onBackPressedDispatcher.onBackPressed()
            Harness.idle()
        }
    }

    /** The article's word list adds the picked words, says so and closes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wordsPickedInAnArticlesWordListAreAddedAndConfirmed() {
        Harness.becomeMember()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_main)
        Harness.tap(main.findViewById(R.id.layout_reading)!!)
        assertTrue(Harness.until { advance(); shows(main.window.decorView, "手紙") })
        Harness.tap(row(main.findViewById(R.id.recycler)!!, "手紙"))
        assertTrue(Harness.until { advance(); main.findViewById<View>(R.id.image_word_list)?.isShown == true })
        Harness.tap(main.findViewById(R.id.image_word_list)!!)
        assertTrue(Harness.until { advance(); main.findViewById<View>(R.id.chkAll)?.isShown == true })
        assertTrue(shows(main.findViewById(R.id.recycler)!!, "書く"))
        // chkAll picks every word; after buttonAdd the success toast appears and the destination
        // is the article again, so the word list has closed.
        Harness.tap(main.findViewById(R.id.chkAll)!!)
        Harness.shot("reading-word-list", main.window.decorView)
        Harness.tap(main.findViewById(R.id.buttonAdd)!!)
        assertTrue(Harness.until { Harness.toast() == "添加成功" })
        assertEquals(R.id.readingDetailFragment, nav.currentDestination?.id)
    }

    /** Moves the clock on, so delayed work (a debounced search, a frame) runs. */
    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Lays the window out (frames don't run while the clock stands), then looks for [text] under [view]. */
    private fun shows(view: View, text: String): Boolean {
        // A fixed 1080×1920 window gives the recycler a real height, so it creates rows that holds
        // can search.
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 1920)
        return holds(view, text)
    }

    /**
     * Depth-first search of the tree; only a TextView whose whole text equals the target matches,
     * and a view that is neither a TextView nor a group gives false.
     */
    private fun holds(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { holds(group.getChildAt(it), text) } } == true

    /** The row of [recycler] that shows [text]. */
    private fun row(recycler: ViewGroup, text: String): View =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { holds(it, text) }
}
