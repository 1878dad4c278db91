/*
 * Builds a three-line text with the book's id, name and word count. It copies the text to the
 * clipboard and shows a toast, then offers it through the system share chooser as plain text.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.Intent
import android.view.View
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import clipboard.ClipboardUtils

class ShareUserBookClick(
    private val fragment: DictUserBookFragment, private val userBook: DUserBook
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()

        // A tab follows each label and a newline separates the lines; the last line ends with a
        // unit suffix and no newline.
        val msg = StringBuilder()
            .append("词书ID：\t").append(userBook.objectId).append("\n")
            .append("词书名：\t").append(userBook.name).append("\n")
            .append("单词数：\t").append(userBook.wordNum).append("词")

        ClipboardUtils.copy(msg.toString())
        fragment.showFragmentToast("词书信息已复制到剪切板")

        val activity = fragment.requireActivity()
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, msg.toString())
            type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(intent, "分享单词收藏本"))
    }
}
