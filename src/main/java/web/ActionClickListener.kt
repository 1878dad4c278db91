/*
 * Click listener whose mode is set by the constructor used. A WebActivity is finished on click. A
 * (View) -> Unit callback runs at most once per 500 ms, timed against the clickStartTime held in
 * ViewUtils.
 */
package web

import android.view.View
import com.zenlazo.learn.app.web.WebActivity
import views.ViewUtils.clickStartTime

class ActionClickListener : View.OnClickListener {
    private val type: Int
    private val data: Any

    constructor(data: WebActivity) {
        this.data = data
        type = 0
    }

    constructor(data: (View) -> Unit) {
        this.data = data
        type = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (data as WebActivity).run {
                    finish()
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val lastTime = clickStartTime
                // 距上次点击不足 500 毫秒时忽略
                if (lastTime == 0L || currentTimeMillis - lastTime >= 500L) {
                    clickStartTime = currentTimeMillis
                    (data as (View) -> Unit).invoke(v!!)
                }
            }
        }
    }

}
