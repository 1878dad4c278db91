/*
 * Shows either the help-and-feedback page or the word-book-sharing page in a WebView, and posts
 * device and user details to it as form data. initView registers back handling, sets the toolbar
 * title and buttons, and installs FeedbackChromeClient and FeedbackWebViewClient. loadData then
 * builds the body and posts it. filePathCallback is shared with FeedbackChromeClient, which sets
 * and clears it around the file chooser. The toolbar back button goes through handleBack, which
 * steps back in web history before leaving.
 */
package com.zenlazo.learn.app.mine

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ValueCallback
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.zenlazo.learn.app.BackPressCallback
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWebBinding
import app.util2.UniqueIdProvider

class FeedbackFragment : BaseVbFragment<BaseViewModel, FragmentWebBinding>() {

    var type = 0 //0：反馈     1：词书分享

    /**
     * The page's pending file-chooser answer, or null when no chooser is open.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun initView() {
        // This fragment is the lifecycle owner, so the dispatcher drops the callback once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 2)
        )
        // Missing arguments or a missing key both give 0, the feedback mode.
        type = arguments?.getInt("bundle_key_type") ?: 0

        // Any value other than 0, not just 1, picks the sharing title.
        val title = if (type == 0) "帮助与反馈" else "词书分享"
        binding.webToolbar.run {
            setNavigationOnClickListener(BackClickListener(this@FeedbackFragment))
            setTitle(title)
        }

        binding.webImgClose.setOnClickListener(CloseClickListener(this))

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            webChromeClient = FeedbackChromeClient(this@FeedbackFragment)

            webViewClient = FeedbackWebViewClient()
        }
    }

    override fun loadData() {
        val webView = binding.webView

        // Values are joined without URL encoding, so a space or '&' in a model name or nickname
        // goes into the body unchanged.
        val clientInfo = "${android.os.Build.BRAND}-${android.os.Build.MODEL}-${android.os.Build.MANUFACTURER}"
        // With the version lookup failing and no channel found, this becomes "1.0.0-".
        val clientVersion = "${getVersionName()}-${getUmengChannel()}"
        val os = "Android"
        val osVersion = android.os.Build.VERSION.RELEASE
        val imei = UniqueIdProvider.getUniqueId()
        var params = "clientInfo=$clientInfo" +
                "&clientVersion=$clientVersion" +
                "&os=$os" +
                "&osVersion=$osVersion" +
                "&imei=$imei"


        if (UserSession.isLoggedIn()) {
            //用户已登陆
            val userInfo = UserSession.currentUser!!

            // The user's own icon comes before the third-party icon, and the default icon is used
            // when both are null.
            var avatar = when {
                userInfo.userIcon != null -> userInfo.userIcon!!
                userInfo.thirdUserIcon != null -> userInfo.thirdUserIcon!!
                else -> "https://cdn.example/image/icon/ic_user_icon_default.png"
            }

            //将http开头协议改为 https协议
            if (avatar.startsWith("http://")) {
                avatar = avatar.replaceFirst("http://".toRegex(), "https://")
            }

            params += "&nickname=${userInfo.nickname}" +
                    "&avatar=$avatar" +
                    "&openid=${userInfo.objectId}"

        } else {
            //用户未登陆，传递默认值，并使用imei码作为openid值
            params += "&nickname=游客" +
                    "&avatar=https://cdn.example/image/icon/ic_user_icon_default.png" +
                    "&openid=${UniqueIdProvider.getUniqueId()}"
        }

        // Kotlin's toByteArray defaults to UTF-8, so the Chinese guest nickname is sent as UTF-8
        // bytes.
        val deviceInfo = params.toByteArray()
        webView.postUrl("", deviceInfo)
    }

    fun getDelay(): Long {
        return 100
    }

    /**
     * Returns "1.0.0" when the package lookup throws or versionName is null.
     */
    private fun getVersionName(): String {
        try {
            //获取packagemanager的实例
            val packageManager = appContext().packageManager
            var packInfo: PackageInfo? = null
            try {
                packInfo = packageManager.getPackageInfo(appContext().packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {

            }

            return packInfo?.versionName ?: "1.0.0"
        } catch (e: Exception) {
            return "1.0.0"
        }
    }

    private fun getUmengChannel(): String {
        try {
            val appInfo = appContext().packageManager.getApplicationInfo(
                appContext().packageName,
                PackageManager.GET_META_DATA
            )
            // metaData is null when the manifest declares no meta-data. If the bundle lacks the
            // key, toString on the null value yields the text "null", not "".
            appInfo.metaData?.let { return it.get("UMENG_CHANNEL").toString() }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun handleBack() {
        // Steps back inside the page first, and closes the screen only when the web history is
        // empty.
        if (binding.webView.canGoBack()) {
            //网页可以返回
            binding.webView.goBack()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // Called before super, so the WebView is released while this fragment's view is still in
        // place.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
