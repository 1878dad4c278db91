/*
 * Shows the feedback count view when the count is positive and hides it when the count is zero or
 * negative. The count is fixed when the object is built, not when it runs.
 */
package com.zenlazo.learn.app.mine

import views.ViewUtils

class FeedbackBadgeUpdater(
    private val feedbackCount: Int,
    private val mineFragment: MineFragment
) : Runnable {
    override fun run() {
        if (feedbackCount > 0) {
            ViewUtils.show(mineFragment.binding.mineTxtFeedbackNum)
        } else {
            ViewUtils.hide(mineFragment.binding.mineTxtFeedbackNum)
        }
    }
}
