/*
 * Checks the account flows against a local ApiServer, partly through MainActivity's real login
 * screens and partly by calling AccountViewModel directly. Each test starts signed out with a
 * fresh server and ends by resetting the QQ sign-in answer and stopping the server. The view-model
 * tests go through result, which makes a new view model, starts one call and waits on the LiveData
 * that call answers on until it leaves Loading; user and code pick that LiveData, and errCode
 * reads the error code from an Error.
 */
package com.zenlazo.learn.app.account

import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.result.ResultState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/** The account jobs against the API stand-in: the login screens, then the view model the other screens use. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Harness.startServer()
        // Clearing the session makes every test start signed out, whatever an earlier one left.
        UserSession.clearUser()
    }

    @After
    fun tearDown() {
        // Sets the QQ sign-in back to giving no answer, so a later test does not inherit the
        // answer one test set.
        UMShareAPI.signInForTest(SHARE_MEDIA.QQ, null)
        Harness.stop(server)
    }

    private fun open(destination: Int): MainActivity {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // Navigating the NavHostFragment's controller straight to destination skips the taps that
        // would lead there.
        host.navController.navigate(destination)
        Harness.idle()
        return main
    }

    private fun <T> result(call: (AccountViewModel) -> Unit, state: (AccountViewModel) -> androidx.lifecycle.LiveData<ResultState<T>>): ResultState<T>? {
        // A new view model per call keeps one call's earlier states from answering the next.
        val viewModel = AccountViewModel()
        call(viewModel)
        // The predicate skips Loading, so the value returned is the call's Success or Error.
        return await(state(viewModel)) { it !is ResultState.Loading }
    }

    private fun user(call: (AccountViewModel) -> Unit) = result(call) { it.userState }

    private fun code(call: (AccountViewModel) -> Unit) = result(call) { it.verifyCodeState }

    @Suppress("DEPRECATION")
    private fun toastText(): String? {
        // Looks at the view itself, then its children depth-first in order, returning the first
        // TextView's text, so the message is found whether the toast's view is a TextView or a
        // layout holding one.
        fun text(view: android.view.View?): String? = (view as? android.widget.TextView)?.text?.toString()
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { text(group.getChildAt(it)) } }
        return text(ShadowToast.getLatestToast()?.view)
    }

    /**
     * A Success here fails the test with a ClassCastException rather than an assertion message.
     */
    private fun errCode(state: ResultState<*>?) = (state as ResultState.Error).error.errCode

    @Test
    fun passwordLoginScreenChecksTheFieldsThenSignsIn() {
        val main = open(R.id.pwdLoginFragment)
        main.findViewById<android.view.View>(R.id.btn_login)!!.performClick()
        Harness.idle()
        // An empty address only brings a prompt toast and leaves the user signed out.
        assertEquals("请输入邮箱", toastText())
        assertFalse(UserSession.isLoggedIn())

        // An address with capitals passes the check and goes to the server, which knows it in small letters.
        main.findViewById<EditText>(R.id.edit_phone_email)!!.setText("Mika@mail.test")
        main.findViewById<EditText>(R.id.edit_password)!!.setText("secret123")
        main.findViewById<CheckBox>(R.id.checkbox_privacy)!!.isChecked = true
        main.findViewById<android.view.View>(R.id.btn_login)!!.performClick()
        assertTrue(until { toastText() == "账号不存在" })

        main.findViewById<EditText>(R.id.edit_phone_email)!!.setText("mika@mail.test")
        main.findViewById<android.view.View>(R.id.btn_login)!!.performClick()
        assertTrue(until { UserSession.isLoggedIn() })
        assertEquals("u1001", UserSession.getCurrentUserId())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhoneNumberWithItsPasswordSignsInFromTheMineTab() {
        val main = Harness.launch(MainActivity::class.java)
        Harness.idle()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.main_bottom_nav)!!.selectedItemId = R.id.main_nav_mine
        Harness.idle()
        // Reaches the password form as a user does: the mine tab, the user header, phone login,
        // then the password link.
        Harness.tap(main.findViewById(R.id.mine_layout_user_info))
        Harness.tap(main.findViewById(R.id.button_phone_login))
        Harness.tap(main.findViewById(R.id.text_password_login))
        main.findViewById<EditText>(R.id.edit_phone_email)!!.setText("13688990011")
        main.findViewById<EditText>(R.id.edit_password)!!.setText("pass0011")
        // The privacy box is tapped rather than set, so its click handling runs as for a user.
        Harness.tap(main.findViewById(R.id.checkbox_privacy))
        // The form is captured filled in, just before it is submitted.
        Harness.shot("pwd-login-phone", main.window.decorView)
        Harness.tap(main.findViewById(R.id.btn_login))
        assertTrue(until { UserSession.isLoggedIn() })
        assertEquals("u1003", UserSession.getCurrentUserId())
    }

    @Test
    fun wrongPasswordAndUnknownAccountAreRefused() {
        // 8001 is a wrong password for a known address, 8002 an account the server does not know.
        assertEquals(8001, errCode(user { it.emailLogin("mika@mail.test", "wrong1") }))
        assertEquals(8002, errCode(user { it.phoneLogin("13900000000", "pass4567") }))
        assertFalse(UserSession.isLoggedIn())
        assertTrue(user { it.phoneLogin("13800000001", "pass4567") } is ResultState.Success)
        assertEquals("u1002", UserSession.getCurrentUserId())
    }

    @Test
    fun fastLoginTakesOnlyTheCodeSentToThatPhone() {
        assertTrue(code { it.getFastLoginVerifyCode("13800000001") } is ResultState.Success)
        val sent = server.lastVerifyCode("13800000001")
        // Picks a six-digit code certain to differ from the one sent.
        val wrong = if (sent == "000000") "111111" else "000000"
        assertEquals(8003, errCode(user { it.phoneFastLogin("13800000001", wrong) }))
        assertTrue(user { it.phoneFastLogin("13800000001", sent) } is ResultState.Success)
        assertEquals("u1002", UserSession.getCurrentUserId())
        // The same code a second time is refused, so a code is good for one sign-in.
        assertEquals(8003, errCode(user { it.phoneFastLogin("13800000001", sent) }))
    }

    @Test
    fun thirdPartyLoginIsRefusedUntilTheSignInAnswersThenMakesAnAccount() {
        val main = open(R.id.loginFragment)
        main.findViewById<CheckBox>(R.id.checkbox_privacy)!!.isChecked = true
        main.findViewById<android.view.View>(R.id.image_qq)!!.performClick()
        Harness.idle()
        // Before signInForTest supplies an answer, the QQ tap only shows a toast and signs nobody
        // in.
        assertEquals("未安装第三方登录客户端", toastText())
        assertFalse(UserSession.isLoggedIn())

        UMShareAPI.signInForTest(SHARE_MEDIA.QQ, mapOf("openid" to "qq-open-1", "access_token" to "tok"))
        Thread.sleep(600) // clicks closer than half a second apart are dropped
        main.findViewById<android.view.View>(R.id.image_qq)!!.performClick()
        assertTrue(until { UserSession.isLoggedIn() })
        // The openid from the sign-in answer becomes the user's qqId.
        assertEquals("qq-open-1", UserSession.currentUser!!.qqId)
    }

    @Test
    fun logoutFromTheUserInfoScreenClearsTheSession() {
        Harness.signIn()
        val main = open(R.id.profileFragment)
        main.findViewById<android.view.View>(R.id.user_info_layout_logout)!!.performClick()
        Harness.idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Harness.idle()
        assertFalse(UserSession.isLoggedIn())
        assertEquals("", UserSession.getCurrentUserId())
    }

    @Test
    fun removedAccountCanNoLongerSignIn() {
        Harness.signIn()
        assertTrue(result({ it.logoff() }) { it.logoffState } is ResultState.Success)
        UserSession.clearUser()
        // The removed account now gets 8002, the same answer as an address the server never knew.
        assertEquals(8002, errCode(user { it.emailLogin("mika@mail.test", "secret123") }))
    }

    @Test
    fun nicknameEditIsStoredAndInfoRefreshNeedsASignedInUser() {
        // Without a signed-in user the refresh is refused with 2000.
        assertEquals(2000, errCode(user { it.userInfoUpdate() }))
        Harness.signIn()
        assertTrue(user { it.nicknameEdit("小美") } is ResultState.Success)
        assertEquals("小美", UserSession.currentUser!!.nickname)
        // The refresh returns the new nickname, so the edit reached the server and not only the
        // local session.
        assertEquals("小美", (user { it.userInfoUpdate() } as ResultState.Success).data.nickname)
    }

    @Test
    fun passwordResetNeedsTheCodeAndReplacesThePassword() {
        assertTrue(code { it.getEmailPwdResetVerifyCode("mika@mail.test") } is ResultState.Success)
        // An empty code is refused with 8003 even after a code was sent.
        assertEquals(8003, errCode(user { it.emailPwdReset("mika@mail.test", "", "newpass1") }))
        val sent = server.lastVerifyCode("mika@mail.test")
        assertTrue(user { it.emailPwdReset("mika@mail.test", sent, "newpass1") } is ResultState.Success)
        UserSession.clearUser()
        // After the reset the old password gets 8001 and the new one signs in.
        assertEquals(8001, errCode(user { it.emailLogin("mika@mail.test", "secret123") }))
        assertTrue(user { it.emailLogin("mika@mail.test", "newpass1") } is ResultState.Success)
    }
}
