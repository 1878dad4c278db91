/*
 * Bottom sheet of share targets, where each tap closes the sheet and starts a share through the
 * social SDK. Five targets go through shareVia, which builds a web-card share from string
 * resources via ShareHelper. The last option shares plain text to the SDK's MORE platform
 * directly. The view binding is created in onCreateView and released in onDestroyView, so it is
 * only touched in between.
 */
package com.zenlazo.learn.app.common.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetShareBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import viewext.setOnClick

class ShareSheetFragment : BottomSheetDialogFragment() {
    private var _binding: SheetShareBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.log("fragment onCreateView : ${javaClass.name}")
        _binding = SheetShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("fragment onDestroyView : ${javaClass.name}")
        // Dropping the binding here lets the inflated views be freed while the fragment instance
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${javaClass.name}")
        binding.layoutShareWeixin.setOnClick {
            shareVia(SHARE_MEDIA.WEIXIN)
        }

        binding.layoutShareCircle.setOnClick {
            shareVia(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        binding.layoutShareQq.setOnClick {
            shareVia(SHARE_MEDIA.QQ)
        }

        binding.layoutShareWeibo.setOnClick {
            shareVia(SHARE_MEDIA.SINA)
        }

        binding.layoutShareQzone.setOnClick {
            shareVia(SHARE_MEDIA.QZONE)
        }

        // Unlike the other targets, this sends plain text, the share_content string with the store
        // link appended, rather than a web card. It also runs its own install check for MORE.
        binding.layoutShareMore.setOnClick {
            dismiss()
            val activity = requireActivity()
            val msg = context!!.resources.getString(R.string.share_content)
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.MORE)) {
                activity?.showActivityToast("未安装第三方分享客户端")
            } else {
                val content = "$msg https://a.app.qq.com/o/simple.jsp?pkgname=com.zenlazo.english"
                ShareAction(activity).withText(content).setPlatform(SHARE_MEDIA.MORE).setCallback(null).share()
            }
        }
    }

    /**
     * Dismisses before sharing, then takes the title from app_name and the description from
     * share_content.
     */
    private fun shareVia(mediaType: SHARE_MEDIA) {
        dismiss()
        val activity = requireActivity()
        val mTitle = context!!.resources.getString(R.string.app_name)
        val mContent = context!!.resources.getString(R.string.share_content)
        ShareHelper.share(activity, mTitle, mContent, mediaType)
    }
}
