/*
 * Passes a finished AnimState to one of two callbacks and ignores every other state, so it can be
 * called for each state a download or synthesis emits.
 */
package com.zenlazo.learn.common.ext

import app.ui.state.AnimState

/**
 * Hands a finished download or synthesis to [onSuccess] (the file path) or [onError] (the
 * message); the idle and progress states call neither.
 */
fun handleState(state: AnimState, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
    when (state) {
        is AnimState.Success -> onSuccess(state.filePath)
        is AnimState.Error -> onError(state.errorMsg)
        else -> {}
    }
}
