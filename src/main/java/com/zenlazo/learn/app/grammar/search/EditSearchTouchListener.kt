/*
 * Touches on the search box hide an open soft keyboard while the finger drags, without consuming
 * the event.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

// 搜索框滑动关闭键盘
class EditSearchTouchListener(private val binding: FragmentDictSearchBinding) :
    View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Calling performClick on release keeps click handling and accessibility working while
        // this touch listener is attached.
        if (event.action == MotionEvent.ACTION_UP) view?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE) {
            // 检查是否打开软键盘，有则隐藏
            if (KeyboardUtils.isKeyboardActive()) {
                KeyboardUtils.hideKeyboard(binding.editSearch)
            }
        }
        return false
    }
}
