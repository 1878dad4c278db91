/*
 * Runs the password login screen. initView wires the toolbar, the input fields and the buttons,
 * and the login button validates the account text, the password and the privacy checkbox before
 * calling phone or email login on the view model. createObserver watches userState, and on success
 * it saves loginType to preferences and leaves the account flow. The two halves share loginType:
 * the click handler sets it just before each login call, so the observer records the method that
 * was used.
 */
package com.zenlazo.learn.app.account.login

import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.initPrivacy
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPwdLoginBinding
import navigation.nav
import navigation.navigateAction
import validation.isValidPassword
import validation.isPhoneNumber
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.shake
import viewext.show
import viewext.textOf
import java.util.regex.Pattern

class PwdLoginFragment : BaseVbFragment<AccountViewModel, FragmentPwdLoginBinding>() {

    //登录类型
    var loginType = ""

    override fun createObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.userState.observe(viewLifecycleOwner, {
            LogUtil.log("PwdLoginFragment loginData 收到消息")
            // On success the login type is stored first, then popBackStack with inclusive true
            // also removes accountFragment itself, returning to whatever screen opened the account
            // flow.
            parseState(
                it,
                onSuccess = { userInfo ->
                    LogUtil.log("PwdLoginFragment loginData popBackStack")
                    viewModel.sp("shared_file_config_all").putString("key_last_login_type", loginType)
                    nav().popBackStack(R.id.accountFragment, true)
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                })
        })
    }

    override fun initView() {
        binding!!.run {
            //标题
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            //登录按钮
            btnLogin.setOnClick {
                // 获取邮箱地址和密码
                val email = editPhoneEmail.textOf()
                // The checks below run in order and each failure shows one toast and returns, so
                // only the first problem is reported; for example, an empty password with an
                // unchecked privacy box shows only the password toast.
                val password = editPassword.textOf()

                // 判断邮箱地址是否为空
                if (email.isEmpty()) {
                    showFragmentToast("请输入邮箱")
                    return@setOnClick
                }

                // 判断邮箱地址格式是否正确
                if (!email.isPhoneNumber() && !Pattern.matches(
                        "(?i)^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$",
                        email
                    )
                ) {
                    // Reached only when the text neither passes isPhoneNumber nor matches the
                    // case-insensitive email pattern, so phone numbers also pass this check.
                    showFragmentToast("请输入正确的邮箱")
                    return@setOnClick
                }

                // 判断密码是否为空
                if (password.isEmpty()) {
                    showFragmentToast("请输入密码")
                    return@setOnClick
                }

                // 判断密码长度是否小于6位或大于16位
                if (!password.isValidPassword()) {
                    showFragmentToast("密码长度需在6-16之间")
                    return@setOnClick
                }

                // 判断是否同意用户协议
                if (!checkboxPrivacy.isChecked) {
                    // The shake points the user at the control that is blocking the login,
                    // alongside the toast.
                    checkboxPrivacy.shake()
                    showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    return@setOnClick
                }

                // 判断是手机号登录还是邮箱登录
                if (editPhoneEmail.textOf().isPhoneNumber()) {
                    activity.hideKeyboard()
                    // loginType must be set before the request so that the success branch of the
                    // observer stores this label.
                    loginType = "手机号+密码"
                    // 调用手机号登录接口
                    viewModel.phoneLogin(editPhoneEmail.textOf(), editPassword.textOf())
                } else {
                    activity.hideKeyboard()
                    loginType = "邮箱+密码"
                    // 调用邮箱地址登录接口
                    viewModel.emailLogin(editPhoneEmail.textOf(), editPassword.textOf())
                }
            }
            //输入手机号时，有输入内容出现清除按钮
            editPhoneEmail.onTextChanged { search ->
                if (search.isEmpty()) {
                    // The clear button appears only while the account field holds text.
                    imageClear.hide()
                } else {
                    imageClear.show()
                }
            }
            editPassword.onTextChanged { search ->
                if (search.isEmpty()) {
                    checkPwd.hide()
                } else {
                    checkPwd.show()
                }
            }
            // Inside run, this is the binding, which matches the FragmentPwdLoginBinding cast in
            // kind 0 of LoginOrSelectAllListener; the handler above keeps this toggle hidden while
            // the password is empty.
            checkPwd.setOnCheckedChangeListener(LoginOrSelectAllListener(this, 0))
            //清除输入的手机号
            imageClear.setOnClick {
                editPhoneEmail.setText("")
            }
            //忘记密码
            textPasswordForgot.setOnClick {
                nav().navigateAction(R.id.action_login_fragment_to_forgot_pwd_fragment)
            }
            //用户协议和隐私政策
            textPrivacy.initPrivacy()
        }
    }
}
