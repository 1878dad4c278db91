/*
 * Opens the current user's stored reading history. It uses the same per-user key and the same 50
 * as DeleteReadingHistoryRequest, so loads and deletions open the same key.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal object ReadingHistoryListProvider : () -> SolifyArrayList<Reading> {
    override fun invoke(): SolifyArrayList<Reading> {
        return SolifyArrayList<Reading>(
            "key_reading_history" + UserSession.getCurrentUserId(),
            50
        )
    }
}
