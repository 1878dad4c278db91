/*
 * Tests the study rules of KanaViewModel against the local Room database and the server,
 * rebuilding the KanaTuple after each action to see which lists a kana lands in.
 * AppDatabase.instance is nulled before each test, and closed and nulled after it, so no test
 * reuses a database instance from an earlier one. Each action posts its outcome to its own
 * LiveData, which the test awaits before rebuilding the tuple. Some tests write kana rows straight
 * through the model's dao to set start times, familiarity and errors.
 */
package com.zenlazo.learn.app.kana

import android.os.Looper
import app.result.ResultState
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceKataStrategy
import com.zenlazo.learn.testing.Harness
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import util.CacheDirs

/** Kana study through the view model the kana screens share: the local kana table and the tuple built from it. */
@RunWith(RobolectricTestRunner::class)
class KanaStudyTest {

    private lateinit var server: ApiServer
    /**
     * JUnit creates a new test object for each test method, so each test gets its own model.
     */
    private val model = KanaViewModel()

    @Before
    fun start() {
        server = Harness.startServer()
        AppDatabase.instance = null
        Harness.signIn()
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun tuple(): KanaTuple {
        // Cleared first, because await would otherwise return the previous tuple at once instead
        // of the rebuilt one.
        model.kanaTuple.value = null
        model.getKanaTupleData()
        return Harness.await(model.kanaTuple)!!
    }

    /**
     * Reads the row as saved, matched by objectId, so the checks see the database rather than the
     * tuple in memory; first throws if the kana is absent.
     */
    private fun stored(kana: Kana) = runBlocking { model.dao.getAll() }.first { it.objectId == kana.objectId }

    @Test
    fun recitingAKanaMovesItFromNotLearnedToLearnedAndIntoTodaysReviews() {
        val first = tuple()
        // The full table of 104 kana, with five new ones offered for today.
        assertEquals(104, first.allKanaList.size)
        assertEquals(5, first.todayReciteList.size)
        val kana = first.todayReciteList[0]

        model.onNextClicked(kana)
        assertTrue(Harness.await(model.actionResult)!!.success)
        val after = tuple()
        assertEquals(1, after.totalRecitedNum)
        assertEquals(listOf(kana.hiragana), after.learnedList.map { it.hiragana })
        // This is 104 minus the one kana just learned.
        assertEquals(103, after.notLearnList.size)
        assertEquals(listOf(kana.hiragana), after.todayReviewList.map { it.hiragana })
        // one of the day's five new kana is started: four are left to learn
        assertEquals(4, after.todayReciteList.size)
    }

    @Test
    fun eachReviewModeMarksOnlyItsOwnFlagAndAResetOffersTheKanaAgain() {
        val kana = tuple().todayReciteList[0]
        model.onNextClicked(kana)
        Harness.await(model.actionResult)

        model.recordAnswer(kana)
        assertTrue(Harness.await(model.reviewState)!!.success)
        model.saveLearned(kana)
        // The saved state is polled until the stored review bits include the memory-card flag.
        Harness.until { stored(kana).review and Kana.KANA_REVIEW_TYPE_MEMORY_CARD != 0 }
        var now = tuple()
        // Only the memory-card flag is set: quick voice still totals the kana but has nothing left
        // to review, and the hiragana-to-katakana review still offers it.
        assertEquals(1, now.quickVoiceTotalReviewList.size)
        assertTrue(now.quickVoiceReviewList.isEmpty())
        assertTrue(now.memoryCardReviewList.isEmpty())
        assertEquals(1, now.hiraChoiceKataReviewList.size)

        // Starting a quick-voice review with true puts the kana back into the quick-voice list,
        // while the memory-card list stays empty.
        model.startReview(Kana.KANA_REVIEW_TYPE_QUICK_VOICE, now.quickVoiceTotalReviewList, true)
        assertTrue(Harness.await(model.reviewListState)!!.success)
        now = tuple()
        assertEquals(1, now.quickVoiceReviewList.size)
        assertTrue(now.memoryCardReviewList.isEmpty())
    }

    @Test
    fun eachAnswerIsSavedUnderItsReviewModeAndAWrongOneListsTheKanaAsAnError() {
        val kana = tuple().todayReciteList[0]
        model.onNextClicked(kana)
        Harness.await(model.actionResult)
        val review = KanaReview(kana, HiraChoiceKataStrategy())
        val type = Kana.KANA_REVIEW_TYPE_HIRA_CHOICE_KATA

        // A wrong answer lists the kana as an error at once.
        model.reviewWrong(type, review)
        assertTrue(Harness.await(model.errorResult)!!.success)
        assertEquals(listOf(kana.hiragana), tuple().errorList.map { it.hiragana })

        model.reviewCorrect(type, review, false)
        assertTrue(Harness.await(model.correctResult)!!.success)
        val saved = stored(kana)
        // After one wrong and then one right answer, the row shows one error review and
        // familiarity 1, and that mode's review list empties.
        assertEquals(1, saved.errorReviewTimes)
        assertEquals(1, saved.familiarity)
        assertTrue(tuple().hiraChoiceKataReviewList.isEmpty())

        // marked easy in another mode: reviewed there and mastered
        model.reviewEasy(Kana.KANA_REVIEW_TYPE_KATA_CHOICE_HIRA, review)
        assertTrue(Harness.await(model.reviewEasyResult)!!.success)
        // The review field is a bit set: masking it with a mode's flag gives the flag back only
        // when that flag is set.
        assertEquals(Kana.KANA_REVIEW_TYPE_KATA_CHOICE_HIRA, stored(kana).review and Kana.KANA_REVIEW_TYPE_KATA_CHOICE_HIRA)
        assertEquals(listOf(kana.hiragana), tuple().easyList.map { it.hiragana })
    }

    @Test
    fun easyAndCollectedKanaJoinTheirListsAndLeaveThemAgain() {
        // A kana taken from the not-learned list, so it has never been recited.
        val kana = tuple().notLearnList[10]
        model.markEasy(kana)
        assertTrue(Harness.await(model.easyResult)!!.success)
        model.collect(kana)
        assertTrue(Harness.await(model.collectResult)!!.success)
        var now = tuple()
        // marking an unlearned kana easy counts it as learned and mastered
        assertEquals(listOf(kana.hiragana), now.easyList.map { it.hiragana })
        assertEquals(1, now.totalRecitedNum)
        assertEquals(listOf(kana.hiragana), now.collectList.map { it.hiragana })

        // Each result is cleared before the reverse action, so the await sees the new answer.
        model.easyResult.value = null
        model.unEasy(kana)
        Harness.await(model.easyResult)
        model.collectResult.value = null
        model.unCollect(kana)
        Harness.await(model.collectResult)
        now = tuple()
        assertTrue(now.easyList.isEmpty())
        assertTrue(now.collectList.isEmpty())
    }

    @Test
    fun theDetailFindsAKanaByItsHiraganaAndRefusesAnUnknownOne() {
        tuple()
        model.loadKanaDetail("か")
        assertEquals("カ", (Harness.await(model.kanaDetailResult) as ResultState.Success).data.katakana)
        model.loadKanaDetail("x")
        // The LiveData may still hold the earlier success, so the await filters for an Error.
        val error = Harness.await(model.kanaDetailResult) { it is ResultState.Error } as ResultState.Error
        assertEquals("没有找到该假名", error.error.errorMsg)
    }

    @Test
    fun aResetPlanClearsEveryStudyMarkButKeepsCollectedKana() {
        val kana = tuple().todayReciteList[0]
        model.onNextClicked(kana)
        Harness.await(model.actionResult)
        model.collect(kana)
        Harness.await(model.collectResult)
        tuple()

        model.resetPlan()
        // Advances the main looper by a second, so any delayed work of the reset can run before
        // its result is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Harness.await(model.resetResult) is ResultState.Success)
        val now = tuple()
        assertEquals(0, now.totalRecitedNum)
        // The collected kana keeps its entry after the reset.
        assertEquals(1, now.collectList.size)
        assertFalse(now.isComplete)
    }

    @Test
    fun aKanaIsDueOnItsReviewDaysWhileUnfamiliarOrWithOutstandingErrors() {
        val all = tuple().allKanaList
        // 24 × 60 × 60 = 86,400; each row's startTime is a whole number of these before today's
        // start, so set(0, 2, 2) lies two of them back.
        val day = 24 * 60 * 60L
        val today = CacheDirs.todayStart()
        // objectId is set again on each copy so the row written keeps the stored kana's id; any
        // errors give errorReviewTimes 1, so with errors = 2 one error is still unreviewed.
        fun set(index: Int, daysAgo: Int, familiarity: Int, errors: Int = 0, doneToday: Boolean = false) =
            all[index].copy().apply {
                objectId = all[index].objectId
                startTime = today - daysAgo * day
                this.familiarity = familiarity
                errorTimes = errors
                errorReviewTimes = if (errors > 0) 1 else 0
                if (doneToday) endTime = today
            }
        runBlocking {
            model.dao.insertAll(arrayListOf(
                set(0, 2, 2),                  // its second-day review
                set(1, 3, 3),                  // familiar enough: not due
                set(2, 3, 3, errors = 2),      // an error not yet reviewed away
                set(3, 3, 2),                  // past the second day, still unfamiliar
                set(4, 3, 2, doneToday = true) // reviewed already today
            ))
        }
        val now = tuple()
        // Due today: index 0 on its second day, index 2 with two errors against one review, and
        // index 3, past its second day at familiarity 2. Index 1 is familiar at 3, and index 4 was
        // reviewed today.
        assertEquals(setOf(all[0], all[2], all[3]).map { it.hiragana }.toSet(), now.todayReviewList.map { it.hiragana }.toSet())
        // Only index 4 has endTime set to today, so one kana counts as reviewed today.
        assertEquals(1, now.todayReviewedNum)
        // All five rows have a start time, so all five count as recited.
        assertEquals(5, now.totalRecitedNum)
    }
}
