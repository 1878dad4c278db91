/*
 * Runs the follow-up action only when the review list holds at least one kana. A null list is
 * handled like an empty one: the fragment's dataStale flag is cleared and a toast is shown.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.common.Kana

internal class CheckReviewDataAction(private val reviewList: List<Kana>?, private val afterCheckAction: () -> Unit, private val fragment: KanaFragment) : () -> Unit {
    override fun invoke() {
        if (reviewList != null && reviewList.isNotEmpty()) {
            afterCheckAction.invoke()
        } else {
            // Nothing left to review: reset the flag and tell the user
            fragment.dataStale = false
            fragment.showFragmentToast("全部复习完成")
        }
    }
}
