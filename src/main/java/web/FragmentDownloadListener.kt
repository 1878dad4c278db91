/*
 * Handles WebView download requests by opening the URL with an ACTION_VIEW intent started from the
 * fragment, rather than downloading in the WebView.
 */
package web

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.web.WebFragment

class FragmentDownloadListener(
    private val fragment: WebFragment,
    private val webView: WebView,
): DownloadListener {

    override fun onDownloadStart(url: String?,
                                 userAgent: String?,
                                 contentDisposition: String?,
                                 mimetype: String?,
                                 contentLength: Long) {
        try {
            // 启动系统浏览器下载
            val intent =  Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Any exception from parsing the URL or starting the intent, such as
            // ActivityNotFoundException, is caught and reported through showViewToast on webView.
            fragment.startActivity(intent)
        } catch (e:Exception){
            webView.showViewToast("请先安装有下载功能的浏览器～")
        }
    }
}
