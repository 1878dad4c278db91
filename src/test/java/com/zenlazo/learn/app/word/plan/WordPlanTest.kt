/*
 * Exercises word-book browsing, and recite-plan creation, renaming and deletion, through
 * WordbookViewModel and RecitePlanViewModel. Each test signs in against a fresh local ApiServer
 * with the database instance cleared. It waits on each result LiveData until it leaves Loading.
 * Creating a plan also makes it the plan that RecitePlanStore loads, and stores its words in the
 * local word table under the plan id.
 */
package com.zenlazo.learn.app.word.plan

import app.result.ResultState
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** J4: word books and recite plans through their view models against the API stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner::class)
class WordPlanTest {

    private lateinit var server: ApiServer

    @Before
    fun startServerAndSignIn() {
        server = Harness.startServer()
        AppDatabase.instance = null
        Harness.signIn()
    }

    @After
    fun stopServer() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun aBookOfASecondLevelCategoryBecomesAPlanWithItsWordsStoredLocally() {
        val books = WordbookViewModel()
        books.getWordbookCategory()
        val categories = (await(books.wordbookCategoryData) { it !is ResultState.Loading } as ResultState.Success).data
        // Uses the first entry in the list of the first category.
        books.getWordbookList(categories[0].list[0].objectId)
        val list = (await(books.wordbookListData) { it !is ResultState.Loading } as ResultState.Success).data
        // That entry holds two books, with 5 and 3 words.
        assertEquals(listOf(5, 3), list.map { it.wordNum })

        val plans = RecitePlanViewModel()
        plans.addRecitePlan(list[0].objectId, "N5 上册", list[0].cover, 5)
        val plan = (await(plans.addPlanResult) { it !is ResultState.Loading } as ResultState.Success).data
        assertEquals(5, plan.totalWordNum)
        // The new plan replaces whatever plan RecitePlanStore held before.
        assertEquals(plan.objectId, RecitePlanStore.loadRecitePlan().objectId)
        val words = runBlocking { AppDatabase.getInstance().wordDao().getByPlanId(plan.objectId) }
        // All 5 words of the book are stored locally, one row each, under the plan id.
        assertEquals(5, words.size)
    }

    @Test
    fun anEmptyPlanNameIsRefusedAndADeletedPlanLeavesTheList() {
        val plans = RecitePlanViewModel()
        plans.addRecitePlan("wb00000002", "N5 下册", "", 5)
        val plan = (await(plans.addPlanResult) { it !is ResultState.Loading } as ResultState.Success).data

        // objectId is assigned on the copy so the edit still names this same plan.
        plans.planNameEdit(plan.copy(name = "").apply { objectId = plan.objectId })
        // A blank name ends in Error, whose message is checked below; the cast fails the test on
        // any other outcome.
        val refused = await(plans.editPlanResult) { it !is ResultState.Loading } as ResultState.Error
        assertEquals("请输入计划名称", refused.error.errorMsg)

        plans.deleteRecitePlan(plan.objectId)
        // The cast alone checks that the deletion succeeded.
        await(plans.planExitResult) { it !is ResultState.Loading } as ResultState.Success
        plans.getListData()
        // Awaits any non-null listData, which must no longer contain the deleted plan.
        val left = await(plans.listData)!!
        assertTrue(left.listData.none { it.objectId == plan.objectId })
    }
}
