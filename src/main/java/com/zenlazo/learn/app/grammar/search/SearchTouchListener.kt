/*
 * Hides the soft keyboard while the user drags on the attached view, and forwards taps as clicks.
 */
package com.zenlazo.learn.app.grammar.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class SearchTouchListener(private val binding: FragmentDictSearchBinding) : View.OnTouchListener {

    @Suppress("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Calling performClick on release keeps click handling and accessibility working on a view
        // that has a touch listener.
        if (event.action == MotionEvent.ACTION_UP) v?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardActive()) {
            KeyboardUtils.hideKeyboard(binding.editSearch)
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // touches normally.
        return false
    }

}
