/*
 * Adapts a plain Kotlin function into a LoadSir reload listener that runs it on each reload.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import com.kingja.loadsir.callback.Callback
import java.io.Serializable

class ReloadCallbackListener(private val callback: () -> Unit):Callback.OnReloadListener, Serializable {

    override fun onReload(v: View) {
        callback.invoke()
    }
}
