package com.zenlazo.learn.app.mine.pay

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import stubserver.ApiServer

/** VIP from the mine tab: the pay options from the API stand-in, and an order that billing leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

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
        main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        val mine = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.mine_txt_open_vip)!!.performClick()
        Harness.idle()
        val pay = host.childFragmentManager.primaryNavigationFragment as PayFragment
        Harness.await(pay.viewModel.payInfoState)
        return host to pay
    }

    private fun tap(pay: PayFragment, id: Int) {
        pay.requireView().findViewById<View>(id)!!.performClick()
        Harness.idle()
    }

    @Test
    fun aSignedInUserOrdersTheSelectedPlanByWeChatAndStaysUnpaid() {
        Harness.signIn()
        val (host, pay) = openPay()
        assertEquals(listOf(1, 2, 3), pay.viewModel.payInfoState.value!!.listData.map { it.vipType })

        tap(pay, R.id.footer_pay_layout_wx)
        assertTrue(pay.requireView().findViewById<View>(R.id.footer_pay_layout_wx)!!.isSelected)
        tap(pay, R.id.footer_pay_btn_submit)
        val order = Harness.await(pay.viewModel.orderInfoState) { it !is ResultState.Loading }
        assertTrue((order as ResultState.Success).data.info.contains("\"package\":\"Sign=WXPay\""))
        assertEquals(R.id.payFragment, host.navController.currentDestination?.id)
        assertFalse(UserSession.isMember())
    }

    @Test
    fun aSignedOutUserIsSentToSignInAndAnUnknownPlanIsRefused() {
        val (host, pay) = openPay()
        tap(pay, R.id.footer_pay_btn_submit)
        assertEquals(R.id.accountFragment, host.navController.currentDestination?.id)

        Harness.signIn()
        val model = PayViewModel()
        model.createOrderInfo(hashMapOf("vipType" to "9", "payType" to "0"))
        val refused = Harness.await(model.orderInfoState) { it !is ResultState.Loading }
        assertTrue(refused is ResultState.Error)
    }
}
