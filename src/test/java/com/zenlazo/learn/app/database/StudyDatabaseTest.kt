/*
 * Opens the app's AppDatabase through its singleton and checks that each DAO's writes come back
 * from its queries. setUp points AppKtx.app at the test application and clears
 * AppDatabase.instance, so each test builds a new database. tearDown closes the database and
 * clears the field again. Each test body runs inside runBlocking.
 */
package com.zenlazo.learn.app.database

import androidx.test.core.app.ApplicationProvider
import com.zenlazo.learn.app.dict.common.DFirstWord
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DSecondWord
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.AppKtx
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study database as the app opens it: what the DAOs write, their queries read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StudyDatabaseTest {

    @Before
    fun setUp() {
        AppKtx.app = ApplicationProvider.getApplicationContext()
        // Cleared before getInstance; otherwise a database left over from another test would be
        // reused.
        AppDatabase.instance = null
    }

    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * wordId is "w" plus the id, and objectId is set after construction; for example, word("2",
     * ...) gives wordId w2 and objectId 2.
     */
    private fun word(id: String, planId: String, text: String) =
        Word(wordId = "w$id", bookId = "book1", planId = planId, word = text).apply { objectId = id }

    @Test
    fun planWordsComeBackByPlanWithTheirProgress() = runBlocking {
        val db = AppDatabase.getInstance()
        // While instance is set, a second call returns the very same object.
        assertSame(db, AppDatabase.getInstance())
        // Recite plan words: only the asked plan's words come back, with their saved progress.
        val words = db.wordDao()
        words.insertAll(arrayListOf(word("1", "planA", "猫"), word("2", "planA", "犬"), word("3", "planB", "鳥")))
        // A new object with objectId 2 overwrites the progress of the stored 犬 row, setting
        // familiarity to 3 and sync to false.
        words.update(word("2", "planA", "犬").apply { familiarity = 3; sync = false })
        // Sorted by objectId because the query's own order is not asserted.
        val planA = words.getByPlanId("planA").sortedBy { it.objectId }
        assertEquals(listOf("猫", "犬"), planA.map { it.word })
        assertEquals(listOf(0, 3), planA.map { it.familiarity })
        assertEquals(listOf(true, false), planA.map { it.sync })
        // Deletes only the first row, 猫.
        words.deleteList(planA.take(1))
        assertEquals(listOf("犬"), words.getByPlanId("planA").map { it.word })
        // deleteAll clears every plan, so planB's 鳥 is gone as well.
        words.deleteAll()
        assertEquals(0, words.getByPlanId("planB").size)
    }

    @Test
    fun onlyUnsyncedRecordsAwaitUploadAndADayWithoutARecordReadsNull() = runBlocking {
        val db = AppDatabase.getInstance()
        // Study records: the upload reads the unsynced ones and the day's record.
        val records = db.studyRecordDao()
        records.insert(StudyRecord(studyTime = 1000L, recitedNum = 5, sync = false).apply { objectId = "r1" })
        records.insert(StudyRecord(studyTime = 2000L, recitedNum = 7, sync = true).apply { objectId = "r2" })
        // Only r1 was saved with sync false.
        assertEquals(listOf("r1"), records.getUnsynced().map { it.objectId })
        assertEquals(7, records.getByStudyTime(2000L)?.recitedNum)
        // A time with no record reads null, not a default row.
        assertNull(records.getByStudyTime(3000L))
        // onEach marks the rows read back as synced, and updateAll then writes them all back.
        records.updateAll(records.getUnsynced().onEach { it.sync = true })
        assertEquals(0, records.getUnsynced().size)
    }

    @Test
    fun kanaAndDictionaryRowsKeepTheirMarksAndListColumns() = runBlocking {
        val db = AppDatabase.getInstance()
        // Kana chart rows.
        val kana = db.kanaDao()
        // updateAll on an empty table leaves both rows readable, as getAll shows below.
        kana.updateAll(arrayListOf(
            Kana(no = 0, hiragana = "あ", katakana = "ア", romaji = "a").apply { objectId = "k1" },
            Kana(no = 1, hiragana = "い", katakana = "イ", romaji = "i").apply { objectId = "k2" },
        ))
        // k2 now has collect 1, while k1 keeps 0.
        kana.update(Kana(no = 1, hiragana = "い", katakana = "イ", romaji = "i", collect = 1).apply { objectId = "k2" })
        val chart = kana.getAll().sortedBy { it.no }
        assertEquals(listOf("ア", "イ"), chart.map { it.katakana })
        assertEquals(listOf(0, 1), chart.map { it.collect })

        // Dictionary words with their list columns, read by id.
        val dict = db.dWordDao()
        // The list columns and nested columns (tags, collocation, inters) must survive a write and
        // a read, compared by equality.
        val inter = DInter("", "n.", "cat", null, 0, 0, emptyList())
        val phrase = DFirstWord("n.", listOf(DSecondWord("子猫", "kitten")))
        dict.insertWord(DWord(word = "猫", inter = "cat", tags = listOf("N5", "JLPT"), collocation = listOf(phrase), inters = listOf(inter)).apply { objectId = "d1" })
        dict.insertAll(listOf(DWord(word = "犬", inter = "dog").apply { objectId = "d2" }))
        val cat = dict.getWordById("d1")!!
        assertEquals(listOf("N5", "JLPT"), cat.tags)
        assertEquals(listOf(phrase), cat.collocation)
        assertEquals(listOf(inter), cat.inters)
        assertNull(dict.getWordById("none"))
        // Ids without a row are skipped, so two ids give one word.
        assertEquals(listOf("dog"), dict.getWordsByIds(listOf("d2", "none")).map { it.inter })
        // objectId is set again after copy, as every other write in this test does.
        dict.updateWord(cat.copy(note = "my note").apply { objectId = "d1" })
        assertEquals("my note", dict.getWordById("d1")?.note)
        // getWordSelects returns both rows here, compared after sorting.
        assertEquals(listOf("d1", "d2"), dict.getWordSelects().map { it.objectId }.sorted())
    }
}
