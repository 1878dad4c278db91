package com.zenlazo.learn.app.account.common

import android.os.Looper
import app.result.ResultState
import com.zenlazo.learn.common.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import java.nio.file.Paths

/** E-mail login through the app's view model and API client against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AccountLoginTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(Paths.get(System.getProperty("app.top", "."), "stubs/server/data.json"))
        System.setProperty("learn.api.base", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    private fun awaitUser(viewModel: AccountViewModel): ResultState<UserInfo>? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.userState.value
            if (state != null && state !is ResultState.Loading) return state
            Thread.sleep(20)
        }
        return viewModel.userState.value
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        val viewModel = AccountViewModel()
        viewModel.emailLogin("mika@mail.test", "wrong")
        val refused = awaitUser(viewModel) as ResultState.Error
        assertEquals(8001, refused.error.errCode)
        assertTrue(!UserSession.isLoggedIn())

        viewModel.emailLogin("mika@mail.test", "secret123")
        val user = (awaitUser(viewModel) as ResultState.Success).data
        assertEquals("u1001", user.objectId)
        assertEquals("u1001", UserSession.getCurrentUserId())
    }
}
