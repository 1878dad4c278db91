/*
 * Entity that pairs a word string with an inter string.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class WordSelect(var word: String, var inter: String) : BaseEntity() {
}
