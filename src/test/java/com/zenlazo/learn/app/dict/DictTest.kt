package com.zenlazo.learn.app.dict

import app.result.ResultState
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.note.DictWordNoteListViewModel
import com.zenlazo.learn.app.dict.search.DictSearchViewModel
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

/** The dictionary's view models against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
class DictTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun searchOpensTheWordAndCollectsItToTheDefaultBook() {
        val search = DictSearchViewModel()
        search.keyword = "学校"
        search.search(true)
        val found = await(search.resultState)!!
        assertTrue(found.isSuccess)
        val word = found.listData.first { it.word == "学校" }

        val detail = DictWordDetailViewModel()
        detail.wordSearch = word
        detail.getWordDetail()
        val dWord = (await(detail.wordDetailResult) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals("がっこう", dWord.phEn)

        detail.dictWordCollect(dWord)
        val collected = await(detail.collectState)!!
        assertTrue(collected.isSuccess)
        assertEquals(dWord.objectId, collected.id)
    }

    @Test
    fun anEmptyKeywordClearsTheListWithoutAsking() {
        val search = DictSearchViewModel()
        search.keyword = ""
        search.search(true)
        val cleared = search.resultState.value!!
        assertFalse(cleared.isSuccess)
        assertTrue(cleared.listData.isEmpty())
    }

    @Test
    fun aNewCollectBookIsListed() {
        val books = DictUserBookViewModel()
        books.addUserBook("旅行")
        assertTrue(await(books.bookActionState) { it !is ResultState.Loading } is ResultState.Success)
        books.getUserBookData()
        assertTrue(await(books.bookListState)!!.listData.any { it.name == "旅行" })
    }

    @Test
    fun aNoteIsListedAndItsDeletionReported() {
        val detail = DictWordDetailViewModel()
        detail.wordSearch = DWordSearch("先生", inter = "").apply { objectId = "w0000002" }
        detail.getWordDetail()
        val dWord = (await(detail.wordDetailResult) { it !is ResultState.Loading } as ResultState.Success).data
        detail.updateWordNote(dWord.objectId, "先生のメモ")
        val notes = DictWordNoteListViewModel()
        assertTrue(Harness.until {
            notes.getListData(true)
            Thread.sleep(200)
            Harness.idle()
            notes.searchResult.value?.listData?.any { it.objectId == dWord.objectId } == true
        })

        detail.deleteWordNote(dWord)
        assertTrue(await(detail.wordNoteState)!!.success)
    }
}
