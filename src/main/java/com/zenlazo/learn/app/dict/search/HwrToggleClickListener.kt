package com.zenlazo.learn.app.dict.search

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2AnimationListener
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithAnimation
import com.zenlazo.learn.common.utils.KeyboardUtils

internal class HwrToggleClickListener(
    private val hwrView: HandwritingView2,
    private val buttonHwr: ImageButton,
    private val editSearch: EditText,
    private val layoutAction: FrameLayout,
) : (android.view.View) -> Unit {
    /**
     * Toggles between the handwriting pad and the keyboard. The button icon shows the input in use:
     * the keyboard, or the pen while the pad shows.
     */
    override fun invoke(it: android.view.View) {
        if (hwrView.visibility == android.view.View.VISIBLE) {
            buttonHwr.setImageResource(R.drawable.ic_baseline_keyboard_24)
            hwrView.hideWithAnimation()
            KeyboardUtils.showKeyboard(editSearch)
            // Uses the margin cached as the keyboard height, so the action bar sits just above the
            // keyboard.
            DictSearchHwrUtil.setLayoutBottomMargin(layoutAction, DictSearchHwrUtil.hwrMarginTop)
        } else {
            buttonHwr.setImageResource(R.drawable.ic_baseline_mode_edit_24)
            KeyboardUtils.hideKeyboard(editSearch)
            // Hides the keyboard first, then slides the pad in over 300 ms. The listener is handed
            // hwrView for this animation.
            YoYo.with(Techniques.SlideInUp).duration(300L)
                .withListener(HandwritingView2AnimationListener(hwrView)).playOn(hwrView)
            DictSearchHwrUtil.setLayoutBottomMargin(layoutAction, DictSearchHwrUtil.hwrMarginBottom)
        }
    }
}
