/*
 * Shows a toast on the fragment asking the user to pick from the album whenever the feedback
 * library's permission request is interrupted; the context, denied permission, requested
 * permissions and callback arguments all go unused.
 */
package com.zenlazo.learn.app.mine

import android.content.Context
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.zenlazo.learn.app.common.ext.showFragmentToast

class AlbumPermissionInterrupt(private val mineFragment: MineFragment) : IPermissionRequestInterrupt {
    override fun interrupt(
        context: Context?,
        permissionDenied: String?,
        requestPermissions: Array<String>?,
        onInterruptCallback: InterruptCallback?
    ) {
        mineFragment.showFragmentToast("请从相册中选取")
    }
}
