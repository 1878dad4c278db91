package com.zenlazo.learn.app.mine.punch

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.common.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import java.nio.file.Paths
import java.util.Calendar

/** The daily punch through the app's view model and API client against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PunchTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(Paths.get(System.getProperty("app.top", "."), "stubs/server/data.json"))
        System.setProperty("learn.api.base", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> await(data: MutableLiveData<ResultState<T>>): ResultState<T>? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = data.value
            if (state != null && state !is ResultState.Loading) return state
            Thread.sleep(20)
        }
        return data.value
    }

    @Test
    fun punchTodayIsListedAndAMakeUpPunchNeedsACard() {
        val account = AccountViewModel()
        account.emailLogin("mika@mail.test", "secret123")
        await(account.userState) as ResultState.Success

        val viewModel = PunchInfoViewModel()
        viewModel.newWordNum = 12
        viewModel.punch()
        val info = (await(viewModel.punchResult) as ResultState.Success).data
        assertEquals(1, info.punchDays)
        assertEquals(12, info.newWordNum)

        val today = Calendar.getInstance()
        viewModel.loadPunchInfo(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.punchInfoListLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, viewModel.punchInfoListLiveData.value!!.size)

        // No make-up card yet: punching yesterday is refused.
        val yesterday = (System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000
        viewModel.punchTime(hashMapOf("punchTime" to yesterday.toString()))
        val refused = await(viewModel.punchTimeResult) as ResultState.Error
        assertEquals(8042, refused.error.errCode)
    }
}
