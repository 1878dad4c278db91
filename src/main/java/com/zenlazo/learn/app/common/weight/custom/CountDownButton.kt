/*
 * A verification-code button in two steps. First requestVerificationCode disables it, shows a
 * sending label and runs the caller's action. Then startCountDown keeps it disabled for 120
 * seconds, updating the label every second, and finally restores the send label, the primary color
 * and the enabled state. A detached view stops its timer and is re-enabled.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * Describe：带倒计时功能的按钮
 */
class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    AppCompatTextView(context, attrs) {

    // 当前是否正在倒计时
    var isCounting = false

    // 倒计时工具类实例
    private var countDownTimer: CountDownTimer? = null

    /**
     * 启动倒计时
     */
    fun startCountDown() {
        isCounting = true

        // 禁用按钮防止重复点击
        this.isEnabled = false

        // 先取消之前的 CountDownTimer（如果存在）
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(120 * 1000, 1000) {
            // 总时长 120 秒，间隔 1 秒
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时进行中
                text = "重发(${millisUntilFinished / 1000}s)"
                setTextColor(context.getColor(com.zenlazo.learn.R.color.font_999))
            }

            override fun onFinish() {
                // 倒计时结束
                this@CountDownButton.isEnabled = true
                text = "发送验证码"
                setTextColor(context.getColor(com.zenlazo.learn.R.color.colorPrimary))
            }
        }.start()
    }

    /**
     * 点击获取验证码：禁用按钮并执行发送动作
     */
    fun requestVerificationCode(action: () -> Unit = {}) {
        LogUtil.log("点击获取验证码")

        // 禁用按钮防止重复点击
        this@CountDownButton.isEnabled = false
        this@CountDownButton.text = "正在发送中"
        action.invoke()
    }

    /**
     * Once detached, the cancelled timer's onFinish does not run, so the label keeps its last tick
     * text.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.isEnabled = true
        // 清理时取消定时器
        countDownTimer?.cancel()
        LogUtil.log("结束倒计时")
    }
}
