/*
 * Stores a non-null plan added from a user book, then calls the sync helper; always returns true.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore

suspend fun RecitePlanViewModel.onRecitePlanFromUserbookAdded(plan: RecitePlan?): Boolean {
    // A null plan skips both steps.
    plan?.let {
        RecitePlanStore.saveRecitePlan(it)
        RecitePlanSyncHelper.sync()
    }
    return true
}
