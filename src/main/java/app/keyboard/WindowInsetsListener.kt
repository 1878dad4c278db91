/*
 * Forwards each layout change of the observed view to its window, ignoring the old and new bounds
 * passed in.
 */
package app.keyboard

import android.view.View
import android.view.Window

/**
 * 布局变化时请求重新分发窗口 insets
 */
class WindowInsetsListener(@JvmField val window: Window) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        window.decorView.requestApplyInsets() //让onApplyWindowInsets及时触发
    }
}
