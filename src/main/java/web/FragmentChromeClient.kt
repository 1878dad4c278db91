/*
 * Puts each page title reported by the WebView into the fragment's webToolbar; a null title is
 * ignored.
 */
package web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenlazo.learn.app.web.WebFragment

class FragmentChromeClient(private val fragment: WebFragment): WebChromeClient() {
    /**
     * 获取页面的标题
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title != null) {
            // Long titles are cut to 10 characters plus "...".
            fragment.binding.run {
                webToolbar.run {
                    // Example: "abcdefghijkl" becomes "abcdefghij...", while a title of exactly 10
                    // characters is kept whole.
                    setTitle(if (title.length <= 10) title else "${title.substring(0, 10)}...")
                }
            }
        }
    }
}
