/*
 * Opens a full-screen web view on the URL passed in the intent, with JavaScript and DOM storage
 * turned on. Page, chrome and download events go to helper objects that hold this activity, and
 * the toolbar and close button get their own listeners.
 */
package com.zenlazo.learn.app.web

import app.base.BaseActivity
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import web.ActionClickListener
import web.ActivityChromeClient
import web.ActivityDownloadListener
import web.ActivityWebViewClient
import web.WebBackClickListener

/**
 * Shows the page at the intent's "bundle_key_url" (the agreements opened from the splash screen);
 * the toolbar's back steps back through the page history, the close button finishes.
 */
class WebActivity : BaseActivity<BaseViewModel, FragmentWebBinding>() {

    override fun initView() {
        binding.webToolbar.setNavigationOnClickListener(WebBackClickListener(this, 0))
        binding.webImgClose.setOnClickListener(ActionClickListener(this))
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // Pages that use localStorage need DOM storage, which a WebView leaves off by default.
            settings.domStorageEnabled = true
            webChromeClient = ActivityChromeClient(this@WebActivity)
            webViewClient = ActivityWebViewClient(this@WebActivity)
            setDownloadListener(ActivityDownloadListener(this@WebActivity, this))
            loadUrl(intent.getStringExtra("bundle_key_url") ?: "")
        }
    }
}
