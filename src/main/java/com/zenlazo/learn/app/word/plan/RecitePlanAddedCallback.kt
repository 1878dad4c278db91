/*
 * Stores a non-null added recite plan locally, then calls the sync helper; always returns true.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore

suspend fun RecitePlanViewModel.onRecitePlanAdded(plan: RecitePlan?): Boolean {
    // A null plan skips saving and syncing.
    plan?.let {
        RecitePlanStore.saveRecitePlan(it)
        RecitePlanSyncHelper.sync()
    }
    return true
}
