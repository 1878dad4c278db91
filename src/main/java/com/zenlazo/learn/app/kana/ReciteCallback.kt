/*
 * Opens the recite screen only when a kana tuple is loaded and has at least one item to recite or
 * review today; otherwise does nothing.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.common.ext.navToKanaRecite

class ReciteCallback(private val fragment: KanaFragment) : () -> Unit {

    override fun invoke() {
        val data = fragment.kanaViewModel.kanaTuple.value
        data?.let {
            if (it.todayReciteList.isNotEmpty() || it.todayReviewList.isNotEmpty()) {
                fragment.navToKanaRecite()
            }
        }
    }
}
