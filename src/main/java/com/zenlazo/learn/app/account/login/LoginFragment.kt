/*
 * Runs the phone-number and SMS-code login screen. Button clicks check the input locally, and
 * results come back through view-model state that createObserver watches. The send-code button
 * calls getFastLoginVerifyCode, and the button's countdown starts only when verifyCodeState
 * reports success. The login button needs that countdown to be running before it calls
 * phoneFastLogin. Third-party login goes through doOauthVerify, and a successful userState pops
 * the back stack up to and including accountFragment.
 */
package com.zenlazo.learn.app.account.login

import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.info.CallbackObserver
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.navigateToAlternateLogin
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.ext.showActivityToast
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareAuthListener
import com.zenlazo.learn.app.common.share.ShareHelper
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import androidx.navigation.fragment.NavHostFragment
import validation.isPhoneNumber
import validation.isVerifyCode
import viewext.clickNoRepeat
import viewext.shake
import viewext.textOf
import java.util.regex.Pattern

/**
 * The view model type and view binding type come from the generic arguments, and the base class
 * supplies viewModel and binding.
 */
class LoginFragment : BaseVbFragment<AccountViewModel, FragmentLoginBinding>() {

    /**
     * Wires every click handler. Each uses clickNoRepeat, and each handler sends its request
     * through the view model and does not wait for the result.
     */
    override fun initView() {
        binding.apply {
            toolbar.setNavigationOnBackClick { NavHostFragment.findNavController(this@LoginFragment).navigateUp() }

            // 登录按钮点击事件
            btnLogin.clickNoRepeat {
                val phone = editPhone.textOf()
                val code = editVerifyCode.textOf()

                // 验证手机号
                when {
                    phone.isEmpty() -> {
                        showFragmentToast("请输入手机号")
                        return@clickNoRepeat
                    }
                    // Login checks the number with this inline pattern, while the send-code button
                    // uses isPhoneNumber. For example, "+86-13912345678" matches: the optional
                    // "+86-" prefix, then "13", then nine more digits.
                    !Pattern.matches("^(\\+?\\d{2}-?)?(1[0-9])\\d{9}$", phone) -> {
                        showFragmentToast("请输入正确的手机号")
                        return@clickNoRepeat
                    }
                    // A running countdown counts as proof that a code was requested. If the
                    // countdown has finished, the user must send a new code before logging in.
                    !btnSendSms.isCounting -> {
                        showFragmentToast("请先点击发送验证码")
                        return@clickNoRepeat
                    }
                    code.isEmpty() -> {
                        showFragmentToast("请输入验证码")
                        return@clickNoRepeat
                    }
                    !code.isVerifyCode() -> {
                        showFragmentToast("请输入正确的验证码")
                        return@clickNoRepeat
                    }
                    // The keyboard is hidden before the checkbox shakes, likely so the shake stays
                    // in view.
                    !checkboxPrivacy.isChecked -> {
                        activity.hideKeyboard()
                        checkboxPrivacy.shake()
                        showFragmentToast("请先阅读并同意用户协议和隐私政策")
                        return@clickNoRepeat
                    }
                }
                activity.hideKeyboard()
                // This line is reached only when no branch above returned, because the when has no
                // else branch.
                viewModel.phoneFastLogin(phone, code)
            }

            // 发送验证码按钮点击事件
            btnSendSms.clickNoRepeat {
                // These checks repeat the phone checks because the send-code button can be pressed
                // before the login button.
                when {
                    // 验证手机号
                    editPhone.textOf().isEmpty() -> {
                        showFragmentToast("请输入手机号")
                        return@clickNoRepeat
                    }
                    !editPhone.textOf().isPhoneNumber() -> {
                        showFragmentToast("请输入正确的手机号")
                        return@clickNoRepeat
                    }
                }
                // 请求验证码，成功后开始倒计时
                btnSendSms.requestVerificationCode {
                    // The phone text is read again here instead of reusing a captured value, so it
                    // is the text at the moment the request is made.
                    viewModel.getFastLoginVerifyCode(editPhone.textOf())
                }
            }

            textPrivacy.initPrivacy()

            imageEmail.clickNoRepeat {
                navigateToAlternateLogin()
            }
            textPasswordLogin.clickNoRepeat {
                navigateToAlternateLogin()
            }
            // 微信登录
            imageWechat.clickNoRepeat {
                doOauthVerify(SHARE_MEDIA.WEIXIN)
            }
            // QQ登录
            imageQq.clickNoRepeat {
                doOauthVerify(SHARE_MEDIA.QQ)
            }
            // 微博登录
            imageWeibo.clickNoRepeat {
                doOauthVerify(SHARE_MEDIA.SINA)
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop receiving updates when the fragment's
     * view is destroyed.
     */
    override fun createObserver() {
        // 监听验证码
        viewModel.verifyCodeState.observe(viewLifecycleOwner, CallbackObserver(2) { resultState ->
            parseState(resultState, {
                // The countdown starts only after the server accepts the request, and it is the
                // flag that the login button checks.
                binding.btnSendSms.startCountDown()
            }, { error ->
                binding.btnSendSms.isEnabled = true
                binding.btnSendSms.text = "发送验证码"
                showFragmentToast(error.errorMsg)
            })
        })

        // 监听登录
        viewModel.userState.observe(viewLifecycleOwner, CallbackObserver(3) { resultState ->
            LogUtil.log("LoginFragment loginData 收到消息")
            // This is written before parseState, so the last login type is recorded for failed
            // results as well as successful ones.
            viewModel.sp("shared_file_config_all").putString("key_last_login_type", "手机号+验证码")
            parseState(resultState, {
                LogUtil.log("LoginFragment loginData navigateUp")
                // Passing true also removes accountFragment, so the whole account flow leaves the
                // back stack.
                NavHostFragment.findNavController(this@LoginFragment).popBackStack(R.id.accountFragment, true)
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        })
    }

    companion object {
        /**
         * 第三方登录
         */
        fun LoginFragment.doOauthVerify(media: SHARE_MEDIA) {
            val binding = binding
            if (!binding.checkboxPrivacy.isChecked) {
                binding.checkboxPrivacy.shake()
                showFragmentToast("请先阅读并同意用户协议和隐私政策")
                return
            }
            val activity = requireActivity()
            val onAuthData: (platform: SHARE_MEDIA, data: Map<String, String>) -> Unit = { platform, data ->
                val authInfo = ShareHelper.parseAuth(platform, data)
                viewModel.thirdLogin(authInfo)
            }
            val onAuthFail: () -> Unit = {
                showFragmentToast("登录失败了")
            }
            val onAuthCancel: () -> Unit = {
                showFragmentToast("登录取消了")
            }
            // Login stops here when the platform's client app is missing, before any authorization
            // is attempted.
            val isInstall = UMShareAPI.get(activity).isInstall(activity, media)
            if (!isInstall) {
                activity.showActivityToast("未安装第三方登录客户端")
                return
            }
            // Only the data callback continues the login, by handing the parsed auth info to
            // thirdLogin. The fail and cancel callbacks just show a toast.
            UMShareAPI
                .get(activity.applicationContext)
                .getPlatformInfo(activity, media, ShareAuthListener(onAuthFail, onAuthData, onAuthCancel))
        }
    }
}
