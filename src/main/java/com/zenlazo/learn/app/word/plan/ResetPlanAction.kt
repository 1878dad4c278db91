/*
 * Callback that, when invoked, resets the bound plan through the activity-scoped word view model,
 * by objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

class ResetPlanAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.resetPlan(recitePlan.objectId)
    }
}
