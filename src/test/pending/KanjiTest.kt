package com.zenlazo.learn.app.kanji

import android.os.Looper
import androidx.lifecycle.LiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.common.KanjiBookViewModel
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.detail.KanjiDetailViewModel
import com.zenlazo.learn.app.kanji.search.KanjiSearchViewModel
import com.zenlazo.learn.common.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import java.nio.file.Paths

/** The kanji screens' view models against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KanjiTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = ApiServer.start(Paths.get(System.getProperty("app.top", "."), "stubs/server/data.json"))
        System.setProperty("learn.api.base", server.baseUrl())
        val account = AccountViewModel()
        account.emailLogin("mika@mail.test", "secret123")
        await(account.userState) { it !is ResultState.Loading }
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && done(value)) return value
            Thread.sleep(20)
        }
        return data.value
    }

    @Test
    fun searchFindsAKanjiByItsKunReadingAndAnEmptyKeywordFindsNothing() {
        val viewModel = KanjiSearchViewModel()
        viewModel.keyword = "やま"
        viewModel.search(true)
        val found = await(viewModel.kanjiListData)!!
        assertTrue(found.isSuccess)
        assertEquals(listOf("山"), found.listData.map { it.kanji })

        viewModel.keyword = ""
        viewModel.search(true)
        val cleared = await(viewModel.kanjiListData) { it.listData.isEmpty() }!!
        assertFalse(cleared.isSuccess)
    }

    @Test
    fun booksOfASecondLevelCategoryAndTheirKanji() {
        val viewModel = KanjiBookViewModel()
        viewModel.getKanjiBookCategory()
        val categories = (await(viewModel.categories) { it !is ResultState.Loading } as ResultState.Success).data
        val second = categories[0].list[0]
        viewModel.getKanjiBookList(second.objectId)
        val books = (await(viewModel.kanjiBooks) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals(listOf(5, 4), books.map { it.num })

        viewModel.kanjiBookId = books[0].objectId
        viewModel.getKanjiBookKanjiList(true)
        val kanji = await(viewModel.kanjiSearchResults)!!
        assertEquals("本", kanji.listData[0].kanji)
    }

    @Test
    fun aBookWithoutANameIsRefusedAndANamedOneIsAdded() {
        val viewModel = KanjiUserBookViewModel()
        viewModel.addUserBook("")
        val refused = await(viewModel.actionResult) { it !is ResultState.Loading } as ResultState.Error
        assertEquals(8052, refused.error.errCode)

        viewModel.addUserBook("我的汉字")
        await(viewModel.actionResult) { it is ResultState.Success }
        viewModel.getUserBookData()
        val books = await(viewModel.bookListState)!!
        assertEquals(listOf("默认收藏本", "我的汉字"), books.listData.map { it.name })
    }

    @Test
    fun detailOfATraditionalFormAndOfAMissingKanji() {
        val viewModel = KanjiDetailViewModel()
        viewModel.kanjiSearch = KanjiSearch("學", "")
        viewModel.getKanjiDetail(0)
        val kanji = (await(viewModel.kanjiDetail) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("学", kanji.kanji)
        assertEquals(2, kanji.single.size)

        viewModel.kanjiSearch = KanjiSearch("龍", "")
        viewModel.getKanjiDetail(0)
        val missing = await(viewModel.kanjiDetail) { it is ResultState.Error } as ResultState.Error
        assertEquals(8050, missing.error.errCode)
    }
}
