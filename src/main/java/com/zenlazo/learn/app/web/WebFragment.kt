/*
 * Shows a web page whose URL arrives in the arguments under "bundle_key_url". initView sets up the
 * embedded view, its clients, its download listener and the back-press hook, and initData then
 * loads the page. Toolbar navigation, the close image and the back press are all handled by
 * listener objects built around this fragment.
 */
package com.zenlazo.learn.app.web

import android.text.TextUtils
import android.webkit.WebSettings
import app.base.BaseVbFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import web.FragmentBackClickListener
import web.FragmentChromeClient
import web.FragmentDownloadListener
import web.FragmentWebViewClient
import web.WebBackClickListener
import androidx.navigation.fragment.findNavController

class WebFragment : BaseVbFragment<BaseViewModel, FragmentWebBinding>() {

    var url: String = ""

    override fun initView() {
        // If the arguments or the key are missing, url keeps its empty default, and initData then
        // leaves the screen.
        arguments?.getString("bundle_key_url")?.run { url = this }
        binding.apply {
            webToolbar.setNavigationOnClickListener(FragmentBackClickListener(this@WebFragment))
            webImgClose.setOnClickListener(WebBackClickListener(this@WebFragment, 1))
            webView.apply {
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                webChromeClient = FragmentChromeClient(this@WebFragment)
                webViewClient = FragmentWebViewClient(this@WebFragment)
                setDownloadListener(FragmentDownloadListener(this@WebFragment, this))
            }
        }
        // The fragment is the lifecycle owner here, so the dispatcher drops this callback once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, WebBackPressedCallback(this))
    }

    override fun initData() {
        // An empty url, for example one never passed in, pops back instead of loading a blank
        // page.
        if (TextUtils.isEmpty(url)) {
            findNavController().navigateUp()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    fun getDelayTime(): Long = 100L

    // Steps back in the page history, or leaves the screen when there is none.
    fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Releases the web view's resources before the base class's own view teardown runs.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
