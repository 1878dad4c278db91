/*
 * LoadSir callback for the error state that supplies its layout by resource id.
 */
package com.zenlazo.learn.app.common.weight.loadCallBack

import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return 2131493108
    }
}
