/*
 * Supplies a ViewModelStore by passing the fragment and two fixed strings to
 * ListenerHelper.getActivityViewModelStore.
 */
package com.zenlazo.learn.app.word

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.ui.callbacks.ListenerHelper
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The lookup runs on every invoke, not once at construction.
        return ListenerHelper.getActivityViewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore")
    }
}
