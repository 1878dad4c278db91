/*
 * After a deletion succeeds, posts the removed reading to selectedReading. ReadingHistoryFragment
 * observes that value and drops the row with the same objectId.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading

internal class DeleteReadingHistorySuccess(
    private val viewModel: ReadingHistoryViewModel,
    private val readingHistory: Reading
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        viewModel.selectedReading.value = readingHistory
    }
}
