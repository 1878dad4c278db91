/*
 * Tests the free-VIP screen reached from the mine tab, against a local API server started and
 * stopped around each test. openFreeVip opens it through the bottom nav and the mine tab's entry,
 * and checks the destination before casting. FreeVipCheckTask is built and run by hand to do what
 * the fragment would do when the user returns from an ad or a rating: it reads the fragment's
 * waitingAdResult, waitingRateResult and pendingMessage flags and asks the server for the matching
 * reward. Outcomes are read from toasts and from UserSession, and toast checks are polled because
 * the reward calls answer asynchronously.
 */
package com.zenlazo.learn.app.mine.vip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.ad.MixedBannerView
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
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** Free VIP from the mine tab: the reward ad (the ad stand-in never serves one), a verified reward, and the rating reward. */
@RunWith(RobolectricTestRunner::class)
class FreeVipTest {

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    private fun openFreeVip(): FreeVipFragment {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_txt_free_vip)!!.performClick()
        Harness.idle()
        // Checking the destination first turns a failed navigation into a clear assertion failure
        // instead of a ClassCastException on the next line.
        assertEquals(R.id.freeVipFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as FreeVipFragment
    }

    @Test
    fun noAdIsServedSoNothingIsGrantedUntilAWatchedAdIsVerifiedOnce() {
        Harness.signIn()
        val vip = openFreeVip()
        // layout_banner holds one MixedBannerView; with no ad loaded it has no children.
        val banner = vip.requireView().findViewById<ViewGroup>(R.id.layout_banner)!!.getChildAt(0) as MixedBannerView
        assertEquals(0, banner.childCount)

        vip.requireView().findViewById<View>(R.id.button_ad)!!.performClick()
        Harness.idle()
        // The ad button only marks the fragment as waiting for an ad result.
        assertTrue(vip.waitingAdResult)
        // Run synchronously on the test thread instead of being scheduled; with no pendingMessage
        // there is nothing to verify, so no membership is granted.
        FreeVipCheckTask(vip).run()
        Harness.idle()
        assertFalse(UserSession.isMember())

        // A transaction id in pendingMessage gives the check task something to verify, and
        // verifying it grants membership.
        vip.pendingMessage = "trans-1"
        FreeVipCheckTask(vip).run()
        assertTrue(Harness.until { Harness.toast() == "成功获得观看广告奖励" })
        assertTrue(UserSession.isMember())

        // Replaying the same transaction id is refused, so a watched ad is rewarded only once.
        vip.waitingAdResult = true
        vip.pendingMessage = "trans-1"
        FreeVipCheckTask(vip).run()
        assertTrue(Harness.until { Harness.toast() == "广告奖励校验失败" })
    }

    @Test
    fun theRatingRewardIsGrantedOnceAndASecondClaimMarksItRated() {
        Harness.signIn()
        val vip = openFreeVip()
        assertEquals("五星好评送7天会员", vip.requireView().findViewById<TextView>(R.id.text_rate_tips)!!.text.toString())
        // Setting waitingRateResult makes the check task claim the rating reward.
        vip.waitingRateResult = true
        FreeVipCheckTask(vip).run()
        assertTrue(Harness.until { Harness.toast() == "成功获得7天会员奖励" })
        // vipEndTime is in seconds, so the remaining seconds divided by 86400 give days; a 7-day
        // grant gives 604800 / 86400 = 7.0, and the 0.01 tolerance (about 14 minutes) absorbs the
        // time the test takes.
        val days = (UserSession.currentUser!!.vipEndTime - System.currentTimeMillis() / 1000) / 86400.0
        assertEquals(7.0, days, 0.01)
        assertEquals("已评", vip.requireView().findViewById<TextView>(R.id.button_rate)!!.text.toString())

        // A second claim, made through the view model directly, is refused and the button already
        // reads as rated.
        vip.viewModel.rateApp()
        assertTrue(Harness.until { Harness.toast() == "已领取过好评奖励" })
    }

    @Test
    fun aFriendsInviteCodeGrantsVipAndAnEmptyOneIsRefused() {
        Harness.signIn()
        val vip = openFreeVip()
        Harness.tap(vip.requireView().findViewById(R.id.button_invite_friend)!!)
        // The invite screen replaces the free-VIP page as the primary fragment of the same parent
        // manager.
        val invite = vip.parentFragmentManager.primaryNavigationFragment as InviteFriendFragment
        val submit = invite.requireView().findViewById<View>(R.id.button_submit)!!
        // An empty code is refused with a toast before any grant, and the user stays a non-member.
        Harness.tap(submit)
        assertEquals("请输入邀请码", Harness.toast())
        assertFalse(UserSession.isMember())

        // A code the server accepts for another user, so submitting it grants VIP.
        invite.requireView().findViewById<EditText>(R.id.edit_invite_code)!!.setText("u1002")
        Harness.tap(submit)
        assertTrue(Harness.until { Harness.toast()?.startsWith("成功获得") == true })
        assertTrue(UserSession.isMember())
    }
}
