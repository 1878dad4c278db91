/*
 * Marks a delete as succeeded in the view model's deleteState under the lyrics id, ignoring the
 * response body.
 */
package com.zenlazo.learn.app.lyrics.mine

import state.ActionState

class DeleteLyricsCollectSuccess(
    private val lyricsId: String,
    private val viewModel: LyricsMineViewModel
): (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.deleteState.value = ActionState(
            isSuccess = true,
            actionId = lyricsId
        )
    }
}
