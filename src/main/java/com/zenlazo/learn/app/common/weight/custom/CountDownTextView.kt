/*
 * Shows a countdown given in minutes as text formatted by DWordFormatter. The start extension sets
 * the first text, runs the caller's action, and replaces any running timer with a
 * CountDownTextTimer for the same span. Detaching cancels the timer.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.common.ext.util.LogUtil
import formatter.DWordFormatter

/**
 * Describe：倒计时文本
 */
class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private var timer: CountDownTextTimer? = null
    internal var listener: FinishListener? = null

    private var remainingSeconds = 0L

    companion object {
        // 可选参数：action（默认为空实现）
        fun CountDownTextView.start(
            minutes: Int,
            action: () -> Unit = {},
        ) {
            // Zero or negative minutes return at once, leaving the text and any running timer
            // unchanged.
            if (minutes <= 0) return
            LogUtil.log("开始倒计时${minutes}分钟")
            // For example, 2 minutes gives 120 seconds, and the timer receives 120,000 ms.
            remainingSeconds = (minutes * 60).toLong()
            text = DWordFormatter.formatTime(remainingSeconds)
            action.invoke()

            timer?.cancel()
            timer = CountDownTextTimer(this, remainingSeconds * 1000L) // ✅ 转换为毫秒
            timer?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        LogUtil.log("结束倒计时")
    }

    /**
     * The listener is stored here and in the internal field.
     */
    fun setListener(listener: FinishListener) {
        this.listener = listener
    }

    interface FinishListener {
        fun onFinish()
    }
}
