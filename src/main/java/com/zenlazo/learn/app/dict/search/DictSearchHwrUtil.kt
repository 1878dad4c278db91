/*
 * Shared helpers that wire up the handwriting pad of a search screen. init makes a button toggle
 * the pad and sends recognised input into the search field through HwrInputListener. observe
 * closes the pad whenever the soft keyboard opens. hwrWidth gives a pad width scaled to the
 * screen. The pad and keyboard are kept from being open together: opening the pad hides the
 * keyboard, and the keyboard appearing hides the pad and resets the button icon. hwrMarginBottom
 * and hwrMarginTop are plain mutable fields shared by every caller.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaEditText
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithAnimation
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.utils.KeyboardUtils
import viewext.hide
import viewext.setOnClick
import app.keyboard.ToolDialogHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.pow

/**
 * 手写单例类
 * 设置底部间距，初始化布局，键盘监听
 */
object DictSearchHwrUtil {

    var hwrMarginBottom = 0
    var hwrMarginTop = 0

    /**
     * 设置手写布局底部间距
     */
    fun setLayoutBottomMargin(layout: FrameLayout,margin: Int){
        val params = layout.layoutParams
        // Only RelativeLayout params get the margin; params of any other type are assigned back
        // unchanged.
        if (params is RelativeLayout.LayoutParams) {
            params.bottomMargin = margin
        }
        // Assigning the params back makes the view request a new layout pass, so the new margin
        // takes effect.
        layout.layoutParams = params
    }

    /**
     * 初始化手写板设置
     */
    fun init(buttonHwr: AppCompatImageButton, hwrView: HandwritingView2, layout: FrameLayout, editSearch: KanaEditText){
        //手写按钮点击切换
        buttonHwr.setOnClick {
            if (hwrView.isVisible) {
                hwrView.hideWithAnimation()
                layout.hide()
                buttonHwr.setImageResource(R.drawable.ic_hwr_normal)
            } else {
                // The keyboard is hidden before the pad is shown, so the two never appear
                // together; the button icon is not changed on this path.
                KeyboardUtils.hideKeyboard(editSearch)
                layout.visibility = View.VISIBLE
                hwrView.visibility = View.VISIBLE
            }
        }
        //设置监听
        hwrView.setHwrListener(HwrInputListener(editSearch,buttonHwr,layout))
    }

    /**
     * 键盘弹出监听
     */
    fun observe(keyboardX: ToolDialogHolder, owner: LifecycleOwner, buttonHwr: AppCompatImageButton, hwrView: HandwritingView2, layout: FrameLayout){
        // The collection runs in the owner's lifecycleScope, so it stops when that owner is
        // destroyed.
        keyboardX.dialog.keyboardVisible
            .onEach { visible ->
                // 键盘弹出时收起手写板
                if (visible) {
                    // hideWithAnimation runs only while the pad is visible; the container is
                    // hidden and the icon reset either way.
                    if (hwrView.isVisible) hwrView.hideWithAnimation()
                    layout.hide()
                    buttonHwr.setImageResource(R.drawable.ic_hwr_normal)
                }
            }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * Computed once, when the object is first used, from the screen at that moment; later rotation
     * does not change it.
     */
    val hwrWidth : Int = run {
        val isTablet: Boolean =
            (appContext().resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE

        val displayMetrics: DisplayMetrics = appContext().resources.displayMetrics
        // widthPixels / xdpi is a Float division giving physical inches, which is then widened to
        // Double.
        val widthInches: Double = (displayMetrics .widthPixels / displayMetrics .xdpi).toDouble()
        val heightInches: Double = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
        val diagonalInches = Math.sqrt(widthInches.pow(2.0) + heightInches.pow(2.0))
        // Example: a 1080x2340 screen at 420 dpi is about 2.57 by 5.57 inches, a 6.1-inch
        // diagonal, so the width is 1080 * 0.8 = 864. A large-layout screen or one of 7 inches or
        // more uses 0.65.
        val factor = if ((isTablet || diagonalInches >= 7.0)) 0.65 else 0.8
        (appContext().resources.displayMetrics.widthPixels * factor).toInt()
    }
}
