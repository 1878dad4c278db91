package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.MotionEvent
import android.view.View
import com.calmetor.draw.widget.DrawView
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.L_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Forwards every touch to drawView and runs classification only when the finger lifts.
 */
class HandwritingTouchListener constructor(val drawView: DrawView, val handwritingView: HandwritingView2) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        drawView.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            LogUtil.log("***************onTouchEnd**************")

            // Without a classifier, a finished stroke is reported as a failure.
            if (handwritingView.classifier == null) {
                handwritingView.listener?.onFail()
            } else {
                // Any earlier classification still running is cancelled, so only the latest stroke
                // reports a result.
                handwritingView.classifierJob?.apply {
                    if (isActive) cancel()
                }

                handwritingView.classifierJob = MainScope().launch(L_2.b_3) {
                    val context = handwritingView.context
                    val result = HandwritingProcessing(context).runClassifier(handwritingView.classifier!!)
                    // An empty result counts as a failure rather than a success with blank text.
                    if (result.number.isEmpty()) {
                        handwritingView.listener?.onFail()

                    } else {
                        handwritingView.listener?.onWriteSuccess(result.number)
                    }
                }
            }
        }
        // Returning true consumes the event, so the rest of the gesture keeps reaching this
        // listener.
        return true
    }
}
