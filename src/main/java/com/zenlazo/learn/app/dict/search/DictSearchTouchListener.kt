/*
 * Touch listener for the search area: a lift is passed on as a click, and a move hides the search
 * field's keyboard if it is showing.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * 搜索区域点击事件监听
 */
class DictSearchTouchListener(val binding: FragmentDictSearchBinding) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) view?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (KeyboardUtils.isKeyboardActive()){
                KeyboardUtils.hideKeyboard(binding.editSearch)
            }
        }

        // False keeps the event unconsumed for the view's own handling.
        return false
    }
}
