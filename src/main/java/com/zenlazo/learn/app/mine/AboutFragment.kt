/*
 * Builds the About screen: back navigation, the installed version label, links to the privacy and
 * user agreement pages in the in-app web view, and an underlined record number that opens an
 * external browser. All work happens once in initView; the click handlers only navigate or start
 * an activity.
 */
package com.zenlazo.learn.app.mine

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentAboutBinding
import navigation.nav
import viewext.setOnClick

/**
 * 关于我们
 */
class AboutFragment : BaseVbFragment<BaseViewModel, FragmentAboutBinding>() {

    override fun initView() {
        binding.aboutLayoutToolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }
        // Both a failed package lookup and a null versionName fall back to "1.0.0"; the outer
        // runCatching also covers failures outside the lookup, such as reading packageManager.
        binding.aboutTxtVersion.text = "当前版本 " + runCatching {
            val pm = appContext().packageManager
            val info = runCatching {
                // The int-flags overload of getPackageInfo is deprecated from API 33, hence the
                // suppression.
                @Suppress("DEPRECATION")
                pm.getPackageInfo(appContext().packageName, 0)
            }.getOrNull()
            info?.versionName ?: "1.0.0"
        }.getOrDefault("1.0.0")
        binding.aboutBtnPrivacy.setOnClick {
            navToWebView("https://www.company.example/privacy_agreement.html")
        }
        binding.aboutBtnUserAgreement.setOnClick {
            navToWebView("https://www.company.example/user_agreement.html")
        }
        binding.aboutTxtBeian.text = "粤ICP备00000000号-1"
        val beianText = SpannableString(binding.aboutTxtBeian.text)
        // The span runs from 0 to the full length, underlining the entire record number so it
        // reads as a link.
        beianText.setSpan(UnderlineSpan(), 0, beianText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.aboutTxtBeian.text = beianText
        binding.aboutTxtBeian.setOnClick {
            val context = requireContext()
            val intent = Intent().apply {
                action = "android.intent.action.VIEW"
                data = Uri.parse("https://beian.miit.gov.cn/")
            }
            // Without an app that handles this VIEW intent, startActivity would throw
            // ActivityNotFoundException, so a toast is shown instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                showToast("请先下载浏览器哦")
            }
        }
    }

}
