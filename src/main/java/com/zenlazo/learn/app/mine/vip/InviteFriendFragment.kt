/*
 * Shows the invite screen, where the user can enter a friend's invite code, copy their own code,
 * or share it to social platforms. A submitted code goes through FreeVipViewModel.invitedByFriend,
 * and createObserver handles the result. A boolean flag in the "shared_file_config_all"
 * preferences links the two sides: the result handler sets it, and initView reads it to hide the
 * input layout and to block the submit button. The user's own code is the objectId of
 * appViewModel.userInfo.
 */
package com.zenlazo.learn.app.mine.vip

import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import clipboard.ClipboardUtils
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentInviteFriendBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import viewext.textOf
import viewext.hide
import viewext.setOnClick

class InviteFriendFragment : BaseVbFragment<FreeVipViewModel, FragmentInviteFriendBinding>() {

    override fun createObserver() {
        // Because it observes with viewLifecycleOwner, results reach this view only while it
        // exists.
        viewModel.invitedByFriendResult.observe(viewLifecycleOwner, FunctionObserver {
            parseState(it, {
                // Once this flag is stored, later openings hide the code input and make submit
                // clicks return early.
                sp("shared_file_config_all").putBoolean("key_free_vip_invited_by_friend", true)
                showFragmentToast("成功获得${AppConfigHolder.config.inviteTime}会员奖励")
                findNavController().navigateUp()
            }, { e->
                showFragmentToast(e.errorMsg)
                // Error code 8030 also stores the flag, after the server message has been shown,
                // so the input is hidden from the next opening on.
                if(e.errCode == 8030){
                    sp("shared_file_config_all").putBoolean("key_free_vip_invited_by_friend", true)
                }
            })
        })
    }

    override fun initView() {
        with(binding) {
            toolbar.setNavigationOnBackClick {
                KeyboardUtils.hideKeyboard(it)
                findNavController().navigateUp()
            }
            // Read only when the view is built, so a flag set while the screen is open does not
            // hide the layout until it is opened again.
            if(sp("shared_file_config_all").getBoolean("key_free_vip_invited_by_friend", false)){
                layoutInviteCode.hide()
            }
            textInviteInputTips.text =
                "输入朋友分享的邀请码，双方都可以获得${AppConfigHolder.config.inviteTime}会员奖励"
            textInviteTips.text =
                "邀请朋友使用英语学习君，可获得最高${AppConfigHolder.config.totalInviteTime}会员奖励"
            buttonSubmit.setOnClick {
                // Rechecked on every click, so an 8030 error during this view blocks further
                // submits even though the input stays visible.
                if (sp("shared_file_config_all").getBoolean("key_free_vip_invited_by_friend", false)){
                    return@setOnClick
                }
                val inviteCode = editInviteCode.textOf()
                // An empty code shows a prompt and sends no request.
                if (inviteCode.isEmpty()) {
                    showFragmentToast("请输入邀请码")
                    return@setOnClick
                }
                viewModel.invitedByFriend(inviteCode)
            }
            textInviteCode.setOnClick {
                ClipboardUtils.copy(textInviteCode.text.toString())
                showFragmentToast("你的邀请码已复制到剪切板")
            }
            imageFriendShare.setOnClick {
                shareInviteCode(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            imageWxShare.setOnClick {
                shareInviteCode(SHARE_MEDIA.WEIXIN)
            }
            imageSinaShare.setOnClick {
                shareInviteCode(SHARE_MEDIA.SINA)
            }
            imageQqShare.setOnClick {
                shareInviteCode(SHARE_MEDIA.QQ)
            }
            imageQzoneShare.setOnClick {
                shareInviteCode(SHARE_MEDIA.QZONE)
            }
            // With no loaded user, the code text keeps its layout default.
            appViewModel.userInfo.value?.let {
                textInviteCode.text = it.objectId
            }
        }
    }

    /** Shares the current user's invite code, with title and text chosen per platform. */
    fun shareInviteCode(platform: SHARE_MEDIA) {
        // Without a loaded user, nothing is shared.
        val user = appViewModel.userInfo.value?: return
        var shareTitle = "英语学习君-让英语初学者轻松入门"
        var shareText = "输入我的邀请码:${user.objectId}，我们都可以获得${AppConfigHolder.config.inviteTime}会员"
        // Moments uses the full invite text as its title, QQ and Qzone use a short title, and
        // other platforms keep the defaults.
        when(platform){
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                shareTitle = shareText
            }
            SHARE_MEDIA.WEIXIN -> {}
            SHARE_MEDIA.SINA -> {
                shareText += ""
            }
            SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ -> {
                shareTitle = "英语学习君"
            }
            else -> {}
        }
        ShareHelper.share(requireActivity(), shareTitle, shareText, platform)
    }
}
