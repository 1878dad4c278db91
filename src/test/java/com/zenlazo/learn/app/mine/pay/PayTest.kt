/*
 * Drives the VIP purchase flow through the real main activity and navigation graph under
 * Robolectric, against a local API server that is started before and stopped after every test.
 * openPay walks from the main screen to the mine tab and then to the open-VIP entry, and waits for
 * the pay view model's plan list before it returns the nav host and the PayFragment. tap clicks a
 * view only after checking that it was laid out, then drains the main looper. One test orders a
 * plan by WeChat while signed in and replays a cancelled payment answer. The other checks the
 * signed-out redirect and a refused unknown plan.
 */
package com.zenlazo.learn.app.mine.pay

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenlazo.english.wxapi.WXPayEntryActivity
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.UserSession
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

/** VIP from the mine tab: the pay options from the API stand-in, and an order that billing leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayTest {

    /**
     * Set in start before each test, so every test talks to its own server and no order state
     * carries over between tests.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = Harness.startServer()
    }

    @After
    fun stop() = Harness.stop(server)

    private fun openPay(): Pair<NavHostFragment, PayFragment> {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        // Selecting the bottom-nav item goes through the same listener a user's tap would, rather
        // than navigating directly.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // The mine screen sits in the child manager of the host's primary navigation fragment, one
        // level below the host, and single() fails the test if it is missing or appears twice.
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_txt_open_vip)!!.performClick()
        Harness.idle()
        val pay = host.childFragmentManager.primaryNavigationFragment as PayFragment
        // Waiting for the plan list here lets callers read payInfoState.value with !! safely.
        Harness.await(pay.viewModel.payInfoState)
        return host to pay
    }

    private fun tap(pay: PayFragment, id: Int) {
        val view = pay.requireView().findViewById<View>(id)!!
        // A zero-sized view was never laid out, so a click that works on it would not show that a
        // user could reach the button.
        assertTrue(view.width > 0 && view.height > 0)
        view.performClick()
        Harness.idle()
    }

    @Test
    fun aSignedInUserOrdersTheSelectedPlanByWeChatAndItsUnpaidResultReachesThePayPage() {
        Harness.signIn()
        val (host, pay) = openPay()
        // The plans arrive as vip types 1, 2 and 3, in the order the server sends them.
        assertEquals(listOf(1, 2, 3), pay.viewModel.payInfoState.value!!.listData.map { it.vipType })

        tap(pay, R.id.footer_pay_layout_wx)
        assertTrue(pay.requireView().findViewById<View>(R.id.footer_pay_layout_wx)!!.isSelected)
        tap(pay, R.id.footer_pay_btn_submit)
        // Loading states are skipped, so the await returns the order call's final Success or
        // Error.
        val order = Harness.await(pay.viewModel.orderInfoState) { it !is ResultState.Loading }
        assertTrue((order as ResultState.Success).data.info.contains("\"package\":\"Sign=WXPay\""))
        assertEquals(R.id.payFragment, host.navController.currentDestination?.id)
        assertFalse(UserSession.isMember())

        // WeChat isn't here: the test hands the pay result screen its answer, as WeChat would.
        val result = Harness.launch(WXPayEntryActivity::class.java)
        // ERR_USER_CANCEL leaves the order unpaid: the entry activity must finish and show a
        // failure toast, the pay page stays current, and membership stays unset.
        result.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        Harness.idle()
        assertTrue(result.isFinishing)
        assertEquals("支付失败了", Harness.toast())
        assertEquals(R.id.payFragment, host.navController.currentDestination?.id)
        assertFalse(UserSession.isMember())
        Harness.shot("pay-wechat-unpaid", pay.requireActivity().window.decorView)
    }

    @Test
    fun aSignedOutUserIsSentToSignInAndAnUnknownPlanIsRefused() {
        val (host, pay) = openPay()
        tap(pay, R.id.footer_pay_btn_submit)
        // With no session, submit sends the user to the account destination instead of placing an
        // order.
        assertEquals(R.id.accountFragment, host.navController.currentDestination?.id)

        Harness.signIn()
        // A fresh view model, not the fragment's, so vipType 9 reaches the server directly,
        // without the UI's plan list in between.
        val model = PayViewModel()
        model.createOrderInfo(hashMapOf("vipType" to "9", "payType" to "0"))
        val refused = Harness.await(model.orderInfoState) { it !is ResultState.Loading }
        assertTrue(refused is ResultState.Error)
    }
}
