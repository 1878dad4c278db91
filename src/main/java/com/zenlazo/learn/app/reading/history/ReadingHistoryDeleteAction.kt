/*
 * Starts a history deletion by handing launchWithCache three steps. The first is the request that
 * removes the entry from the stored list, the second is the success handler that makes the screen
 * drop the row, and the third is a failure handler that only logs.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.launchWithCache

internal class ReadingHistoryDeleteAction(
    private val fragment: ReadingHistoryFragment,
    private val reading: Reading
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Request, success and failure handlers run in this order through launchWithCache.
        viewModel.launchWithCache(
            DeleteReadingHistoryRequest(reading),
            DeleteReadingHistorySuccess(viewModel, reading),
            DeleteReadingHistoryFailure
        )
    }
}
