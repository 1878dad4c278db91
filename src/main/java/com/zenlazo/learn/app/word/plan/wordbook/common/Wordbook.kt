/*
 * Holds a wordbook's name, word and user counts, points, learning flag and cover.
 */
package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Wordbook(
    var name: String,
    var wordNum: Int,
    var points:Int,
    var userNum: Int,
    var learning: Boolean,
    var cover: String
) : BaseEntity() {

}
