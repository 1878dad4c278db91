/*
 * Tests the study-punch features reached from the mine tab, using the real main activity and a
 * local API server that is started and stopped around each test. openMine signs in, launches the
 * main screen, selects the mine tab and digs the MineFragment out of the nested fragment managers.
 * The tests then punch in through the punch page, call the punch view model directly for a
 * back-dated punch and a make-up card, and check how Back behaves on the study calendar. Every
 * step that posts work is followed by Harness.idle or a poll, so that assertions see the settled
 * UI.
 */
package com.zenlazo.learn.app.mine.punch

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer

/** The daily punch from the mine tab, and the make-up punch that needs a card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PunchTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    /** Signs in and opens the mine tab from the main screen. */
    private fun openMine(): Triple<MainActivity, NavHostFragment, MineFragment> {
        Harness.signIn()
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // MineFragment is found in the child manager of the host's primary navigation fragment,
        // not in the host itself; single() fails if it is absent or duplicated.
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        return Triple(main, host, mine)
    }

    @Test
    fun openingThePunchPagePunchesTodayAndMarksItOnTheCalendar() {
        val (_, host, mine) = openMine()
        mine.requireView().findViewById<View>(R.id.mine_layout_calendar_punch)!!.performClick()
        Harness.idle()
        val punch = host.childFragmentManager.primaryNavigationFragment as PunchFragment
        val days = punch.requireView().findViewById<TextView>(R.id.punch_txt_punch_days)!!
        // Polled because the punch request and the calendar load finish asynchronously; a day
        // count of "1" together with exactly one calendar scheme shows that today's punch was
        // counted once.
        assertTrue(Harness.until { days.text.toString() == "1" && punch.viewModel.calendarSchemes.size == 1 })
        assertEquals("1", punch.requireView().findViewById<TextView>(R.id.punch_txt_punch_duration)!!.text.toString())
    }

    @Test
    fun aMakeUpPunchNeedsACardAndOnlyMembersGetCards() {
        Harness.signIn()
        val viewModel = PunchInfoViewModel()
        // A timestamp in seconds for 24 hours before now; for example a clock of 200000000 ms
        // gives (200000000 − 86400000) / 1000 = 113600.
        val yesterday = (System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000
        viewModel.punchTime(hashMapOf("punchTime" to yesterday.toString()))
        val refused = Harness.await(viewModel.punchTimeResult) { it !is ResultState.Loading } as ResultState.Error
        // With no make-up card, the back-dated punch is refused with error code 8042.
        assertEquals(8042, refused.error.errCode)

        // The same signed-in user is not a member, so asking for a card is refused with the
        // server's message.
        viewModel.getPunchCard()
        val noCard = Harness.await(viewModel.punchCardResult) { it !is ResultState.Loading } as ResultState.Error
        assertEquals("会员才可以领取补签卡", noCard.error.errorMsg)
    }

    @Test
    fun onTheStudyCalendarBackClosesTheMonthPickerAndOtherwiseLeaves() {
        val (main, host, mine) = openMine()
        Harness.tap(mine.requireView().findViewById(R.id.mine_layout_calendar)!!)
        val calendar = host.childFragmentManager.primaryNavigationFragment as PunchCalendarFragment
        // Tapping the year-month image opens the calendar view's year-select layout.
        Harness.tap(calendar.binding.calendarImgYearMonth)
        assertTrue(calendar.binding.calendarViewCalendar.isYearSelectLayoutVisible)
        Harness.shot("calendar-month-picker", main.window.decorView)
        // The first Back is taken by the calendar to close the picker and leaves the destination
        // unchanged; only the second Back pops to home_navigation.
        main.onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        assertFalse(calendar.binding.calendarViewCalendar.isYearSelectLayoutVisible)
        assertEquals(R.id.punchCalendarFragment, host.navController.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        assertEquals(R.id.home_navigation, host.navController.currentDestination?.id)
    }
}
