/*
 * Adapts the search screen to the keyboard height. A positive height hides the action layout,
 * sizes and shows the handwriting view, and stores the two margins that HwrToggleClickListener
 * switches between. A height of zero or less shows the action layout again, unless the handwriting
 * view is visible.
 */
package com.zenlazo.learn.app.dict.search

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.common.ext.util.LogUtil
import viewext.hide
import viewext.show

/**
 * 监听键盘高度
 */
internal suspend fun onKeyboardHeightChanged(
    keyboardHeight: Int,
    layoutAction: FrameLayout,
    hwrView: HandwritingView2,
    buttonHwr: ImageButton,
) {
    LogUtil.log("Keyboard height is: $keyboardHeight")
    if (keyboardHeight > 0) {
        // The view's height is the larger of hwrWidth and the keyboard height; for example,
        // hwrWidth 600 and a keyboard of 800 give 800.
        var hh = DictSearchHwrUtil.hwrWidth
        if (hh < keyboardHeight) hh = keyboardHeight // 避免hwrLayout过小


        DictSearchHwrUtil.hwrMarginBottom = hh

        DictSearchHwrUtil.hwrMarginTop = keyboardHeight

        layoutAction.hide()
        DictSearchHwrUtil.setLayoutBottomMargin(layoutAction, keyboardHeight)


        hwrView.layoutParams.apply {
            if (this is RelativeLayout.LayoutParams) {
                height = hh
            }
            hwrView.layoutParams = this
        }

        hwrView.show()


        buttonHwr.setImageResource(R.drawable.ic_baseline_keyboard_24)

    } else {
        // This is skipped while the handwriting view is visible, so the action layout stays
        // hidden.
        if (hwrView.visibility != android.view.View.VISIBLE) {
            buttonHwr.setImageResource(R.drawable.ic_baseline_keyboard_24)
            layoutAction.show()
        }
    }
}
