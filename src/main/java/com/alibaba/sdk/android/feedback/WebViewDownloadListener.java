package com.alibaba.sdk.android.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class WebViewDownloadListener implements DownloadListener {

    public final XBHybridWebView webView;

    public WebViewDownloadListener(final XBHybridWebView webview) {
        webView = webview;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Logger.debug("HybridWebView", "Download start, url: " + url + " contentDisposition: "
                + contentDisposition + " mimetype: " + mimetype + " contentLength: "
                + contentLength);
        if (!webView.supportDownload) {
            Logger.warn("HybridWebView", "DownloadListener is not support for webview.");
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    webView.context,
                    webView.context.getString(AppResources.string.ali_feedback_not_found_app),
                    Toast.LENGTH_LONG).show();
            Logger.error("HybridWebView",
                    "DownloadListener not found activity to open this url.");
        }
    }
}
