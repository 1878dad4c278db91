/*
 * Hides the keyboard when the user drags on the watched view.
 */
package com.zenlazo.learn.app.exam.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class SearchTouchListener(val binding: FragmentDictSearchBinding) :View.OnTouchListener{

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Calling performClick on release keeps the view's click and accessibility actions firing.
        if (event.action == MotionEvent.ACTION_UP) view?.performClick()

        // 滑动时若键盘已显示则隐藏键盘
        if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardActive()) {
            KeyboardUtils.hideKeyboard(binding.editSearch)
        }
        // Returning false lets the view keep handling the touch, such as scrolling.
        return false
    }
}
