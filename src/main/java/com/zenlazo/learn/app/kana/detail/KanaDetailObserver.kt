package com.zenlazo.learn.app.kana.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.CallbackObserver2
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.kana.KanaViewModel

object KanaDetailObserver {
    fun createObserver(
        owner: LifecycleOwner,
        detailView: KanaDetailView,
        kanaViewModel: KanaViewModel,
    ): Unit {
        // The collect button is made clickable again after both success and failure. Selected only
        // when collect equals 1.
        kanaViewModel.collectResult.observe(owner, CallbackObserver2(25) {
            if (it.success) {
                detailView.binding.imageCollect.isSelected = it.data.collect == 1
            } else {
                showToast(it.message)
            }
            detailView.binding.imageCollect.isClickable = true
        })
    }
}
