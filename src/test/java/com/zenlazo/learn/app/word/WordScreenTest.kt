/*
 * Checks the word tab of the main screen for a signed-in user with a plan of two new words a day.
 * It covers the plan list, the recite round, the word list settings, memory cards, a review mode
 * with nothing learned, and the not-learned list. Setup clears the database singleton before
 * sign-in, makes the plan through RecitePlanViewModel and waits for the tab to show the plan's
 * name. Teardown stops the server and closes and clears the database so that the next test starts
 * empty. tap, opens, shown, tapText and views all work on the live view tree under the activity's
 * decor view.
 */
package com.zenlazo.learn.app.word

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import com.zenlazo.learn.testing.Harness.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** J4-J7 from the word tab of the main screen, signed in with a two-a-day plan made from a seeded book. */
@RunWith(RobolectricTestRunner::class)
class WordScreenTest {

    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    /**
     * Read each time it is used, because the controller belongs to the activity launched in setup.
     */
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    @Before
    fun openTheWordTab() {
        server = Harness.startServer()
        // Clearing the singleton before sign-in makes the database open fresh for this test.
        AppDatabase.instance = null
        Harness.signIn()
        val plans = RecitePlanViewModel()
        plans.addRecitePlan("wb00000002", "N5 下册", "", 2)
        // Waits for the add to end in success or error; the tab check below confirms the plan by
        // its name.
        await(plans.addPlanResult) { it !is ResultState.Loading }
        main = Harness.launch(MainActivity::class.java)
        assertTrue(until { main.findViewById<TextView>(R.id.text_name)?.text?.toString() == "N5 下册" })
    }

    @After
    fun stop() {
        Harness.stop(server)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Clicks the view directly with performClick rather than through Harness.tap.
     */
    private fun tap(id: Int) = main.findViewById<View>(id)!!.performClick()

    /**
     * True once the controller reaches the destination within until's wait.
     */
    private fun opens(destination: Int) = until { nav.currentDestination?.id == destination }

    @Test
    fun thePlanListShowsThePlan() {
        tap(R.id.button_plan_list)
        assertTrue(opens(R.id.recitePlanFragment))
        assertTrue(until { shown("N5 下册") })
    }

    @Test
    fun reciteOpensWithTodaysNewWordCountAndItsFirstWord() {
        tap(R.id.button_recite)
        assertTrue(opens(R.id.wordReciteFragment))
        // A two-a-day plan with nothing learned yet shows 2 new words and 0 to review.
        assertTrue(until { shown("需新学 2\n需复习 0") })
        assertTrue(until { main.findViewById<TextView>(R.id.text_word)?.text?.isNotEmpty() == true })
    }

    @Test
    fun aWordJustLearnedOpensItsDetailFromTheLastWordLine() {
        tap(R.id.button_recite)
        val word = { main.findViewById<TextView>(R.id.text_word)?.text?.toString().orEmpty() }
        assertTrue(until { word().isNotEmpty() })
        val first = word()
        tap(R.id.button_next)
        // After next, the last-word line begins with the word just learned.
        assertTrue(until { main.findViewById<TextView>(R.id.text_last_word)!!.text.startsWith(first) })
        tap(R.id.text_last_word)
        assertTrue(opens(R.id.wordDetailFragment))
        assertTrue(until { shown(first) })
    }

    @Test
    fun theListSettingsTurnHintsOnAndTellTheList() {
        tap(R.id.layout_word_list)
        assertTrue(opens(R.id.wordListFragment))
        tap(R.id.image_setting)
        Harness.idle()
        val sheet = ShadowDialog.getLatestDialog() as WordListSettingSheet
        assertFalse(sheet.binding.switchInter.isChecked)
        sheet.binding.switchInter.performClick()
        // The switch is checked in two places: it is written to shared preferences and pushed to
        // the app-wide view model.
        assertTrue(sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false))
        assertTrue(await(appViewModel.wordListSettings) { it.showInter }!!.showInter)
    }

    @Test
    fun aWordJustLearnedComesBackAsACard() {
        tap(R.id.button_recite)
        val word = { main.findViewById<TextView>(R.id.text_word)?.text?.toString().orEmpty() }
        assertTrue(until { word().isNotEmpty() })
        val first = word()
        tap(R.id.button_next)
        assertTrue(until { main.findViewById<TextView>(R.id.text_last_word)!!.text.startsWith(first) })
        // The start destination is the home tab, and popping to it without inclusive leaves the
        // tab on top.
        val home = nav.graph.startDestinationId
        nav.popBackStack(home, false)
        // The tab refuses taps while it reloads the plan ("正在更新数据"), so the tap is repeated until it is taken.
        // The loading dialog waits 600 ms by the looper's clock before it loads the entries.
        assertTrue(until(clockRuns = true) { if (nav.currentDestination?.id == home) { Thread.sleep(510); tap(R.id.layout_card) }; nav.currentDestination?.id == R.id.wordCardFragment })
        assertTrue(until { shown(first) })
        // Once nothing is pending (as after a finished round), the mode is reset and opens its own screen again.
        nav.popBackStack(home, false)
        val words = ViewModelProvider(main)[WordViewModel::class.java]
        // Clearing the pending card reviews before each tap makes the card mode start afresh. This
        // loop waits only for leaving home; the next line waits for the card screen itself.
        assertTrue(until(clockRuns = true) { if (nav.currentDestination?.id == home) { Thread.sleep(510); words.wordTuple.value?.memoryCardReviewList?.clear(); tap(R.id.layout_card) }; nav.currentDestination?.id != home })
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordCardFragment })
    }

    @Test
    fun aReviewModeWithNoLearnedWordIsRefusedAndTheCalendarOpens() {
        tap(R.id.layout_word_spell)
        // With nothing learned, the spell mode is refused with a toast and the tab stays home.
        assertTrue(until { ShadowToast.shownToastCount() > 0 })
        assertEquals("全部复习完成", toast())
        assertEquals(R.id.home_navigation, nav.currentDestination?.id)
        tap(R.id.layout_calendar)
        assertTrue(opens(R.id.calendarReviewFragment))
    }

    @Test
    fun theWordListShowsTheNotLearnedWordsAndAWordOpensItsCard() {
        tap(R.id.layout_word_list)
        assertTrue(opens(R.id.wordListFragment))
        tapText("未学单词")
        assertTrue(until { shown("友達") })
        tapText("友達")
        assertTrue(opens(R.id.wordListCardFragment))
    }

    /**
     * Matches any TextView in the tree, whether shown or not.
     */
    private fun shown(text: String) = views(main.window.decorView).any { (it as? TextView)?.text?.toString() == text }

    @Suppress("DEPRECATION")
    private fun toast() = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast().view?.let { v -> views(v).firstNotNullOfOrNull { (it as? TextView)?.text?.toString() } }

    private fun tapText(text: String) = views(main.window.decorView).first { (it as? TextView)?.text?.toString() == text }.performClick()

    /**
     * Depth-first, each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
