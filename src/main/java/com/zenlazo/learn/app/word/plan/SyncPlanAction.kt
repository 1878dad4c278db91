/*
 * Callback that, when invoked, syncs the bound plan through the activity-scoped word view model,
 * by objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

class SyncPlanAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.syncPlan(recitePlan.objectId)
    }
}
