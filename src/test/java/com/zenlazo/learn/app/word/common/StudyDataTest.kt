/*
 * Checks how StudyDataViewModel merges the server's study record for today into the local
 * study-record table. load() triggers a fetch, waits until it leaves Loading and asserts Success.
 * It then reads the merged StudyData through StudyDataRepository. Teardown closes the database,
 * signs out and stops the server, in that order.
 */
package com.zenlazo.learn.app.word.common

import app.result.ResultState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.testing.Harness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer
import util.CacheDirs

/** The day's study record: what the server holds is written into the signed-in user's study database. */
@RunWith(RobolectricTestRunner::class)
class StudyDataTest {

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Harness.startServer()
        Harness.signIn()
    }

    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        UserSession.clearUser()
        Harness.stop(server)
    }

    private fun load(): StudyData {
        val viewModel = StudyDataViewModel()
        viewModel.getStudyData()
        val state = Harness.await(viewModel.studyDataLiveData) { it !is ResultState.Loading }
        assertTrue("$state", state is ResultState.Success)
        // Read from the repository rather than from the LiveData, so the result reflects what was
        // written locally.
        return StudyDataRepository.loadStudyData()
    }

    @Test
    fun todaysServerRecordLandsInTheLocalDatabaseAndALongerLocalDurationStays() = runBlocking {
        val today = CacheDirs.todayStart()
        // Seeds one record for the start of today; locally it reads back as duration 120,
        // recitedNum 5 and reviewedNum 3.
        getApiService().updateStudyRecord(UserSession.getCurrentUserId(),
            mapOf("list" to """[{"t":$today,"n":120,"c":5,"v":3,"p":0}]"""))
        assertEquals(5, load().todayNum)
        val records = AppDatabase.getInstance().studyRecordDao()
        val record = records.getByStudyTime(today)!!
        assertEquals("120 5 3", "${record.duration} ${record.recitedNum} ${record.reviewedNum}")

        // The local duration is raised to 600 and the data loaded again. Both the result and the
        // table keep 600 rather than the server's 120.
        records.update(record.apply { duration = 600L })
        assertEquals(600L, load().todayDuration)
        assertEquals(600L, records.getByStudyTime(today)!!.duration)
    }
}
