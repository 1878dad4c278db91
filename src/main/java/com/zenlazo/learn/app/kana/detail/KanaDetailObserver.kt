/*
 * Listens for collect-toggle results. On success, the collect icon is selected only when the
 * kana's collect flag equals 1. Otherwise the message is shown as a toast.
 */
package com.zenlazo.learn.app.kana.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.kana.KanaViewModel

object KanaDetailObserver {
    fun createObserver(
        owner: LifecycleOwner,
        detailView: KanaDetailView,
        kanaViewModel: KanaViewModel,
    ): Unit {
        kanaViewModel.collectResult.observe(owner) {
            if (it.success) {
                detailView.binding.imageCollect.isSelected = it.kana.collect == 1
            } else {
                showToast(it.message)
            }
            // Runs after both branches, so the icon becomes tappable again even after a failure.
            detailView.binding.imageCollect.isClickable = true
        }
    }
}
