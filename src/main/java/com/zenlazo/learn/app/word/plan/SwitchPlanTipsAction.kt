/*
 * Zero-argument callback that asks the fragment's plan view model to switch to the bound plan by
 * its objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

/**
 * 描述：切换计划
 */
class SwitchPlanTipsAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.switchRecitePlan(recitePlan.objectId)
    }
}
