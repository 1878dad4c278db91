/*
 * Exercises the lyrics view models directly, without screens, against a fresh ApiServer with a
 * signed-in member. Each test creates a view model, calls its load or action method, then reads
 * the LiveData through Harness.await, which waits for a value, or, given a predicate, for one that
 * passes it. The first test chains search, detail and collect, so the id found by the search feeds
 * the other two.
 */
package com.zenlazo.learn.app.lyrics

import app.result.ResultState
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectViewModel
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailViewModel
import com.zenlazo.learn.app.lyrics.search.LyricsSearchViewModel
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

/** Lyrics search, detail and collect through the screens' view models, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LyricsTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        Harness.signIn()
        Harness.becomeMember()
    }

    @After
    fun stopServer() = Harness.stop(server)

    @Test
    fun aSearchedSongOpensWithItsAudioAndIsCollected() {
        val search = LyricsSearchViewModel()
        // The keyword is set on the view model before search is called, and search reads it from
        // there.
        search.keyword = "朝"
        search.search(true)
        val song = await(search.resultLiveData)!!.listData.first { it.name == "朝の歌" }

        val detail = LyricsDetailViewModel()
        detail.lyricsId = song.objectId
        detail.getLyricsDetail()
        // The detail LiveData first holds Loading. The predicate waits past it, and the cast fails
        // the test if the result is anything but Success.
        val lyrics = (await(detail.lyricsLiveData) { it !is ResultState.Loading } as ResultState.Success).data
        assertTrue(lyrics.songUrl!!.endsWith("/music/lyrics-1.mp3"))

        val collect = LyricsCollectViewModel()
        collect.addLyricsCollect(song.objectId)
        assertTrue(await(collect.actionState)!!.isSuccess)
        collect.getListData(true)
        // Only the song just added is listed, because each test starts on a fresh server.
        assertEquals(listOf(song.objectId), await(collect.listState)!!.listData.map { it.objectId })
    }

    @Test
    fun uncollectingASongNotCollectedIsRefusedAndAnEmptyKeywordClears() {
        val collect = LyricsCollectViewModel()
        // ly02 is never collected in this test, so removing it has to be refused.
        collect.deleteLyricsCollect("ly02")
        val refused = await(collect.actionState)!!
        assertFalse(refused.isSuccess)
        // A refusal must carry a message as well as a false flag.
        assertTrue(refused.errorMessage.isNotEmpty())

        val search = LyricsSearchViewModel()
        search.keyword = ""
        search.search(true)
        // The value is read at once, without await, so an empty keyword must have cleared the
        // results by the time search returns.
        assertTrue(search.resultLiveData.value!!.listData.isEmpty())
    }
}
