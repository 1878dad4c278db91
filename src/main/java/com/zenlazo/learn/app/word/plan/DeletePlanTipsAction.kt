/*
 * Zero-argument callback that asks the fragment's plan view model to delete the bound plan by its
 * objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

/**
 * 描述：删除计划
 */
class DeletePlanTipsAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteRecitePlan(recitePlan.objectId)
    }
}
