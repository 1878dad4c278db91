/*
 * Tests both forms of BaseViewModel.request. One writes a ResultState into a given LiveData. The
 * other calls success and error callbacks and can show a loading dialog. Both deliver on the main
 * looper, so each call is followed by idling it before the result is read.
 */
package com.zenlazo.learn.common.ext

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ConnectException

/** How every screen's request reaches its state: the server's code decides success or error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestTest {

    private val viewModel = BaseViewModel()

    /**
     * Wraps request with a fresh LiveData. After idling, it returns the ResultState the call
     * reached, or null if none was posted.
     */
    private fun <T> run(block: suspend () -> ApiResponse<T>): ResultState<T>? {
        val state = MutableLiveData<ResultState<T>>()
        viewModel.request(block, state)
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun successCarriesTheDataAndAnotherCodeBecomesTheServersError() {
        // Code 0 yields Success holding the data as given.
        assertEquals(ResultState.Success("words"), run { ApiResponse(0, "", "words") })
        // Any other code yields Error carrying the server's code and message unchanged.
        val refused = run { ApiResponse(8122, "需要开通会员", "") } as ResultState.Error
        assertEquals(8122, refused.error.errCode)
        assertEquals("需要开通会员", refused.error.errorMsg)
    }

    @Test
    fun aFailedConnectionBecomesTheNetworkErrorAndTheDialogIsClosed() {
        var shown = ""
        var closed = false
        viewModel.loadingChange.showDialog.observeForever { shown = it }
        viewModel.loadingChange.dismissDialog.observeForever { closed = it }
        var error = 0
        // The thrown ConnectException reaches the error callback. true with the text makes request
        // show the dialog with that text and then dismiss it.
        viewModel.request<String>({ throw ConnectException() }, {}, { error = it.errCode }, true, "正在提交")
        shadowOf(Looper.getMainLooper()).idle()
        // A failed connection is expected to arrive as code 1002.
        assertEquals(1002, error)
        assertEquals("正在提交", shown)
        assertTrue(closed)
    }
}
