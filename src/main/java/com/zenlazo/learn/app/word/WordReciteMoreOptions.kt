/*
 * Builds the batch-size choices for learning more words; for example, 10 unlearned words give 5
 * and 10, and 40 give 5, 15 and 25.
 */
package com.zenlazo.learn.app.word

/**
 * The batch sizes offered for learning more new words, from [count] words not learned yet: up to 5
 * words give one choice (all of them), up to 15 give 5 and all, more give 5, 15 and all capped at 25.
 */
internal fun WordFragment.buildDropDownOptions(count: Int): List<Int> = when {
    count <= 5 -> listOf(count)
    count <= 15 -> listOf(5, count)
    else -> listOf(5, 15, minOf(count, 25))
}
