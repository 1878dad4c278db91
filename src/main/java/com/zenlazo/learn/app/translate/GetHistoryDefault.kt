/*
 * Builds the starting history list for a load: a SolifyArrayList under the history key, with
 * argument 100.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.solify.SolifyArrayList

object GetHistoryDefault : () -> SolifyArrayList<Translate> {
    override fun invoke(): SolifyArrayList<Translate> {
        return SolifyArrayList("key_translate_history", 100)
    }
}
