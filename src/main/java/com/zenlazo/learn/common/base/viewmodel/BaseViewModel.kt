/*
 * Base view model holding two LiveData channels that the request helpers write to and screens
 * observe to show or close a loading dialog.
 */
package com.zenlazo.learn.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: requests report through [loadingChange] so that the screen
 * shows and hides its loading dialog.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Each view model gets its own pair, created with it.
     */
    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** The message of the loading dialog to show. */
        val showDialog = MutableLiveData<String>()
        // The request helpers always set this to true; observers react to the update, not to the
        // value.
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
