/*
 * Runs a quick-login screen offering phone, WeChat, QQ and Weibo sign-in. A third-party button
 * sets loginType, and doOauthVerify fetches the platform's auth data, which goes to the view
 * model's thirdLogin. The userState observer saves loginType and then navigates back or shows the
 * error. initView reads the saved label to show the last-used method.
 */
package com.zenlazo.learn.app.account.login

import app.base.BaseVbFragment
import com.zenlazo.learn.app.account.info.CallbackObserver
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.ext.navigateToPhoneLogin
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.share.ShareAuthListener
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentFastLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import app.result.ResultState
import navigation.nav

import viewext.setOnClick
import viewext.shake
import viewext.show

class FastLoginFragment : BaseVbFragment<AccountViewModel, FragmentFastLoginBinding>() {

    /**
     * Holds the label of the last third-party button tapped; it stays "" until one is tapped and
     * is read later, when userState emits.
     */
    @JvmField
    var loginType: String = ""

    override fun createObserver() {
        val model = viewModel
        // The label is saved on every emission, before the result is checked, so a failed attempt
        // also records it.
        model.userState.observe(viewLifecycleOwner, CallbackObserver(1) { resultState: ResultState<UserInfo>? ->
            LogUtil.log("FastLoginFragment loginData 收到消息")
            // 记录本次使用的登录方式
            model.sp("shared_file_config_all").putString("key_last_login_type", loginType)
            // The !! throws if LiveData ever delivers null.
            parseState(resultState!!, {
                LogUtil.log("FastLoginFragment loginData navigateUp")
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun initView() {
        val binding = binding

        binding.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        binding.textPrivacy.initPrivacy()

        binding.buttonPhoneLogin.setOnClick {
            navigateToPhoneLogin()
        }

        binding.buttonWechatLogin.setOnClick {
            loginType = "微信"
            doOauthVerify(SHARE_MEDIA.WEIXIN)
        }

        binding.buttonQqLogin.setOnClick {
            loginType = "QQ"
            doOauthVerify(SHARE_MEDIA.QQ)
        }

        binding.buttonWeiboLogin.setOnClick {
            loginType = "微博"
            doOauthVerify(SHARE_MEDIA.SINA)
        }

        // Reads the file and key that createObserver writes; after a QQ login, the next visit
        // shows "上次使用QQ登录".
        val lastLoginType =
            binding.sp("shared_file_config_all").getString("key_last_login_type", "")

        if (!lastLoginType.isNullOrEmpty()) {
            binding.textLastLoginType.show()
            binding.textLastLoginType.text = "上次使用${lastLoginType}登录"
        }
    }

    fun doOauthVerify(share: SHARE_MEDIA) {
        // Nothing is requested until the checkbox is ticked, although loginType has already been
        // set by the caller.
        if (!binding.checkboxPrivacy.isChecked) {
            binding.checkboxPrivacy.shake()
            showFragmentToast("请先阅读并同意用户协议和隐私政策")
            return
        }
        val activity = requireActivity()

        // Parses the platform's key-value data into an auth object and calls thirdLogin; the
        // result comes back through userState.
        val onInfo = { platform: SHARE_MEDIA, data: Map<String, String> ->
            val auth = ShareHelper.parseAuth(platform, data)
            viewModel.thirdLogin(auth)
        }

        val onError = {
            showFragmentToast("登录失败了")
        }

        val onCancel = {
            showFragmentToast("登录取消了")
        }

        // Checks installation with the activity, and only if the client is installed requests
        // platform info through the application context.
        if (!UMShareAPI.get(activity).isInstall(activity, share)) {
            activity.showActivityToast("未安装第三方登录客户端")
        } else {
            UMShareAPI.get(activity.applicationContext).getPlatformInfo(
                activity,
                share,
                ShareAuthListener(onError, onInfo, onCancel)
            )
        }
    }
}
