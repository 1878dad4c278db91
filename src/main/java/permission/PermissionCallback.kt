/*
 * Answers the feedback page's pending file-chooser callback from the picker's outcome. A picked
 * item becomes one file URI, while a cancel or an empty pick gives null. Every path then clears
 * the callback, so one request gets exactly one answer.
 */
package permission

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenlazo.learn.app.mine.FeedbackFragment
import java.io.File

/**
 * Hands the image picked for the feedback page's file chooser back to the page.
 */
class PermissionCallback(private val fragment: FeedbackFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
        // The callback is answered with null and then cleared, so it is never answered twice.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = null
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && !result.isEmpty()) {
            // Only the first selected item is returned, using its compressed path.
            val uris = arrayOf(Uri.fromFile(File(result[0].compressPath)))
            fragment.filePathCallback?.onReceiveValue(uris)
            fragment.filePathCallback = null
            return
        }
        // A null or empty result is reported like a cancel.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = null
    }
}
