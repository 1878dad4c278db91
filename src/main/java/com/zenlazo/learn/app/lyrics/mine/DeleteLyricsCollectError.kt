/*
 * Turns a failed delete into an ActionState on the view model's deleteState, tagged with the
 * lyrics id and carrying the exception's errorMsg.
 */
package com.zenlazo.learn.app.lyrics.mine

import state.ActionState
import com.zenlazo.learn.common.network.AppException

class DeleteLyricsCollectError(
    private val lyricsId: String,
    private val viewModel: LyricsMineViewModel
): (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        viewModel.deleteState.value = ActionState(
            isSuccess = false,
            actionId = lyricsId,
            errorMessage = exception.errorMsg
        )
    }
}
