/*
 * Forwards every touch to the DrawView and, when a finger lifts, starts handwriting recognition on
 * the HandwritingView2. If the view has no classifier, failure is reported through hwrListener
 * instead. Otherwise any recognition job that is still active is cancelled before a new one is
 * launched on the main dispatcher, so a new stroke takes over from a pending run.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.MotionEvent
import android.view.View
import com.calmetor.draw.widget.DrawView
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HandwritingTouchListener constructor(val drawView: DrawView, val handwritingView: HandwritingView2) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        drawView.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            LogUtil.log("***************onTouchEnd**************")

            if (handwritingView.classifier == null) {
                handwritingView.hwrListener?.onFail()
            } else {
                handwritingView.job?.apply {
                    if (isActive) cancel()
                }

                // The candidates are shown in the view; picking one reports it through onSelect.
                handwritingView.job = MainScope().launch(Dispatchers.Main) {
                    handwritingView.runClassifier()
                }
            }
        }
        // Returning true consumes each event, including ACTION_DOWN, so the rest of the gesture
        // keeps arriving here and reaching the DrawView.
        return true
    }
}
