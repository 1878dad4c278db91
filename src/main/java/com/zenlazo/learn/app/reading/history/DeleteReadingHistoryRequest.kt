/*
 * Deletion step run by ReadingHistoryDeleteAction. It opens the current user's history list and
 * removes the entry whose objectId matches the given reading.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class DeleteReadingHistoryRequest(private val readingHistory: Reading) : () -> Unit {
    override fun invoke() {
        // The key includes the user id, so each account has its own history.
        // ReadingHistoryListProvider opens the same key with the same 50.
        SolifyArrayList<Reading>(
            "key_reading_history" + UserSession.getCurrentUserId(),
            50
        ).also { list ->
            // Only the first matching entry is removed
            for (entity in list) {
                if (entity.objectId == readingHistory.objectId) {
                    list.remove(entity)
                    // Breaking right after the removal stops the loop before its iterator moves
                    // over the changed list.
                    break
                }
            }
        }
    }
}
