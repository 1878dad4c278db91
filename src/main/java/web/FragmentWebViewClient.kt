/*
 * Links the fragment's webProgress to page loading. It gets show() when a page starts, and hide()
 * when the page finishes or an error is reported. Page finish and SSL errors are also passed to
 * logVerboseSecond.
 */
package web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenlazo.learn.app.web.WebFragment
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import viewext.hide
import viewext.show

class FragmentWebViewClient(
    private val fragment: WebFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.toString()
        "onPageFinished".logVerboseSecond()
        fragment.binding.run {
            webProgress.hide()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.binding.run {
            webProgress.show()
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * This overload also fires for failed subresources, so any failing resource calls hide() even
     * while the main page keeps loading.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        fragment.binding.run {
            webProgress.hide()
        }
        super.onReceivedError(view, request, error)
    }

    /**
     * Only logs; the handler is given neither proceed() nor cancel().
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        "onReceivedSslError".logVerboseSecond()
    }
}
