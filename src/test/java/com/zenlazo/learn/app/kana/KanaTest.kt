/*
 * Tests the kana tab of the main activity under Robolectric, with the kana rows read through the
 * app's local database and the learner signed in for most tests. openKanaTab launches
 * MainActivity, navigates to the kana tab and hands back the nav host and KanaFragment. Most tests
 * then wait until dataStale is false before reading the tab's texts or tapping into plan editing,
 * reciting, reviews, lists, the chart or quick voice. Some tests change progress through
 * kanaViewModel or its dao, then reload, so the tab shows learned or collected kana. Each test
 * gets its own server, and AppDatabase.instance is cleared before and after.
 */
package com.zenlazo.learn.app.kana

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.chart.KanaChartFragment
import com.zenlazo.learn.app.kana.detail.KanaAnimView
import com.zenlazo.learn.app.kana.detail.KanaDetailFragment
import com.zenlazo.learn.app.kana.plan.KanaPlanEditFragment
import com.zenlazo.learn.app.kana.quick.KanaQuickVoiceFragment
import com.zenlazo.learn.app.kana.recite.KanaReciteFragment
import com.zenlazo.learn.app.kana.review.KanaReviewFragment
import com.zenlazo.learn.app.kana.review.view.choice.panel.KanaChoicePanelView
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.list.KanaListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceKataStrategy
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.testing.Harness
import kotlinx.coroutines.runBlocking
import navigation.navigateAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import util.CacheDirs

