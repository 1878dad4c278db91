/*
 * Touch listener for the search area: a finger lift is passed on as a click, and a move hides the
 * keyboard for the search field if the keyboard is showing.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * 搜索区域点击事件监听
 */
class DictSearchFieldTouchListener(val binding: FragmentDictSearchBinding) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            view?.performClick()
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (KeyboardUtils.isKeyboardActive()){
                KeyboardUtils.hideKeyboard(binding.editSearch)
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
