/*
 * Links a word id to a word book id, with an active flag.
 */
package com.zenlazo.learn.app.dict.common

class WordBookRef(
    val id: String, // 单词id
    val bookId : String, // 单词本id
    val active : Boolean
)
