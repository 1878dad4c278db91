/*
 * Publishes a loaded history list to readingHistory, cut to the first limit entries when limit is
 * not 0.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class ReadingHistoryLoadSuccess(
    private val viewModel: ReadingHistoryViewModel,
    private val limit: Int
) : (SolifyArrayList<Reading>) -> Unit {
    override fun invoke(list: SolifyArrayList<Reading>) {
        // A limit of 0 means the whole history
        viewModel.readingHistory.value = when (limit) {
            0 -> list
            else -> ArrayList(list.take(limit))
        }
    }
}
