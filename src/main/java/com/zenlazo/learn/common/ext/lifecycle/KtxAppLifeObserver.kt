/*
 * A singleton observer that sets appForeground true on onStart and false on onStop, calling
 * logVerbose for each.
 */
package com.zenlazo.learn.common.ext.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.common.ext.util.logVerbose
import app.livedata.BooleanLiveData

/**
 * @description 监听app前后台状态变化
 */
object KtxAppLifeObserver : DefaultLifecycleObserver {

    /**
     * Receives values only after this object is registered as an observer on a lifecycle.
     */
    val appForeground = BooleanLiveData()

    override fun onStart(owner: LifecycleOwner) {
        appForeground.value = true
        "onStart -> onForeground".logVerbose()
    }

    override fun onStop(owner: LifecycleOwner) {
        appForeground.value = false
        "onStop -> onBackground".logVerbose()
    }
}
