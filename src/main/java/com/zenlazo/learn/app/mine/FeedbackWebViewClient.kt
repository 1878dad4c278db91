package com.zenlazo.learn.app.mine

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FeedbackWebViewClient : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL becomes the empty string, which matches no rule and falls through
        // to the default.
        val url: String = request?.url?.toString() ?: ""
        if (url == "https://txc.qq.com/?from=powerbymobile" ||
            url == "https://txc.qq.com/mobile/"
        ) {
            //拦截跳转到TXC页面
            return true
        }

        try {
            if (url.startsWith("weixin://")) {
                //如果是微信的协议
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                view!!.context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            return false
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
