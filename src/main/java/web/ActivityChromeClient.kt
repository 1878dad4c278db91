/*
 * Puts each page title reported by the WebView into the activity's webToolbar, shortening titles
 * longer than 10 characters.
 */
package web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenlazo.learn.app.web.WebActivity

class ActivityChromeClient(private val activity: WebActivity): WebChromeClient() {
    /**
     * 获取页面的标题
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title != null) {
            activity.binding.run {
                webToolbar.run {
                    // Example: a 12-character title keeps its first 10 characters plus "..."; a
                    // null title leaves the toolbar unchanged.
                    setTitle(if (title.length <= 10) title else "${title.substring(0, 10)}...")
                }
            }
        }
    }
}
