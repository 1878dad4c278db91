/*
 * Binds a phone number to the account: the user enters a phone, requests an SMS code, then submits
 * the phone, code and new password through AccountViewModel. The send-code and confirm buttons
 * each check their inputs in a fixed order and stop at the first failure with a toast. Request
 * results return through two observed states: verifyCodeState starts or resets the send button's
 * countdown, and userState leaves the screen on success. The confirm check on the countdown means
 * the code must be sent successfully before the form can be submitted.
 */
package com.zenlazo.learn.app.account.info

import app.base.BaseVbFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import navigation.nav
import validation.isValidPassword
import validation.isPhoneNumber
import validation.isVerifyCode
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.setPasswordVisible
import viewext.show
import viewext.textOf

/**
 * 绑定手机
 */
class PhoneBindFragment : BaseVbFragment<AccountViewModel, FragmentPhoneBindBinding>() {
    override fun initView() {
        binding.toolbar.setNavigationOnBackClick { nav().navigateUp() }

        // Checks run phone, code request, code and then password, so the user sees only the first
        // problem, and phoneUpdate is called only after every check passes.
        binding.btnConfirm.setOnClick {
            if (binding.editPhone.textOf().isEmpty()) {
                showFragmentToast("请输入手机号")
                return@setOnClick
            }
            if (binding.editPhone.textOf().isPhoneNumber().not()) {
                showFragmentToast("请输入正确的手机号")
                return@setOnClick
            }
            // isCounting is used as proof that a code was sent, since the countdown starts only on
            // a successful verifyCodeState. Confirm is refused whenever it is false.
            if (binding.btnSendSms.isCounting.not()) {
                showFragmentToast("请先点击发送验证码")
                return@setOnClick
            }
            if (binding.editVerifyCode.textOf().isEmpty()) {
                showFragmentToast("请输入验证码")
                return@setOnClick
            }
            if (binding.editVerifyCode.textOf().isVerifyCode().not()) {
                showFragmentToast("请输入正确的验证码")
                return@setOnClick
            }
            if (binding.editPassword.textOf().isEmpty()) {
                showFragmentToast("请输入密码")
                return@setOnClick
            }
            if (binding.editPassword.textOf().isValidPassword().not()) {
                showFragmentToast("密码长度需在6-16之间")
                return@setOnClick
            }
            activity.hideKeyboard()
            viewModel.phoneUpdate(
                binding.editPhone.textOf(),
                binding.editVerifyCode.textOf(),
                binding.editPassword.textOf()
            )
        }
        // The clear icon is shown only while the phone field holds text, so it is hidden on an
        // empty field.
        binding.editPhone.onTextChanged {
            if (it.isEmpty()) {
                binding.imageClear.hide()
            } else {
                binding.imageClear.show()
            }
        }
        binding.btnSendSms.setOnClick {
            if (binding.editPhone.textOf().isEmpty()) {
                showFragmentToast("请输入手机号")
                return@setOnClick
            }
            if (binding.editPhone.textOf().isPhoneNumber().not()) {
                showFragmentToast("请输入正确的手机号")
                return@setOnClick
            }
            // The countdown does not start here. It starts in the verifyCodeState observer only
            // after the request succeeds.
            binding.btnSendSms.requestVerificationCode {
                viewModel.getPhoneUpdateVerifyCode(binding.editPhone.textOf())
            }
        }
        binding.editPassword.onTextChanged {
            if (it.isEmpty()) {
                binding.checkPwd.hide()
            } else {
                binding.checkPwd.show()
            }
        }
        // Same effect as CheckChangeHandler with bindId 1, written inline for this screen.
        binding.checkPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.editPassword.setPasswordVisible(isChecked)
        }
        binding.imageClear.setOnClick {
            binding.editPhone.setText("")
        }
    }

    override fun createObserver() {
        // On failure the send button is re-enabled and its label restored, so the user can request
        // a code again.
        viewModel.verifyCodeState.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                binding.btnSendSms.startCountDown()
            }, {
                binding.btnSendSms.let { btnSendSms ->
                    btnSendSms.isEnabled = true
                    btnSendSms.text = "发送验证码"
                }
                showFragmentToast(it.errorMsg)
            })
        }
        // A successful bind returns to the previous screen, while an error keeps the form open and
        // shows the message.
        viewModel.userState.observe(viewLifecycleOwner) { resultState ->
            LogUtil.log("PhoneBindFragment loginData 收到消息")
            parseState(resultState, {
                LogUtil.log("PhoneBindFragment loginData popBackStack")
                nav().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }
}
