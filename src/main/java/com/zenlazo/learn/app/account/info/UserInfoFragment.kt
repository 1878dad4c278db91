/*
 * Shows and edits the signed-in user's account details. initData asks the view model to refresh
 * the user, and createObserver renders each UserInfo published on appViewModel.userInfo through
 * updateUserInfo. Errors from viewModel.userState are shown as a toast and passed to
 * CacheDirs.handleAppException. Many labels read UserSession.currentUser rather than the UserInfo
 * passed in, so both must be current for the screen to agree. initView wires every row to
 * navigation, a dialog, the avatar permission flow or thirdBindAction, which gates third-party
 * bind and unbind on a linked email and on keeping one linked account.
 */
package com.zenlazo.learn.app.account.info

import android.text.TextUtils
import app.base.BaseVbFragment
import viewext.setOnClick
import clipboard.ClipboardUtils
import coil.load
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentUserInfoBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import androidx.navigation.fragment.findNavController
import navigation.navigateAction
import coil.transform.CircleCropTransformation
import util.CacheDirs

/**
 * 账户信息
 */
class UserInfoFragment : BaseVbFragment<AccountViewModel, FragmentUserInfoBinding>() {

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. A
     * successful userState result only logs; the screen itself is refreshed through the
     * appViewModel.userInfo observer.
     */
    override fun createObserver() {
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("UserInfoFragment createObserver 收到用户信息")
            updateUserInfo(it)
        }
        viewModel.userState.observe(viewLifecycleOwner) {
            LogUtil.log("UserInfoFragment loginData 收到消息")
            parseState(resultState = it,
                onSuccess = {
                    LogUtil.log("UserInfoFragment loginData onSuccess")
                }, onError = {
                    showFragmentToast(it.errorMsg)
                    CacheDirs.handleAppException(this@UserInfoFragment, it)
                })
        }
    }

    override fun initView() {
        val binding = this.binding
        //返回
        binding.userInfoLayoutToolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }

        //复制用户ID
        binding.userInfoTxtCopy.setOnClick {
            ClipboardUtils.copy(binding.userInfoTxtUserId.text.toString())
            showFragmentToast("你的用户ID已复制到剪切板")
        }

        //用户头像
        binding.userInfoLayoutUserIcon.setOnClick {
            // The consent flag lives in the "shared_file_config_all" preferences. Once it is true,
            // later taps skip the dialog and go straight to the storage permission request.
            sp(
                this, "shared_file_config_all"
            ).getBoolean(
                "key_user_icon_select_agreement", false
            ).apply {
                if (this) {
                    CacheDirs.requestStoragePermission(this@UserInfoFragment,
                        isWriteExternal = true,
                        callback = AvatarPickCallback(this@UserInfoFragment))
                } else {
                    // The flag is written before the permission is requested, so it stays true
                    // even if the user then denies the system permission.
                    showConfirmDialogWithDefaults(
                        message = "修改个人头像功能需要访问你的相册，请授权我们外部存储访问权限以访问相册，是否同意授权？",
                        negativeButtonText = "暂不修改",
                        positiveButtonText = "同意授权",
                        positiveAction = {
                            sp(
                                this@UserInfoFragment, "shared_file_config_all"
                            ).putBoolean(
                                "key_user_icon_select_agreement", true
                            )

                            CacheDirs.requestStoragePermission(this@UserInfoFragment,
                                isWriteExternal = true,
                                callback = AvatarPickCallback(this@UserInfoFragment))
                        },
                    )
                }
            }
        }

        //用户昵称
        binding.userInfoLayoutNickname.setOnClick {
            findNavController().navigateAction(R.id.action_userInfoFragment_to_setNicknameFragment)
        }

        //会员Vip
        binding.userInfoLayoutVip.setOnClick {
            // Members only get a thank-you toast. Other users go through navigateIfMember with an
            // empty block.
            if (UserSession.isMember()) {
                showFragmentToast("感谢支持～")
            } else {
                //会员中心
                navigateIfMember(findNavController()) {}
            }
        }

        //绑定手机号
        binding.userInfoLayoutPhone.setOnClick {
            // Whether a phone is already linked decides between the unbind and bind screens.
            // updateUserInfo uses the same check to choose the "更换" or "绑定" label.
            if (!TextUtils.isEmpty(UserSession.currentUser?.mobilePhoneNumber)) {
                findNavController().navigateAction(R.id.action_userInfoFragment_to_unbindPhoneFragment)
            } else {
                findNavController().navigateAction(R.id.action_userInfoFragment_to_bindPhoneFragment)
            }
        }

        //绑定/更换邮箱
        binding.userInfoLayoutEmail.setOnClick {
            findNavController().navigateAction(R.id.action_userInfoFragment_to_bindEmailFragment)
        }


        //绑定第三方(微信)
        binding.userInfoLayoutWeixin.setOnClick {
            thirdBindAction(
                hasBind = { !TextUtils.isEmpty(UserSession.currentUser?.weixinId) },
                SHARE_MEDIA.WEIXIN, "微信", "weixin"
            )
        }

        //绑定第三方(微博)
        binding.userInfoLayoutWeibo.setOnClick {
            thirdBindAction({ !TextUtils.isEmpty(UserSession.currentUser?.weiboId) },
                SHARE_MEDIA.SINA,
                "微博",
                "weibo"
            )
        }

        //绑定第三方(QQ)
        binding.userInfoLayoutQq.setOnClick {
            thirdBindAction({ !TextUtils.isEmpty(UserSession.currentUser?.qqId) },
                SHARE_MEDIA.QQ,
                "QQ",
                "qq"
            )
        }

        //注销账号
        binding.userInfoLayoutLogoff.setOnClick {
            findNavController().navigateAction(R.id.action_userInfoFragment_to_logoutFragment)
        }

        //退出登录
        binding.userInfoLayoutLogout.setOnClick {
            // On confirmation the session is cleared first, then the screen is popped.
            showConfirmDialogWithDefaults(
                message = "是否确认退出登录？",
                title = "退出登录",
                negativeButtonText = "取消",
                positiveAction = {
                    UserSession.clearUser()
                    findNavController().navigateUp()
                },
            )
        }

        // Renders any value already held so the views are filled at once. The observer may deliver
        // the same value again, which just rewrites the same views.
        val value = appViewModel.userInfo.value
        if (value != null){
            LogUtil.log("UserInfoFragment initView 收到用户信息")
            updateUserInfo(value)
        }

    }

    /**
     * The result arrives through userState and the userInfo observer, not as a return value.
     */
    override fun initData() {
        //加载个人信息
        viewModel.userInfoUpdate()
    }

    /**
     * A null user leaves the views unchanged.
     */
    fun updateUserInfo(user: UserInfo?) {
        if (user == null) return
        with(binding) {
            //用户ID
            userInfoTxtUserId.text = user.objectId

            //用户头像
            user.userIcon.let {
                // Falls back to thirdUserIcon only when userIcon is null. An empty userIcon string
                // shows the default icon even if thirdUserIcon is set.
                it ?: user.thirdUserIcon
            }.apply {
                if (this.isNullOrEmpty()) {
                    userInfoImgUserIcon.load(R.drawable.ic_default_user)
                } else userInfoImgUserIcon.load(this) { transformations(CircleCropTransformation()) }
            }

            //用户昵称
            userInfoTxtNickname.text = user.nickname ?: "设置"

            //会员Vip
            val vipStr = if (UserSession.isVip()) {
                "永久会员"
            } else if (UserSession.currentUser?.vipState == 2) {
                "${CacheDirs.formatDate(UserSession.currentUser?.vipStartTime?.times(1000) ?: 0L)}至${
                    CacheDirs.formatDate(UserSession.currentUser?.vipEndTime?.times(1000) ?: 0L)
                }"
            } else if (UserSession.currentUser?.vipState == 3) {
                "VIP会员已过期"
            } else {
                "非VIP会员"
            }
            // Permanent VIP wins over vipState. State 2 shows a start-to-end range; the stored
            // times are multiplied by 1000 before formatting, and a missing time becomes 0. State
            // 3 shows expired, and anything else shows non-VIP.
            userInfoTxtVip.text = vipStr

            // 绑定/更换邮箱
            if (UserSession.hasEmail()) {
                userInfoTxtEmail.text = user.email
                userInfoTxtEmailVerify.text = "更换"
            } else {
                userInfoTxtEmail.text = ""
                userInfoTxtEmailVerify.text = "绑定"
            }


            //绑定手机号
            if (!TextUtils.isEmpty(UserSession.currentUser?.mobilePhoneNumber)) {
                // The regex masks the middle four of eleven digits, for example 13812345678
                // becomes 138****5678. The condition reads the session phone, but the text comes
                // from the passed user.
                userInfoTxtPhone.text =
                    user.mobilePhoneNumber?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
                userInfoTxtPhoneVerify.text = "更换"
            } else {
                userInfoTxtPhone.text = ""
                userInfoTxtPhoneVerify.text = "绑定"
            }

            // 绑定第三方
            userInfoTxtWeixin.text =
                if (!TextUtils.isEmpty(UserSession.currentUser?.weixinId)) "解绑" else "绑定"
            // Each third-party label is "解绑" when the session holds a non-empty id for that
            // platform and "绑定" otherwise.
            userInfoTxtWeibo.text =
                if (!TextUtils.isEmpty(UserSession.currentUser?.weiboId)) "解绑" else "绑定"
            userInfoTxtQq.text = if (!TextUtils.isEmpty(UserSession.currentUser?.qqId)) "解绑" else "绑定"
        }

    }

    /**
     * The checks run in a fixed order: a missing email stops everything, an unlinked account
     * starts authorization, and a linked one goes to the unbind rules. hasBind is re-evaluated at
     * each check. snsLoginType is the platform key sent to thirdUnbind, and tip names the platform
     * in messages.
     */
    fun thirdBindAction(hasBind: () -> Boolean, media: SHARE_MEDIA, tip: String, snsLoginType: String) {
        val action = if (hasBind()) "解绑$tip" else "绑定$tip"
        // 没邮箱，需要绑定邮箱
        if (!UserSession.hasEmail()) {
            // Without a linked email, both binding and unbinding are refused, and the dialog only
            // offers navigation to the email binding screen.
            showConfirmDialogWithDefaults(
                message = "为了你的帐号安全，${action}前需要绑定邮箱",
                negativeButtonText = "取消",
                positiveButtonText = "去绑定",
                positiveAction = {
                    findNavController().navigateAction(R.id.action_userInfoFragment_to_bindEmailFragment)
                },
            )
            return
        }
        // 未绑定
        if (!hasBind()) {
            // On success the raw auth data is converted by ShareHelper.parseAuth and sent to
            // viewModel.thirdBind. Failure and cancel only toast.
            ShareHelper.auth(
                requireActivity(),
                media,
                { shareMedia, data ->
                    // 绑定第三方账号
                    viewModel.thirdBind(ShareHelper.parseAuth(shareMedia, data))
                },
                { showFragmentToast("绑定失败了") },
                { showFragmentToast("绑定取消了") },
            )
            return
        }

        //解绑账号 (保留一个(微信、QQ三方等)账号登录才可以进行解绑操作)
        if (hasBind()) {
            // Counts linked WeChat, QQ and Weibo ids; phone and email are not counted. For
            // example, WeChat plus QQ gives 2, so unbinding QQ is offered, while WeChat alone
            // gives 1 and only shows the toast.
            var bonusNumber = if (!TextUtils.isEmpty(UserSession.currentUser?.weixinId)) {
                1
            } else {
                0
            }
            bonusNumber += if (!TextUtils.isEmpty(UserSession.currentUser?.qqId)) {
                1
            } else {
                0
            }
            bonusNumber += if (!TextUtils.isEmpty(UserSession.currentUser?.weiboId)) {
                1
            } else {
                0
            }
            if (bonusNumber > 1) {
                // Unbinding happens only after confirmation and sends the platform key, such as
                // "weixin", to thirdUnbind.
                showConfirmDialogWithDefaults(
                    message = "${action}后，如果用该${tip}重新登录将是一个新帐号，请谨慎进行解绑操作",
                    negativeButtonText = "取消",
                    positiveButtonText = "解绑",
                    positiveAction = {
                        viewModel.thirdUnbind(snsLoginType)
                    },
                )
            } else {
                showFragmentToast("因账号安全要求，微信、QQ等至少绑定一个")
            }
            return
        }
    }

}
