/*
 * Walks the word study flows through the main screen against the stub server and the local
 * database: the recite round, each review mode, quick voice, the review calendar and the word book
 * categories. Each test starts the server, clears the database singleton and signs in. Most then
 * make a plan with makeAPlan, or seed learned words with learnTwoWords, before launching with
 * launchWithAPlanMade, which waits for the plan's name. Review pages are found with page and
 * answered with choose. Results are read back from the database with stored, and shot saves 1080
 * by 1920 PNG renders of the screen.
 */
package com.zenlazo.learn.app.word

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.result.ResultState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewPagerAdapter
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.testing.Harness
import com.zenlazo.learn.testing.Harness.await
import com.zenlazo.learn.testing.Harness.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import java.io.File

/** J4-J6 and J31 by taps from the word tab of the main screen: the recite round, every review mode, the calendar and the book categories; records read back from the local database. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordStudyScreenTest {

    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    /**
     * Read each time it is used, because a test may launch the activity more than once.
     */
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController

    @Before
    fun signIn() {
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

    /**
     * Kept out of setup, so that a test can make its plan before the activity first loads it.
     */
    private fun launch() {
        main = Harness.launch(MainActivity::class.java)
    }

    @Test
    fun reciteKeepsItsPlaceAfterAWordsDetailAndWhenOpenedAgain() {
        launchWithAPlan()
        Harness.tap(main.findViewById(R.id.button_recite))
        assertTrue(until { text(R.id.text_word).isNotEmpty() })
        val first = text(R.id.text_word)
        Harness.tap(main.findViewById(R.id.button_next))
        assertTrue(until { text(R.id.text_last_word).startsWith(first) })
        val second = text(R.id.text_word)
        Harness.tap(main.findViewById(R.id.text_last_word))
        assertTrue(until { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReciteFragment })
        assertEquals(second, text(R.id.text_word))
        // The first word is now learned and waits for review, while the second is still new,
        // giving 1 and 1.
        assertEquals("需新学 1\n需复习 1", text(R.id.text_review_num))
        shot("recite-back")
        // Left and opened again, the round goes on with the word not yet learned.
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.home_navigation })
        // The tab may refuse taps while it reloads, so the tap repeats for as long as the tab
        // stays home.
        assertTrue(until(clockRuns = true) { if (nav.currentDestination?.id == R.id.home_navigation) Harness.tap(main.findViewById(R.id.button_recite)); nav.currentDestination?.id == R.id.wordReciteFragment })
        // Reopened, the round shows 1 new and 0 to review, and its current word is still the
        // second one.
        assertTrue(until { text(R.id.text_review_num) == "需新学 1\n需复习 0" })
        assertEquals(second, text(R.id.text_word))
        Harness.tap(main.findViewById(R.id.button_next))
        assertTrue(until { main.findViewById<View>(R.id.view_pager).isShown })
        // Once the last new word is learned, the review pager holds a single page.
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun theReciteRoundTakesChoiceAnswersRightAndWrong() {
        launchWithAPlan()
        Harness.tap(main.findViewById(R.id.button_recite))
        assertTrue(until { text(R.id.text_word).isNotEmpty() })
        Harness.tap(main.findViewById(R.id.button_next))
        assertTrue(until { text(R.id.text_review_num) == "需新学 1\n需复习 1" })
        Harness.tap(main.findViewById(R.id.button_next))
        // Both words are learned, giving 0 new and 2 to review, and the choice pager shows.
        assertTrue(until { text(R.id.text_review_num) == "需新学 0\n需复习 2" && main.findViewById<View>(R.id.view_pager).isShown })
        shot("recite-round")
        val wrong = choose(right = false).wordId
        // A wrong choice opens the word's detail.
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReciteFragment })
        // Back from the detail, the missed word still counts as one to review.
        assertEquals("需新学 0\n需复习 2", text(R.id.text_review_num))
        choose(right = true)
        assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需新学 0\n需复习 1" })
        val right = choose(right = true).wordId
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.punch_fragment })
        // The missed word's error count and the answered word's familiarity are read from the
        // database.
        val words = stored()
        assertEquals(1, words[wrong]!!.errorTimes)
        assertEquals(1, words[right]!!.familiarity)
    }

    @Test
    fun theReciteRoundOfANewPlanOffersItsWordsAsOptions() {
        makeAPlan("wb00000001", "N5 上册", 5)
        launchWithAPlanMade("N5 上册")
        Harness.tap(main.findViewById(R.id.button_recite))
        for (learned in 0 until 5) {
            // Each tap on next learns one word, so before each tap the counts run 5/0, 4/1 and so
            // on down to 1/4.
            assertTrue(until { text(R.id.text_review_num) == "需新学 ${5 - learned}\n需复习 $learned" })
            Harness.tap(main.findViewById(R.id.button_next))
        }
        assertTrue(until { main.findViewById<View>(R.id.view_pager).isShown })
        val (view, review) = page()
        val reviews = (main.findViewById<ViewPager>(R.id.view_pager).adapter as WordReviewPagerAdapter).wordReviewList
        // The correct answer of every word in the round, worked out by the page's own strategy.
        val answers = reviews.map { review.reviewStrategy.getCorrectResult(WordReview(it.word, review.reviewStrategy)) }
        val options = listOf(R.id.button_option_a, R.id.button_option_b, R.id.button_option_c, R.id.button_option_d).map { view.findViewById<TextView>(it).text.toString() }
        shot("recite-round-options")
        assertEquals(4, options.toSet().size)
        // There are four distinct options, all of them answers to words in the round, so none
        // comes from outside the plan.
        assertTrue("$options", answers.containsAll(options))
    }

    @Test
    fun theChoiceModesOfTheTabTakeAnswersAndTheRecordsStay() {
        learnTwoWords()
        launchWithAPlanMade()
        // 0/2 means neither of the two learned words has been reviewed in this mode yet.
        assertEquals("0/2", text(R.id.text_english_xuanyi_num))
        openMode(R.id.layout_english_xuanyi)
        shot("review-choice")
        val wrong = choose(right = false)
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReviewFragment })
        assertEquals("需复习 2", text(R.id.text_review_num))
        choose(right = true)
        assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" })
        choose(right = true)
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        // Both words are done in this mode, so the tab shows 2/2.
        assertTrue(until { text(R.id.text_english_xuanyi_num) == "2/2" })
        // The other choice modes: meaning to word, listening, the two spare modes and the two blank modes.
        mapOf(R.id.layout_chinese_xuanci to R.id.text_chinese_xuanci_num, R.id.layout_voice_xuanyi to R.id.text_voice_xuanyi_num,
            R.id.layout_reserve_one to R.id.text_reserve_one_num, R.id.layout_reserve_two to R.id.text_reserve_two_num,
            R.id.layout_blank_spell to R.id.text_blank_spell_num, R.id.layout_blank_read to R.id.text_blank_read_num).forEach { (mode, count) ->
            openMode(mode)
            // Each mode takes two right answers: after the first one word is left, and after the
            // second the tab returns home showing 2/2.
            choose(right = true)
            assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" })
            choose(right = true)
            assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
            assertTrue(until { text(count) == "2/2" })
        }
        // Only the wrong choice in the first mode counted an error.
        assertEquals(1, stored()[wrong.wordId]!!.errorTimes)
        // Read back from the local database by a main screen started again: the counts and the error list.
        launchWithAPlanMade()
        assertTrue(until { text(R.id.text_english_xuanyi_num) == "2/2" && text(R.id.text_blank_read_num) == "2/2" })
        shot("review-choice-done")
        Harness.tap(main.findViewById(R.id.layout_word_list))
        assertTrue(until { nav.currentDestination?.id == R.id.wordListFragment })
        // The missed-words tab of the word list shows the word answered wrongly.
        Harness.tap(textView("错过单词"))
        assertTrue(until { shown(wrong.dWord!!.word) })
        shot("error-list")
    }

    @Test
    fun theSpellInputCheckAndHandwritingModesTakeAnswers() {
        learnTwoWords()
        launchWithAPlanMade()
        // Spelling with kana tiles: filling the slots wrongly counts an error and opens the word.
        openMode(R.id.layout_word_combine)
        val (spell, combine) = page()
        // The nine kana tiles are found by their resource names, optionView1 to optionView9.
        val tiles = (1..9).map { spell.findViewById<TextView>(main.resources.getIdentifier("optionView$it", "id", main.packageName)) }
        val answer = combine.word.dWord!!.word
        // Takes as many tiles as the answer has characters, none of them in the answer, so every
        // slot is filled wrongly.
        val wrongTiles = tiles.filter { it.text.toString() !in answer }.take(answer.length)
        wrongTiles.forEach { Harness.tap(it) }
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReviewFragment })
        shot("review-spell")
        wrongTiles.forEach { Harness.tap(it) }
        // The wrong tiles are tapped again before the right ones, and a tile already selected is
        // skipped, so a repeated character takes a fresh tile.
        answer.forEach { c -> Harness.tap(tiles.first { it.text.toString() == c.toString() && !it.isSelected }) }
        assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" })
        val (spell2, combine2) = page()
        // On the second page the tiles are found by their text within the spell view, leaving out
        // the answer and hint views.
        combine2.word.dWord!!.word.forEach { c -> Harness.tap(spell2.findViewById<ViewGroup>(R.id.spell_view).let { v -> views(v).first { (it as? TextView)?.text?.toString() == c.toString() && it.id != R.id.answerView && it.id != R.id.hintView && !it.isSelected } }) }
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        assertTrue(until { text(R.id.text_word_combine_num) == "2/2" })
        // Typing the word: a wrong word is not taken, the right one is.
        openMode(R.id.layout_word_spell)
        repeat(2) {
            val (input, typed) = page()
            // The input field's id is the hash code of the word's id.
            val edit = input.findViewById<android.widget.EditText>(typed.word.wordId.hashCode())
            edit.setText("まちがい")
            Harness.idle()
            // A wrong word leaves the count unchanged: 2 before the first answer and 1 before the
            // second.
            assertEquals("需复习 ${2 - it}", text(R.id.text_review_num))
            edit.setText(typed.word.dWord!!.word)
            // After the second word the round ends instead, so either state is accepted.
            assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" || nav.currentDestination?.id == R.id.home_navigation })
        }
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        assertTrue(until { text(R.id.text_word_spell_num) == "2/2" })
        // Self check: "not remembered" first counts a miss and shows the word, then takes the answer; "remembered" takes it at once.
        openMode(R.id.layout_word_check)
        shot("review-check")
        val unknown = page().second.word.wordId
        val errorsBefore = stored()[unknown]!!.errorTimes
        Harness.tap(page().first.findViewById(R.id.button_not_remember))
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReviewFragment })
        Harness.tap(page().first.findViewById(R.id.button_not_remember))
        assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" })
        // A word the user does not know counts as a miss, as a wrong choice does.
        assertEquals(errorsBefore + 1, stored()[unknown]!!.errorTimes)
        Harness.tap(page().first.findViewById(R.id.button_remember))
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        assertTrue(until { text(R.id.text_word_check_num) == "2/2" })
        // Only learned words have a start time set.
        val words = stored().values.filter { it.startTime > 0 }
        // Two misses in all: one from the spell tiles and one from "not remembered".
        assertEquals(2, words.sumOf { it.errorTimes })
        // Masking with the union of the three flags gives the union back only if every flag is
        // set, so each learned word was reviewed in all three modes.
        assertTrue(words.all { it.review and (Word.WORD_REVIEW_TYPE_WORD_COMBINE or Word.WORD_REVIEW_TYPE_WORD_SPELL or Word.WORD_REVIEW_TYPE_WORD_CHECK) == Word.WORD_REVIEW_TYPE_WORD_COMBINE or Word.WORD_REVIEW_TYPE_WORD_SPELL or Word.WORD_REVIEW_TYPE_WORD_CHECK })
        // Handwriting, as far as its tips and easy mark go (no recognition model here): the mixed
        // test set in the settings to ask by handwriting only (fill in the reading).
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // The settings are reached through the mine tab of the bottom navigation.
        tabs.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        Harness.tap(main.findViewById(R.id.mine_txt_setting))
        assertTrue(until { nav.currentDestination?.id == R.id.mineSettingFragment })
        Harness.tap(main.findViewById(R.id.setting_layout_word_review_type))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        listOf(R.id.switch_english_xuanyi, R.id.switch_chinese_xuanci, R.id.switch_voice_xuanyi, R.id.switch_blank_read).forEach { Harness.tap(sheet.findViewById(it)) }
        ShadowDialog.getLatestDialog().dismiss()
        nav.navigateUp()
        tabs.selectedItemId = R.id.main_nav_home
        assertTrue(until { nav.currentDestination?.id == R.id.home_navigation })
        openMode(R.id.layout_test)
        shot("review-hwr")
        assertTrue(page().first.findViewById<View>(R.id.hwr_view) != null)
        Harness.tap(page().first.findViewById(R.id.image_tips))
        assertTrue(until { nav.currentDestination?.id == R.id.wordDetailFragment })
        nav.navigateUp()
        assertTrue(until { nav.currentDestination?.id == R.id.wordReviewFragment })
        // Only the first easy mark is confirmed through the dialog; the test goes on without one
        // after the second.
        Harness.tap(page().first.findViewById(R.id.image_easy))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(until(clockRuns = true) { text(R.id.text_review_num) == "需复习 1" })
        Harness.tap(page().first.findViewById(R.id.image_easy))
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        // Both learned words end marked easy.
        assertTrue(stored().values.filter { it.startTime > 0 }.all { it.easy == 1 })
    }

    @Test
    fun quickVoicePlaysEachWordAndEndsTheRound() {
        learnTwoWords()
        launchWithAPlanMade()
        val player = app.player.service.AppHolder.playerControl!!
        val heard = mutableListOf<String>()
        // Records the player's URL each time playback starts.
        val observer = androidx.lifecycle.Observer<control.PlaybackState> { if (it.state == "PLAYING") heard.add(player.currentUrl()!!) }
        player.playbackState.observeForever(observer)
        // A tap while the tab still updates its data is refused with a toast: the user taps again.
        for (attempt in 1..50) {
            org.robolectric.shadows.ShadowToast.reset()
            Harness.tap(main.findViewById(R.id.layout_quick))
            if (Harness.toast() != "正在更新数据，请稍后") break
        }
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordQuickVoiceFragment && heard.isNotEmpty() })
        shot("quick-voice")
        // Each word plays, then waits its interval (1 s by the looper's clock) before the next one.
        assertTrue(until(clockRuns = true) { heard.distinct().size == 2 })
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.home_navigation })
        player.playbackState.removeObserver(observer)
        assertEquals("恭喜，全部学习完成！", Harness.toast())
        // The played files are named by word id, so their sorted names equal the learned words'
        // ids.
        assertEquals(stored().values.filter { it.startTime > 0 }.map { it.wordId }.sorted(), heard.distinct().map { File(it).name }.sorted())
    }

    @Test
    fun theCalendarMarksTheDayOfLearningAndItsWordsOpen() {
        learnTwoWords()
        launchWithAPlanMade()
        Harness.tap(main.findViewById(R.id.layout_calendar))
        assertTrue(until { nav.currentDestination?.id == R.id.calendarReviewFragment })
        Harness.idle()
        shot("calendar")
        val calendar = main.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarViewCalendar)
        val month = calendar.monthView
        val today = java.util.Calendar.getInstance()
        val first = (today.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        // Today's cell in the month grid is the 1st's weekday (Sunday is 0) plus the day of the
        // month, less one each. For example, if the 1st is a Tuesday (DAY_OF_WEEK 3) and today is
        // the 10th, the cell is 2 + 9 = 11, which is row 1, column 4.
        val cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + today.get(java.util.Calendar.DAY_OF_MONTH) - 1
        val x = (cell % 7 + 0.5f) * month.width / 7
        // The centre of that cell in a grid of 7 columns and 6 rows.
        val y = (cell / 7 + 0.5f) * month.height / 6
        // A down and an up at the same point make a tap on the cell.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(until { nav.currentDestination?.id == R.id.calendarWordListFragment })
        assertTrue(until { shown("友達") && shown("静か") })
        shot("calendar-words")
    }

    /** Opens a review mode from the tab; the loading dialog opens its screen. */
    private fun openMode(id: Int) {
        // A tap while the tab still updates its data is refused with a toast: the user taps again.
        for (attempt in 1..50) {
            org.robolectric.shadows.ShadowToast.reset()
            Harness.tap(main.findViewById(id))
            if (Harness.toast() != "正在更新数据，请稍后") break
        }
        // The review screen counts as open only once its pager shows.
        assertTrue(until(clockRuns = true) { nav.currentDestination?.id == R.id.wordReviewFragment && main.findViewById<View>(R.id.view_pager)?.isShown == true })
        // Every mode opened here starts with both learned words to review.
        assertEquals("需复习 2", text(R.id.text_review_num))
    }

    @Test
    fun aBookCategoryOpenedAndLeftTwiceKeepsItsPages() {
        launch()
        assertTrue(until { main.findViewById<View>(R.id.view_add_plan)?.isShown == true })
        Harness.tap(main.findViewById(R.id.view_add_plan))
        assertTrue(until { nav.currentDestination?.id == R.id.wordbookCategoryFragment && shown("JLPT N5") })
        repeat(2) {
            Harness.tap(row("JLPT N5"))
            assertTrue(until { nav.currentDestination?.id == R.id.wordbookFragment })
            nav.navigateUp()
            assertTrue(until { nav.currentDestination?.id == R.id.wordbookCategoryFragment && shown("JLPT N5") })
        }
        shot("category-back")
        // Only one visible JLPT N5 label after two round trips, so the category pages were not
        // duplicated.
        assertEquals(1, views(main.window.decorView).count { (it as? TextView)?.text?.toString() == "JLPT N5" && it.isShown })
        // The category tabs show: a tap on the second one turns to its page.
        Harness.tap(textView("教材"))
        // The second tab's page is index 1 of the visible ViewPager2.
        assertTrue(until { views(main.window.decorView).filterIsInstance<androidx.viewpager2.widget.ViewPager2>().single { it.isShown }.currentItem == 1 })
    }

    /** A plan of two new words a day, made from a seeded book of three, and the main screen on the word tab. */
    private fun launchWithAPlan() {
        makeAPlan()
        launchWithAPlanMade()
    }

    private fun makeAPlan(book: String = "wb00000002", name: String = "N5 下册", daily: Int = 2) {
        // Adds a plan from book under name with daily new words, and waits past Loading.
        val plans = RecitePlanViewModel()
        plans.addRecitePlan(book, name, "", daily)
        await(plans.addPlanResult) { it !is ResultState.Loading }
    }

    private fun launchWithAPlanMade(name: String = "N5 下册") {
        launch()
        assertTrue(until { main.findViewById<TextView>(R.id.text_name)?.text?.toString() == name })
    }

    /** The plan, with today's two words learned (as the recite round does), for the review modes. */
    private fun learnTwoWords() {
        makeAPlan()
        val words = WordViewModel()
        words.refreshData()
        // Learns today's words one at a time, waiting for the result for that exact word before
        // the next, so the learn calls never overlap.
        await(words.wordTuple)!!.todayReciteList.forEach { word ->
            words.learnWord(word)
            await(words.learnResult) { it.word === word }
        }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /**
     * Loads every word of the current plan from the database, keyed by word id; runBlocking lets
     * the test make the call synchronously.
     */
    private fun stored() = runBlocking { AppDatabase.getInstance().wordDao().getByPlanId(RecitePlanStore.loadRecitePlan().objectId) }.associateBy { it.wordId }

    /** The review page on show in the pager and its review. */
    private fun page(): Pair<View, WordReview> {
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val review = (pager.adapter as WordReviewPagerAdapter).wordReviewList[pager.currentItem]
        // A ViewPager's child order need not match page order, so the page on show is the child
        // whose left edge sits at current item times pager width.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width } to review
    }

    /** Taps the right option of the choice page on show, or a wrong one; gives the word. */
    private fun choose(right: Boolean): Word {
        val (view, review) = page()
        val correct = review.reviewStrategy.getCorrectResult(review)
        val options = listOf(R.id.button_option_a, R.id.button_option_b, R.id.button_option_c, R.id.button_option_d).map { view.findViewById<TextView>(it) }
        // Picks the option equal to the correct answer when right is true, or the first one that
        // differs when it is false.
        Harness.tap(options.first { (it.text.toString() == correct) == right })
        return review.word
    }

    private fun shown(text: String) = views(main.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text }

    private fun textView(text: String) = views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** The list row that shows [text] (a row takes the tap, not its label). */
    private fun row(text: String): View {
        var view = textView(text)
        // Climbs until the parent is a RecyclerView, so that the row itself is tapped.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shot(name: String, root: View = main.window.decorView) {
        // Measures and lays out the root at a fixed 1080 by 1920 before drawing, so every shot has
        // the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Shots go under Harness's top directory, in app/target/word-study.
        val out = File(Harness.top, "app/target/word-study").apply { mkdirs() }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
