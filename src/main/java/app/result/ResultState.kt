/*
 * Carries one operation's state: loading with a message, success with data, or error with an
 * AppException.
 */
package app.result

import com.zenlazo.learn.common.network.AppException

sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