/** The kana tab from the main screen: the chart of 104 kana seeded locally, today's plan, and the taps into study. */
@RunWith(RobolectricTestRunner::class)
class KanaTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
        // Clearing the singleton before each test keeps a connection left by another test from
        // being reused.
        AppDatabase.instance = null
    }

    @After
    fun stop() {
        Harness.stop(server)
        // The connection is closed before the singleton is cleared, so no open database is left
        // behind.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun openKanaTab(): Pair<NavHostFragment, KanaFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // navigateAction moves from the explore destination to the kana tab; the idle lets that
        // transaction finish before the fragment is read.
        host.navController.navigateAction(R.id.action_dest_explore_to_dest_kana)
        Harness.idle()
        val kana = host.childFragmentManager.primaryNavigationFragment as KanaFragment
        return host to kana
    }

    @Test
    fun aSignedInLearnerSeesTodaysPlanAndStartsReciting() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        // The loads run in the background; dataStale turns false once the tab's numbers have been
        // filled in.
        Harness.until { !kana.dataStale }
        // None of the 104 kana learned yet.
        assertEquals("0/104", kana.binding!!.textNum.text.toString())
        assertEquals("5", kana.binding!!.textReciteNum.text.toString())
        // Days left are 104 divided by the daily 5, rounded up: 20.8 becomes 21.
        assertEquals("每日5个，剩余21天", kana.binding!!.textPlan.text.toString())

        Harness.tap(kana.binding!!.buttonRecite)
        val recite = host.childFragmentManager.primaryNavigationFragment as KanaReciteFragment
        // Before anything is learned, today's five are all new and none wait for review.
        assertEquals("需新学 5\n需复习 0", recite.binding.textReviewNum.text.toString())

        // One kana learned, then the screen is left and opened again: it starts from what is left, with
        // the learned kana to review (the earlier answer is not handed to the new screen).
        Harness.tap(recite.binding.buttonNext)
        assertTrue(Harness.until { recite.binding.textReviewNum.text.toString() == "需新学 4\n需复习 1" })
        recite.requireActivity().onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        Harness.until { !kana.dataStale }
        Harness.tap(kana.binding!!.buttonRecite)
        val again = host.childFragmentManager.primaryNavigationFragment as KanaReciteFragment

        // The new screen rebuilds its counts from the stored progress: 4 new and the 1 learned to
        // review.
        assertEquals("需新学 4\n需复习 1", again.binding.textReviewNum.text.toString())
    }

    @Test
    fun aTapWhileTheDataIsLoadingIsRefusedAndAnEmptyReviewListOpensNothing() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        // A reload started just before the tap is still running, so the tap gets the updating
        // toast instead of navigation.
        kana.loadData()
        Harness.tap(kana.binding!!.layoutCard)
        Harness.idle()
        assertEquals("正在更新数据，请稍后", Harness.toast())
        assertEquals(R.id.kanaFragment, host.navController.currentDestination?.id)
        Harness.until { !kana.dataStale }
        // nothing recited yet: the card review has no kana and stays on the tab
        Harness.tap(kana.binding!!.layoutCard)
        Harness.idle()
        assertEquals("全部复习完成", Harness.toast())
        assertEquals(R.id.kanaFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun withTodaysPlanDoneTheLastFourKanaAreLearnedAsExtraStudy() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        val dao = kana.kanaViewModel.dao
        // All but the last four kana are written back as learned today (easy set to 1, start at
        // today), so 100 are done and 4 are left.
        runBlocking {
            val all = dao.getAll()
            // objectId is set on each copy so it keeps its row's id.
            dao.insertAll(ArrayList(all.dropLast(4).map { it.copy().apply { objectId = it.objectId; startTime = CacheDirs.todayStart(); easy = 1 } }))
        }
        // The rows changed behind the view model, so the data is marked stale by hand before the
        // refresh.
        kana.dataStale = true
        kana.refreshData()
        Harness.until { !kana.dataStale }
        assertEquals("加量学习", kana.binding!!.buttonReciteContinue.text.toString())
        assertEquals(View.VISIBLE, kana.binding!!.buttonReciteContinue.visibility)

        Harness.tap(kana.binding!!.buttonReciteContinue)
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is KanaReciteFragment })
        // The extra study holds exactly the four kana left unlearned.
        assertEquals(4, kana.kanaViewModel.kanaTuple.value!!.todayReciteList.size)
    }

    @Test
    fun thePlanEditWantsAChoiceThenSavesTheDailyCountTheWheelShows() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        Harness.tap(kana.binding!!.buttonPlanEdit)
        val edit = host.childFragmentManager.primaryNavigationFragment as KanaPlanEditFragment
        // Confirming before the wheel has been moved is refused.
        Harness.tap(edit.binding.buttonConfirm)
        assertEquals("请选择每日计划", Harness.toast())

        val wheel = edit.binding.wheelPlan
        // One wheel row is the number text size times the line spacing; a drag of 1.5 rows moves
        // the selection away from where it started.
        val row = wheel.numPaint.textSize * wheel.lineSpaceMultiplier
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - row * 1.5f, MotionEvent.ACTION_UP to 500f - row * 1.5f)) {
            // Down, move and up share one timestamp and x, with only y changing, so the wheel sees
            // a single upward drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        Harness.idle()
        Harness.tap(edit.binding.buttonConfirm)
        // The daily count is saved under a key that ends in the user id, read with 5 as default; a
        // value other than 5 shows the wheel's choice was saved.
        val daily = kana.sp("shared_file_config_all").getInt("key_kana_plan_daily_num" + UserSession.getCurrentUserId(), 5)
        assertTrue(daily != 5)
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is KanaFragment })
        // Days are the count rounded up: a daily 6 gives (104 + 5) / 6 = 18.
        val plan = "每日${daily}个，剩余${(104 + daily - 1) / daily}天"
        // The current plan text is the failure message, so a mismatch shows what the tab actually
        // says.
        assertTrue(kana.binding!!.textPlan.text.toString(), Harness.until { kana.binding!!.textPlan.text.toString() == plan })
    }

    @Test
    fun aKanaLearnedTodayOpensTheHiraganaToKatakanaReview() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        val model = kana.kanaViewModel
        // Learning the first of today's kana through the view model; awaiting actionResult makes
        // sure it is stored before the reload.
        model.onNextClicked(model.kanaTuple.value!!.todayReciteList[0])
        Harness.await(model.actionResult)
        kana.loadData()
        assertTrue(Harness.until { !kana.dataStale })
        // The hiragana-to-katakana review now has one kana, none done.
        assertEquals("0/1", kana.binding!!.textHiraChoiceKataNum.text.toString())

        Harness.tap(kana.binding!!.layoutHiraChoiceKata)
        assertTrue(Harness.until { host.childFragmentManager.primaryNavigationFragment is KanaReviewFragment })

        // The user answers by tapping the right option, which ends the one-kana review.
        val review = host.childFragmentManager.primaryNavigationFragment as KanaReviewFragment
        assertTrue(Harness.until { Harness.shown(review.requireView()).any { it is KanaChoicePanelView } })
        val panel = Harness.shown(review.requireView()).filterIsInstance<KanaChoicePanelView>().first()
        // The right katakana is looked up from the hiragana the panel asks about, so the test
        // works whatever kana came first.
        val answer = model.kanaTuple.value!!.allKanaList.first { it.hiragana == panel.review!!.kana.hiragana }.katakana
        val options = listOf(panel.binding.buttonOptionA, panel.binding.buttonOptionB, panel.binding.buttonOptionC, panel.binding.buttonOptionD)
        // single fails unless exactly one of the four options holds the answer.
        Harness.tap(options.single { it.text.toString() == answer })
        // The wait runs the clock, so the return to the tab, which comes after the answer, gets to
        // happen.
        assertTrue(Harness.until(clockRuns = true) { host.childFragmentManager.primaryNavigationFragment is KanaFragment })
    }

    @Test
    fun theKanaListsShowTheNotLearnedKanaOfThePlan() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        Harness.tap(kana.binding!!.textNum)
        Harness.idle()
        val lists = host.childFragmentManager.primaryNavigationFragment as KanaListFragment
        // The five tabs in order; 未学 is index 1 and 错次 index 4, the indices used below.
        assertEquals(listOf("已学", "未学", "简单", "收藏", "错次"), lists.titles)
        lists.requireView().rootView.run {
            // The root is measured and laid out at 1080×1920 by hand before waiting for the
            // not-learned page.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        Harness.idle()
        val notLearned = lists.fragments[1] as KanaNotLearnListFragment
        // With nothing learned, all 104 kana are in the not-learned list.
        assertTrue(Harness.until { notLearned.isAdded && notLearned.listAdapter.data.size == 104 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCollectedKanaOfTheErrorListIsUncollectedByItsStar() {
        Harness.signIn()
        // One kana learned, answered wrong once and collected, as the study screens do.
        val model = KanaViewModel()
        model.getKanaTupleData()
        // The study steps run on a view model of their own before the tab is opened, each awaited
        // so they are stored first.
        val learned = Harness.await(model.kanaTuple)!!.todayReciteList[0]
        model.onNextClicked(learned)
        Harness.await(model.actionResult)
        // A wrong answer of the hiragana-to-katakana type puts the kana on the error list.
        model.reviewWrong(Kana.KANA_REVIEW_TYPE_HIRA_CHOICE_KATA, KanaReview(learned, HiraChoiceKataStrategy()))
        Harness.await(model.errorResult)
        model.collect(learned)
        Harness.await(model.collectResult)

        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        Harness.tap(kana.binding!!.textNum)
        val lists = host.childFragmentManager.primaryNavigationFragment as KanaListFragment
        Harness.tap(Harness.withText(lists.requireView(), "错次")!!)
        // The fifth page, matching the 错次 title tapped just before.
        val errors = lists.fragments[4] as KanaErrorListFragment
        assertTrue(Harness.until { errors.isAdded && errors.listAdapter.data.size == 1 })
        // The star is read from the row again on each call, so the check sees the view as it is
        // after the tap.
        val star = { Harness.row(errors.binding.recycler, 0).findViewById<View>(R.id.image_collect) }
        assertTrue(star().isSelected)
        Harness.tap(star())
        assertTrue(Harness.until { !star().isSelected })
        Harness.shown(lists.requireView(), "kana-error-list")
        // The stored row is read back, so the uncollect must have reached the database, not just
        // the star.
        assertEquals(0, runBlocking { model.dao.getAll() }.first { it.objectId == learned.objectId }.collect)
    }

    /** The kana tab's chart tile, then the chart's cell of [hira]. */
    private fun openDetailFromChart(hira: String): Pair<NavHostFragment, KanaDetailFragment> {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        Harness.tap(kana.binding!!.layoutChart)
        val chart = host.childFragmentManager.primaryNavigationFragment as KanaChartFragment
        val cells = chart.chartAdapter.cells
        // The first five kana sit in cells 1 to 5; cells whose kana is null, cell 0 among them,
        // are passed over by the lookup below.
        assertEquals(listOf("あ", "い", "う", "え", "お"), cells.subList(1, 6).map { it.kana!!.hiragana })
        // The row index is that of the first cell holding the kana, so the chart's list and
        // adapter share one order.
        val cell = Harness.row(chart.binding.recycler, cells.indexOfFirst { it.kana?.hiragana == hira })
        assertEquals(hira, cell.findViewById<TextView>(R.id.text_hira).text.toString())
        Harness.tap(cell)
        return host to host.childFragmentManager.primaryNavigationFragment as KanaDetailFragment
    }

    @Test
    fun theChartTileShowsTheKanaAndACellOpensItsDetail() {
        val (_, detail) = openDetailFromChart("か")
        val romaji = detail.requireView().findViewById<TextView>(R.id.text_romaji)
        assertTrue(Harness.until { romaji.text.toString() == "罗马字：ka" })
    }

    @Test
    fun theDetailLoadsTheStrokePageAndItsVoiceButtonPlaysTheKana() {
        // The romaji shown is zu, while the stroke page below is loaded from a file named du.
        val (_, detail) = openDetailFromChart("づ")
        val view = detail.requireView()
        Harness.until { view.findViewById<TextView>(R.id.text_romaji).text.toString() == "罗马字：zu" }
        val anim = view.findViewById<KanaAnimView>(R.id.kanaAnim_hira)
        assertEquals("file:///android_asset/anim/du.html", shadowOf(anim.webView).lastLoadedUrl)
        assertTrue(anim.context.assets.open("anim/du.html").reader().readText().contains("づ"))
        val voice = view.findViewById<View>(R.id.image_voice)
        // The voice button must be shown and laid out with a width before it is tapped.
        assertTrue(voice.isShown && voice.width > 0)
        // Exactly one sound plays for the tap, the file named by the romaji.
        assertEquals(listOf("file:///android_asset/sound/zu.mp3"), Harness.sounds { Harness.tap(voice) })
    }

    @Test
    fun theReciteScreenPlaysTheKanaItShows() {
        Harness.signIn()
        val (_, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        val first = kana.kanaViewModel.kanaTuple.value!!.todayReciteList[0]
        // Opening the recite screen plays the first of today's kana by itself, named by its
        // romaji.
        assertEquals(listOf("file:///android_asset/sound/${first.romaji}.mp3"), Harness.sounds { Harness.tap(kana.binding!!.buttonRecite) })
    }

    @Test
    fun quickVoicePlaysEachKanaAndMovesOnByItself() {
        Harness.signIn()
        val (host, kana) = openKanaTab()
        Harness.until { !kana.dataStale }
        val model = kana.kanaViewModel
        for (learned in model.kanaTuple.value!!.todayReciteList.take(2)) {
            // Cleared before each step so the await waits for this kana's result, not the last
            // one's.
            model.actionResult.value = null
            model.onNextClicked(learned)
            Harness.await(model.actionResult)
        }
        kana.loadData()
        assertTrue(Harness.until { !kana.dataStale })
        Harness.tap(kana.binding!!.layoutQuick)
        val quick = host.childFragmentManager.primaryNavigationFragment as KanaQuickVoiceFragment
        // The two kana learned above are the two to review.
        assertTrue(Harness.until { quick.binding.textReviewNum.text.toString() == "需复习 2" })
        // With the clock running the screen plays one kana and moves on without a tap, leaving
        // one.
        assertTrue(Harness.until(clockRuns = true) { quick.binding.textReviewNum.text.toString() == "需复习 1" })

        // The settings sheet keeps the kana to show (katakana only) and offers it again.
        Harness.tap(quick.binding.imageSetting)
        var sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        Harness.tap(sheet.findViewById<View>(R.id.radio_kata))
        // Choosing katakana only stores 2 as the show type.
        assertEquals(2, kana.sp("shared_file_config_all").getInt("key_kana_quick_show_type", 0))
        sheet.dismiss()
        Harness.idle()
        Harness.tap(quick.binding.imageSetting)
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The reopened sheet reads the stored type back and checks katakana again.
        assertTrue(sheet.findViewById<android.widget.RadioButton>(R.id.radio_kata).isChecked)
    }
}
