/*
 * LoadSir callback for the loading state that supplies its layout by resource id and returns true
 * from onReloadEvent, so a tap does not reach the reload listener.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return 2131493126
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
