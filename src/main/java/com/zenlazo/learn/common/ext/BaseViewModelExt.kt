package com.zenlazo.learn.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.ResultState
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Turns a ResultState into the matching call: the data, the error, or the loading message. */
fun <T> parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((String) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke(resultState.loadingMessage)
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}

/** The payload of a successful answer; an answer with another code becomes an AppException. */
internal fun <T> ApiResponse<T>.payload(): T =
    if (isSuccess()) data else throw AppException(code, msg, msg)

/**
 * Runs the request in the view model's scope and posts Loading, then Success or Error, to
 * [resultState]; with [isShowDialog] the screen shows [loadingMessage] while it runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    resultState.value = ResultState.Loading(loadingMessage)
    resultState.value = try {
        ResultState.Success(block().payload())
    } catch (e: Throwable) {
        ResultState.Error(e.toAppException())
    } finally {
        if (isShowDialog) loadingChange.dismissDialog.value = true
    }
}

/**
 * Runs the request in the view model's scope and hands its payload to [success], or the error to
 * [error]; with [isShowDialog] the screen shows [loadingMessage] while it runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = try {
        Result.success(block().payload())
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        if (isShowDialog) loadingChange.dismissDialog.value = true
    }
    result.fold(success) { error(it.toAppException()) }
}
