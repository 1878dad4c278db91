/*
 * Stores a switched plan locally, then notifies RecitePlanSyncHelper. A null plan skips both steps
 * but still returns true.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore

fun switchRecitePlanSave(t: RecitePlan?): Boolean {
    t?.let {
        RecitePlanStore.saveRecitePlan(it)
        RecitePlanSyncHelper.onPlanSwitched()
    }
    return true
}
