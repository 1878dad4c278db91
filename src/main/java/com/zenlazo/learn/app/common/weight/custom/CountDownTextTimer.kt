/*
 * Counts down on one-second ticks, writing the remaining whole seconds through DWordFormatter into
 * a CountDownTextView, then shows 00:00 and calls that view's listener.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.os.CountDownTimer
import android.text.format.DateUtils
import formatter.DWordFormatter

class CountDownTextTimer(
    private val textView: CountDownTextView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
    override fun onTick(millUntilFinished: Long) {
        textView.text = DWordFormatter.formatTime(millUntilFinished / 1000)
    }

    override fun onFinish() {
        textView.run {
            text = "00:00"
            listener?.onFinish()
        }
    }
}
