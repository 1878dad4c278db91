/*
 * Holds one emergency phrase: id, sentence, kana, optional romaji and interpretation.
 */
package com.zenlazo.learn.app.conversation.emergency

import com.zenlazo.learn.app.common.base.BaseEntity

data class Emergency(
    var sentenceId: String,
    var sentence: String,
    var kana: String,
    var romaji: String?,
    var interpretation: String
): BaseEntity()
