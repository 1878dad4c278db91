/*
 * Adapts the SDK's UMAuthListener to three Kotlin lambdas, so callers of ShareHelper.auth get
 * success, failure or cancel without implementing the interface. onStart does nothing, and both
 * SDK errors and incomplete results end in onFailure.
 */
package com.zenlazo.learn.app.common.share

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareAuthListener(
    private val onFailure: () -> Unit,
    private val onSuccess: (SHARE_MEDIA, Map<String, String>) -> Unit,
        private val onCancelled: () -> Unit
) : UMAuthListener {
    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    override fun onComplete(
        share_media: SHARE_MEDIA?,
        i: Int,
        map: Map<String, String>?
    ) {

        // A null platform or a null data map counts as failure rather than success.
        if (share_media != null && map != null) {
            onSuccess(share_media, map)
        } else {
            onFailure()
        }
    }

    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable) {
        onFailure()
    }

    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
        onCancelled()
    }
}
//当然我在onFailure的回调方法是一个Unit类型，是无参的
