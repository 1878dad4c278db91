/*
 * Handles file-chooser requests from the feedback page. The page's callback is kept in the
 * fragment's filePathCallback, and a confirm dialog asks the user to allow storage access.
 * Agreeing requests storage permission with a PermissionCallback built on the fragment. Cancelling
 * answers the page with null and clears the stored callback, so no chooser stays open.
 */
package com.zenlazo.learn.app.mine

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import permission.PermissionCallback
import util.CacheDirs

class FeedbackChromeClient(private val fragment: FeedbackFragment) :
    WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // A chooser that is still open gets a null answer first, so the earlier request finishes
        // before the field is overwritten.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback!!.onReceiveValue(null)
        }
        fragment.filePathCallback = filePathCallback
        fragment.showConfirmDialogWithDefaults(
            "上传反馈图片需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
            positiveButtonText = "同意授权",
            positiveAction = {
                CacheDirs.requestStoragePermission(
                    fragment, false, PermissionCallback(fragment)
                )
            },
            negativeButtonText = "取消",
            negativeAction = {
                if (fragment.filePathCallback != null) {
                    fragment.filePathCallback!!.onReceiveValue(null)
                }
                fragment.filePathCallback = null
            }
        )
        // Returning true tells the WebView this client has taken the request, so filePathCallback
        // must later be answered through one of the paths above.
        return true
    }
}
