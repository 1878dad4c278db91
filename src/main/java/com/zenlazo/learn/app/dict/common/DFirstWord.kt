package com.zenlazo.learn.app.dict.common

import java.io.Serializable

/**
 * 释义集合.
 */
data class DFirstWord(
    var pos: String?, // 词性.
    var words: List<DSecondWord>?
) : Serializable
