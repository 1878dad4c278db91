/*
 * Touch listener shared by several search screens, where mode picks the binding type it expects.
 * Modes 0 to 3 treat the binding as FragmentDictSearchBinding and behave the same: a lift is
 * passed on as a click, and a move hides the keyboard if it is up. Any other mode treats the
 * binding as FragmentLyricsSearchBinding, and on a move it also closes the handwriting pad, as
 * DictSearchHwrUtil.observe does when the keyboard opens. Every branch returns false, so the
 * touched view still handles the event.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithAnimation
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import viewext.hide

/**
 * 搜索区域点击事件监听
 */
class DictSearchModeTouchListener(val binding: ViewBinding, val mode: Int) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        when(mode){
            0->{
                // This cast also smart-casts binding for the lines below; a binding of the wrong
                // type throws ClassCastException on the first touch.
                binding as FragmentDictSearchBinding
                if (event.action == MotionEvent.ACTION_UP) view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardActive()){
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                }
                return false
            }
            1->{
                binding as FragmentDictSearchBinding
                if (event.action == MotionEvent.ACTION_UP) view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardActive()){
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                }
                return false
            }
            2->{
                binding as FragmentDictSearchBinding
                if (event.action == MotionEvent.ACTION_UP) view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardActive()){
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                }
                return false
            }
            3->{
                binding as FragmentDictSearchBinding
                if (event.action == MotionEvent.ACTION_UP) view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardActive()){
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                }
                return false
            }
            else->{
                // Here binding becomes the lyrics binding, which exposes the handwriting button,
                // pad and action layout used below.
                binding as FragmentLyricsSearchBinding
                if (event.action == MotionEvent.ACTION_UP) view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardActive()){
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                    //处理完输入框之后再处理手写
                    DictSearchHwrUtil.apply {
                        // The keyboard is dealt with first, then the pad is hidden if visible, its
                        // container is hidden and the button icon is reset, so a scroll leaves
                        // neither input method open.
                        val buttonHwr = binding.buttonHwr

                        val hwrView = binding.hwrView
                        val layoutAction = binding.layoutAction
                        if (hwrView.isVisible) hwrView.hideWithAnimation()
                        layoutAction.hide()
                        buttonHwr.setImageResource(R.drawable.ic_hwr_normal)
                    }
                }
                return false
            }
        }

    }
}
