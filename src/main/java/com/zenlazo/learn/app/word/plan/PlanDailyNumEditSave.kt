/*
 * Stores the given plan locally, then calls clearTodayMoreRecite on RecitePlanSyncHelper, and
 * returns true whenever both calls complete.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore

suspend fun planDailyNumEditSave(recitePlan: RecitePlan): Boolean {
    RecitePlanStore.saveRecitePlan(recitePlan)
    RecitePlanSyncHelper.clearTodayMoreRecite()
    return  true
}
