/*
 * Consumes outside touches and dismisses the Balloon only when dismissWhenTouchOutside is set; it
 * returns false for any other touch, leaving it unconsumed.
 */
package com.skydoves.balloon

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class BalloonTouchListener(private val balloon: Balloon) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            if (balloon.builder.dismissWhenTouchOutside) balloon.dismiss()
            return true
        }
        return false
    }
}
