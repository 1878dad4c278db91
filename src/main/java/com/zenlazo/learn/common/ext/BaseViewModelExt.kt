/*
 * Coroutine helpers that run a server call in viewModelScope, unwrap its ApiResponse and turn any
 * failure into an AppException. One request form posts Loading, Success and Error to a LiveData
 * that screens read with parseState. The other form calls back directly. requestWithCache also
 * stores the payload off the main thread before it reports. All of them start on viewModelScope's
 * main dispatcher, so LiveData values are set directly, callbacks run on the main thread, and the
 * executor starts there too.
 */
package com.zenlazo.learn.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.ResultState
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Turns a ResultState into the matching call: the data, the error, or the loading message. */
fun <T> parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((String) -> Unit)? = null
) {
    // Loading and Error are skipped when their callbacks are null, so only onSuccess is required.
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke(resultState.loadingMessage)
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}

/**
 * The payload of a successful answer (Unit for one that carries none, as an action's answer);
 * an answer with another code becomes an AppException.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse<T>.payload(): T =
    if (isSuccess()) responseData ?: Unit as T else throw AppException(responseCode, responseMsg, responseMsg)

/**
 * Runs the request in the view model's scope and posts Loading, then Success or Error, to
 * [uiState]; [onSuccessBack] sees the data before Success is posted.
 * With [isShowDialog] the screen shows [loadingMessage] while it runs.
 */
fun <T> BaseViewModel.request(
    executor: suspend () -> ApiResponse<T>,
    uiState: MutableLiveData<ResultState<T>>,
    onSuccessBack: suspend (T) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    // The dialog message is set before Loading is posted, so the dialog is already requested when
    // observers see Loading.
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    uiState.value = ResultState.Loading(loadingMessage)
    try {
        // payload throws an AppException with the server code and message for a non-success
        // answer. A successful answer with null data yields Unit.
        val data = executor().payload()
        // If onSuccessBack throws, Success is never posted and the catch posts Error instead, as
        // with resetPlan's empty-download throw.
        onSuccessBack(data)
        uiState.value = ResultState.Success(data)
    } catch (e: Throwable) {
        // Every exception, including one from onSuccessBack, goes through toAppException. An
        // AppException passes through unchanged, so a code such as reciteAll's -1 reaches the
        // screen.
        uiState.value = ResultState.Error(e.toAppException())
    } finally {
        // finally runs on success, error and cancellation alike, so a dialog opened here is always
        // asked to close.
        if (isShowDialog) loadingChange.dismissDialog.value = true
    }
}

/**
 * Runs the request in the view model's scope and hands its payload to [onSuccess], or the error to
 * [onError]; with [isShowDialog] the screen shows [loadingMessage] while it runs.
 */
fun <T> BaseViewModel.request(
    executor: suspend () -> ApiResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    // The callbacks run outside the try, so an exception thrown by onSuccess or onError is not
    // caught here and not passed to onError.
    val result = try {
        Result.success(executor().payload())
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        // The dialog is asked to close before either callback runs.
        if (isShowDialog) loadingChange.dismissDialog.value = true
    }
    result.fold(onSuccess) { onError(it.toAppException()) }
}

/**
 * Runs [block] (a local read, e.g. of a cached list) off the main thread in the view model's scope
 * and hands its result to [success], or what it threw to [error], on the main thread.
 */
fun <T> BaseViewModel.launchWithCache(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModelScope.launch {
    // block runs on Dispatchers.IO; fold then calls success or error back on the main dispatcher.
    // An exception thrown by success itself is not passed to error.
    runCatching { withContext(Dispatchers.IO) { block() } }.fold(success, error)
}

/**
 * Like [request] with callbacks, and [saveCache] gets the payload first, off the main thread, to
 * keep it locally; [onSuccess] runs when it returns true.
 */
fun <T> BaseViewModel.requestWithCache(
    executor: suspend () -> ApiResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit,
    saveCache: suspend (T?) -> Boolean
): Job = viewModelScope.launch {
    val result = try {
        val data = executor().payload()
        // saveCache runs on IO, and its Boolean decides whether onSuccess is called. An exception
        // from saveCache lands in the failure branch and reaches onError.
        Result.success(data to withContext(Dispatchers.IO) { saveCache(data) })
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // A false from saveCache ends the call silently, with neither callback run. This form never
    // shows a loading dialog.
    result.fold({ (data, show) -> if (show) onSuccess(data) }) { onError(it.toAppException()) }
}
