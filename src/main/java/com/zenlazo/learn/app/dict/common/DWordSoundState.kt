/*
 * Wraps a sound lookup outcome: success flag, sound data, related DWord and error text.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DWordSoundState(
    var isSuccess: Boolean = false,
    var data: DWordSound? = null,
    var dWord: DWord? = null,
    var errorMsg: String = ""
) : Serializable
