/*
 * Takes the picker's result list and passes the compressed file of its first item to action, or
 * shows a toast when that file cannot be read.
 */
package com.zenlazo.learn.app.word.plan.edit

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenlazo.learn.app.common.ext.showToast
import java.io.File

/**
 * The image picker's answer for a plan cover (the File-callback role of com.google.common.base.h_2):
 * the compressed copy of the first picked image goes to [action] when it is a readable file.
 */
class FileActionCallback(private val action: (File) -> Unit) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result ends quietly, without a toast.
        if (result.isNullOrEmpty()) return
        // Only the first picked item is used; any others are ignored.
        val file = File(result[0].compressPath)
        if (file.isFile && file.canRead()) {
            action(file)
        } else {
            showToast("图片选取失败了")
        }
    }

    /**
     * Cancelling the picker does nothing.
     */
    override fun onCancel() {
    }
}
