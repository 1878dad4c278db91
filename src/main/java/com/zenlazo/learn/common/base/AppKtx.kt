/*
 * Keeps the running Application in a global so appContext can reach it from anywhere. The
 * application is also a ViewModelStoreOwner, with one store for its lifetime.
 */
package com.zenlazo.learn.common.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Base of App: holds the process-wide instance and is the ViewModelStoreOwner of the app-wide view
 * models (App creates its AppViewModel from it through [factory]).
 */
open class BaseApplication : Application(), ViewModelStoreOwner {

    /**
     * There is one store for the whole process; view models kept here outlive every activity.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * This starts as null, and this class never assigns it.
     */
    var factory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
        // app is lateinit, so calling appContext before this assignment throws.
        AppKtx.app = this
    }
}

/** The running application, set when it is created. */
object AppKtx {
    lateinit var app: Application
}

fun appContext(): Application = AppKtx.app
