/*
 * Applies handwriting pad events to a search field. Recognised text is inserted at the cursor,
 * delete removes the character before the cursor, and confirm hides the pad's container and resets
 * its button icon.
 */
package com.zenlazo.learn.app.dict.search

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.custom.KanaEditText
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import viewext.textOf
import viewext.hide

class HwrInputListener(
    val editText: KanaEditText,
    val buttonHwr: AppCompatImageButton,
    val layout: FrameLayout
) : HandwritingView2.HandwritingListener {

    override fun onSelect(result: String) {
        if (result.isEmpty()) return
        val insertString = result
        val insertLength = insertString.length
        // Text is spliced at selectionStart, so a selected range is kept, not replaced. Example:
        // "abc" with the cursor at 1 and result "x" becomes "axbc", with the cursor at 2.
        val cursorPosition = editText.selectionStart
        val content = editText.textOf()
        val textBefore = content.substring(0, cursorPosition)
        val textAfter = content.substring(cursorPosition)

        // 在光标位置插入文本
        editText.setText(textBefore + insertString + textAfter)
        // 将光标移动到插入文本的末尾
        editText.setSelection(cursorPosition + insertLength)
    }

    override fun onDelete() {
        val editable = editText.textOf()

        // Empty text or a cursor at the start does nothing, so delPosition below is at least 0.
        if (editable.isEmpty() || editText.selectionStart <= 0) return

        var delPosition = editText.selectionStart - 1
        if (delPosition < 0) delPosition = 0
        val textBefore = editable.substring(0, delPosition)
        // Example: "abc" with the cursor at 2 gives delPosition 1, so the text becomes "ac" and
        // the cursor is left at 1.
        var startIndex = if (delPosition + 1 > editable.length) editable.length else delPosition + 1
        val textAfter = editable.substring(startIndex)

        editText.setText(textBefore + textAfter)
        editText.setSelection(delPosition)
    }

    override fun onConfirm() {
        buttonHwr.setImageResource(R.drawable.ic_hwr_normal)
        layout.hide()
    }

    /**
     * Reports a pad failure to the user as a toast; the pad's state is not changed here.
     */
    override fun onFail() {
        showToast("初始化失败，请提交反馈～")
    }
}
