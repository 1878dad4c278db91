/*
 * Drives the recite, review and word-list flows through one WordViewModel against a local
 * ApiServer, and checks what lands in the local AppDatabase. Each test starts as a freshly
 * signed-in user with a new plan, whose id is kept in planId. tuple() forces a reload of the word
 * tuple and waits for it. stored() reads one word's saved row under that plan. Teardown stops the
 * server and closes and clears the database instance, so the next test does not reuse it.
 */
package com.zenlazo.learn.app.word

import app.result.ResultState
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/**
 * J5-J7 through the word tab's view model (WordViewModel, shared by recite, review and the word
 * lists), on a five-word plan made from a seeded book; records land in the local database.
 */
@RunWith(RobolectricTestRunner::class)
class WordStudyTest {

    private lateinit var server: ApiServer
    private lateinit var planId: String
    /**
     * JUnit builds a new test instance for each test, so this view model's LiveData values never
     * carry over from one test to the next.
     */
    private val words = WordViewModel()

    @Before
    fun startWithAPlan() {
        server = Harness.startServer()
        // Cleared before sign-in so a database left by an earlier test is not reused for this
        // user.
        AppDatabase.instance = null
        Harness.signIn()
        val plans = RecitePlanViewModel()
        // With 2 as the last argument, the first test expects exactly two words in
        // todayReciteList.
        plans.addRecitePlan("wb00000002", "N5", "", 2)
        // Waits past Loading, then casts to Success, so a failed plan creation fails the setup
        // itself with a ClassCastException.
        planId = (await(plans.addPlanResult) { it !is ResultState.Loading } as ResultState.Success).data.objectId
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * wordTuple is nulled first so that await, which returns the first non-null value, cannot hand
     * back the tuple from before refreshData.
     */
    private fun tuple() = words.run { wordTuple.value = null; refreshData(); await(wordTuple)!! }

    /**
     * single throws unless exactly one stored word of the plan has this objectId.
     */
    private fun stored(word: Word) = runBlocking { AppDatabase.getInstance().wordDao().getByPlanId(planId) }.single { it.objectId == word.objectId }

    @Test
    fun recitingAWordCountsItLearnedAndLeavesTheDailyQuota() {
        val today = tuple()
        assertEquals(2, today.todayReciteList.size)
        words.learnWord(today.todayReciteList[0])
        assertTrue(await(words.learnResult)!!.success)
        val after = tuple()
        // One learnWord raises the total from 0 to 1 and takes today's list from 2 words to 1.
        assertEquals(1, after.totalRecitedNum)
        assertEquals(1, after.todayReciteList.size)
    }

    @Test
    fun aCorrectReviewRaisesFamiliarityAndAnEmptyModeIsRefused() {
        // An empty list in word-spell mode is answered through reviewResetLiveData with a message,
        // not a review session.
        words.resetReview(emptyList(), Word.WORD_REVIEW_TYPE_WORD_SPELL, 0)
        assertEquals("没有可复习的单词", await(words.reviewResetLiveData)!!.message)

        val word = tuple().todayReciteList[0]
        words.learnWord(word)
        await(words.learnResult)
        // single also proves that the word just learned is the only one waiting for spell review.
        val pending = tuple().wordSpellReviewList.single()
        // With false as the second argument, the test expects the stored familiarity to go to 1.
        words.reviewWord(WordReview(pending, WordSpellStrategy()), false)
        assertTrue(await(words.reviewResult)!!.success)
        assertEquals(1, stored(word).familiarity)
    }

    @Test
    fun aListPageComesWithDictionaryEntriesAndAnEasyWordLeavesTheNotLearnedList() {
        val notLearned = tuple().notLearnList
        words.loadPage(0, notLearned, 0)
        // Waits past Loading; every word on the page must arrive with its dWord entry attached.
        val page = (await(words.detailResult) { it !is ResultState.Loading } as ResultState.Success).data
        assertTrue(page.words.all { it.dWord != null })

        words.toggleEasy(notLearned[0])
        assertTrue(await(words.easyEvent)!!.success)
        val after = tuple()
        // easyList must then hold exactly this word, and notLearnList must no longer hold it.
        assertEquals(listOf(notLearned[0].objectId), after.easyList.map { it.objectId })
        assertFalse(after.notLearnList.any { it.objectId == notLearned[0].objectId })
    }
}
