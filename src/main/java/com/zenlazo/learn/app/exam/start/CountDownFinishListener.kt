/*
 * Implements the countdown view's finish callback, which only writes a log line when the countdown
 * ends.
 */
package com.zenlazo.learn.app.exam.start

import com.zenlazo.learn.app.common.weight.custom.CountDownTextView
import com.zenlazo.learn.common.ext.util.LogUtil

class CountDownFinishListener : CountDownTextView.FinishListener {

    override fun onFinish() {
        LogUtil.log("收到倒计时结束通知")
    }

}
