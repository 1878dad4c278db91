/*
 * Returns the hosting activity's ViewModelStore, so view models are shared with the activity; call
 * only while attached.
 */
package com.zenlazo.learn.app.kana

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
