/*
 * Links the activity's webProgress to page loading. It gets show() when a page starts, and hide()
 * when the page finishes or an error is reported. Each callback updates webProgress before calling
 * the superclass.
 */
package web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenlazo.learn.app.web.WebActivity
import viewext.hide
import viewext.show

class ActivityWebViewClient(private val activity: WebActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.binding.run {
            webProgress.hide()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.binding.run {
            webProgress.show()
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * This overload is also reported for failed subresources, not only the main page, so any
     * failing resource calls hide().
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        activity.binding.run {
            webProgress.hide()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // 不调用 handler，请求既不继续也不取消
    }
}
