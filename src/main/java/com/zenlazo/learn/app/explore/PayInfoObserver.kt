/*
 * Observer that maps a ListDataUiState of pay options onto the pay screen's load-state view and
 * adapter.
 */
package com.zenlazo.learn.app.explore

import androidx.lifecycle.Observer
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.pay.PayInfo

/**
 * Shows the loaded pay options in the pay screen's list, or its empty or error state. The pay
 * screen passes kind 1; no other kind is used.
 */
class PayInfoObserver(private val fragment: PayFragment, kind: Int) : Observer<ListDataUiState<PayInfo>> {

    override fun onChanged(value: ListDataUiState<PayInfo>) {
        when {
            // Failure is checked first, so a failed result that is also empty shows the error
            // state, not the empty one.
            !value.isSuccess -> fragment.loadsir.showErrorState(value.errMessage)
            value.isEmpty -> fragment.loadsir.showEmptyState()
            else -> {
                // The list reaches the adapter before showSuccess switches the load state.
                fragment.payAdapter.setList(value.listData)
                fragment.loadsir.showSuccess()
            }
        }
    }
}
