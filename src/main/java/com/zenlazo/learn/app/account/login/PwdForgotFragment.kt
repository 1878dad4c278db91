/*
 * Drives a password reset by phone number or email: one button requests a verification code and
 * another submits the new password, and the view model reports back through two observed LiveData
 * results. The code flow runs click → input checks → a view-model request → verifyCodeState, whose
 * success starts the send button's countdown. The reset flow runs click → a chain of checks that
 * needs that countdown still running → phonePwdReset or emailPwdReset → userState, whose success
 * saves loginType and leaves the screen. createObserver and initView share loginType.
 */
package com.zenlazo.learn.app.account.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding
import navigation.nav
import validation.isPhoneNumber
import validation.isValidPassword
import validation.isVerifyCode
import viewext.onTextChanged
import viewext.textOf
import viewext.hide
import viewext.highlight
import viewext.clickNoRepeat
import viewext.show
import java.util.regex.Pattern

/**
 * 重置密码Fragment
 */
class PwdForgotFragment : BaseVbFragment<AccountViewModel, FragmentPwdForgotBinding>() {

    /**
     * Set just before a reset request and read when userState succeeds, so the stored value
     * matches the branch that was submitted; it stays empty until a reset is sent.
     */
    var loginType = ""

    override fun createObserver() {
        viewModel.run {
            verifyCodeState.observe(viewLifecycleOwner) { result ->
                parseState(result, {
                    // btnLogin refuses to submit unless btnSendSms.isCounting, so a code must have
                    // been sent without error before a reset is accepted.
                    binding.btnSendSms.startCountDown()
                }, {
                    // On failure the button is re-enabled with its original label so the user can
                    // ask for a code again.
                    binding.btnSendSms.run {
                        isEnabled = true
                        text = "发送验证码"
                    }
                    showFragmentToast(it.errorMsg)
                })
            }
            userState.observe(viewLifecycleOwner) { result ->
                LogUtil.log("PwdForgotFragment loginData 收到消息")
                parseState(result, {
                    LogUtil.log("PwdForgotFragment loginData popBackStack")
                    // Saves under a fixed key in the named shared file, e.g. "邮箱+密码" after an
                    // email reset, before the fragment leaves the stack.
                    sp("shared_file_config_all").putString("key_last_login_type", loginType)
                    // inclusive = true pops this fragment itself as well as anything above it.
                    nav().popBackStack(R.id.pwdForgotFragment, true)
                }, {
                    showFragmentToast(it.errorMsg)
                })
            }
        }
    }

    override fun initView() {
        binding.run {
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            btnLogin.clickNoRepeat {
                // Checks run top to bottom and only the first failing one shows a toast, e.g. an
                // empty account field reports 请输入邮箱 even if the password is also empty.
                when {
                    editPhoneEmail.textOf().isEmpty() -> {
                        showFragmentToast("请输入邮箱")
                    }

                    // Input passes only if it is a phone number or matches the email pattern,
                    // letters of either case.
                    !editPhoneEmail.textOf().isPhoneNumber() && !Pattern.matches(
                        "(?i)^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$",
                        editPhoneEmail.textOf()
                    ) -> {
                        showFragmentToast("请输入正确的邮箱")
                    }

                    // Passing the format checks is not enough; the send-code countdown must still
                    // be running.
                    !btnSendSms.isCounting -> {
                        showFragmentToast("请先点击发送验证码")
                    }

                    editVerifyCode.textOf().isEmpty() -> {
                        showFragmentToast("请输入验证码")
                    }

                    !editVerifyCode.textOf().isVerifyCode() -> {
                        showFragmentToast("请输入正确的验证码")
                    }

                    editPassword.textOf().isEmpty() -> {
                        showFragmentToast("请输入密码")
                    }

                    !editPassword.textOf().isValidPassword() -> {
                        showFragmentToast("密码长度需在6-16之间")
                    }

                    checkboxPrivacy.isChecked.not() -> {
                        // Highlights the unchecked box in addition to the toast, so the user can
                        // see which control blocks submission.
                        checkboxPrivacy.highlight()
                        showFragmentToast("请先阅读并同意用户协议和隐私政策")
                    }

                    else -> {
                        //真正的做登录操作
                        if (editPhoneEmail.textOf().isPhoneNumber()) {
                            //手机号+密码登录
                            activity.hideKeyboard()
                            loginType = "手机号+密码"
                            // The branch is chosen by isPhoneNumber alone; any input that passed
                            // the checks above but is not a phone number is sent as an email.
                            viewModel.phonePwdReset(
                                editPhoneEmail.textOf(),
                                editVerifyCode.textOf(),
                                editPassword.textOf()
                            )
                        } else {
                            //邮箱+密码登录
                            activity.hideKeyboard()
                            loginType = "邮箱+密码"
                            viewModel.emailPwdReset(
                                editPhoneEmail.textOf(),
                                editVerifyCode.textOf(),
                                editPassword.textOf()
                            )
                        }
                    }
                }
            }
            //发送验证码
            btnSendSms.clickNoRepeat {
                when {
                    editPhoneEmail.textOf().isEmpty() -> {
                        showFragmentToast("请输入邮箱")
                    }

                    // Uses the same phone-or-email test as the reset button, so a code can only be
                    // requested for input that the reset button would also accept.
                    !editPhoneEmail.textOf().isPhoneNumber() && !Pattern.matches(
                        "(?i)^[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\$",
                        editPhoneEmail.textOf()
                    ) -> {
                        showFragmentToast("请输入正确的邮箱")
                    }
                    else -> {
                        // The reset button's choice between email and phone requests depends on
                        // this same isPhoneNumber test.
                        if (!editPhoneEmail.textOf().isPhoneNumber()) {
                            btnSendSms.requestVerificationCode {
                                viewModel.getEmailPwdResetVerifyCode(editPhoneEmail.textOf())
                            }
                        } else {
                            btnSendSms.requestVerificationCode {
                                viewModel.getPhonePwdResetVerifyCode(editPhoneEmail.textOf())
                            }
                        }
                    }
                }
            }
            // The clear icon is visible only while the account field has text.
            editPhoneEmail.onTextChanged { text ->
                imageClear.apply { if (text.isEmpty()) hide() else show() }
            }
            // The show-password toggle appears only while a password has been typed.
            editPassword.onTextChanged { text ->
                checkPwd.apply { if (text.isEmpty()) hide() else show() }
            }
            checkPwd.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    // Checked shows the password as plain text; unchecked masks it again.
                    editPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                else
                    editPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
            }
            imageClear.clickNoRepeat {
                editPhoneEmail.setText("")
            }
            //协议
            textPrivacy.initPrivacy()
        }
    }

}//end of class
