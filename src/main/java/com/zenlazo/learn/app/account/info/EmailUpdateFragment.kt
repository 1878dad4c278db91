/*
 * Lets the user bind a first email or replace the current one: initView checks the input locally
 * and calls the view model, and createObserver reacts to the two state streams those calls feed.
 * The steps must run in order: the send-code handler asks for a code, a successful verifyCodeState
 * starts the button's countdown, and the submit handler refuses to run unless that countdown is
 * active. When userState reports success, the screen navigates up; any failure shows its error
 * message as a toast.
 */
package com.zenlazo.learn.app.account.info

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import app.base.BaseVbFragment
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentEmailUpdateBinding
import androidx.navigation.fragment.findNavController
import validation.isVerifyCode
import validation.isValidPassword
import viewext.hide
import viewext.invisible
import viewext.onTextChanged
import viewext.setOnClick
import viewext.show
import viewext.textOf
import java.util.regex.Pattern

class EmailUpdateFragment : BaseVbFragment<AccountViewModel, FragmentEmailUpdateBinding>() {
    
    override fun initView() {
        binding.run {
            // UserSession.hasEmail picks the mode. With an email on file, the password field and
            // its toggle are hidden. Without one, the password field is shown, but its toggle
            // stays invisible until text is typed, as the password listener below handles.
            if (UserSession.hasEmail()) {
                textTitle.text = "更换邮箱"
                editPassword.hide()
                checkPwd.hide()
            } else {
                textTitle.text = "绑定邮箱"
                editPassword.show()
                checkPwd.invisible()
            }

            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }

            // 登录按钮
            btnLogin.setOnClick {
                if (editEmail.textOf().isEmpty()) {
                    showFragmentToast("请输入邮箱")
                    return@setOnClick
                }
                // The pattern takes letters of either case and the address is sent as typed. The
                // same pattern is repeated in the send-code
                // handler; keep both in step.
                if (!Pattern.matches("(?i)^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$", editEmail.textOf())) {
                    showFragmentToast("请输入正确的邮箱")
                    return@setOnClick
                }
                if (editEmail.textOf() == (UserSession.currentUser?.email ?: "")) {
                    showFragmentToast("新邮箱不能和现有邮箱相同")
                    return@setOnClick
                }

                // Submitting needs the send button to report isCounting. Its countdown is started
                // only by the success branch of the verifyCodeState observer in createObserver.
                if (!btnSendSms.isCounting) {
                    showFragmentToast("请先点击发送验证码")
                    return@setOnClick
                }

                if (editVerifyCode.textOf().isEmpty()) {
                    showFragmentToast("请输入验证码")
                    return@setOnClick
                }

                if (!editVerifyCode.textOf().isVerifyCode()) {
                    showFragmentToast("请输入正确的验证码")
                    return@setOnClick
                }

                // The password checks apply only when binding a first email, because only then is
                // the field shown.
                if (!UserSession.hasEmail() && editPassword.textOf().isEmpty()) {
                    showFragmentToast("请输入密码")
                    return@setOnClick
                }

                if (!UserSession.hasEmail() && !editPassword.textOf().isValidPassword()) {
                    showFragmentToast("密码长度需在6-16之间")
                    return@setOnClick
                }

                activity.hideKeyboard()

                // The password text is passed in both modes. When an email is already on file, the
                // hidden field's current text is sent as it stands.
                viewModel.emailUpdate(editEmail.textOf(), editVerifyCode.textOf(), editPassword.textOf())
            }

            editEmail.onTextChanged {
                if (it.isEmpty()) {
                    imageClear.hide()
                } else {
                    imageClear.show()
                }
            }

            btnSendSms.setOnClick {
                if (editEmail.textOf().isEmpty()) {
                    showFragmentToast("请输入邮箱")
                    return@setOnClick
                }
                if (!Pattern.matches("(?i)^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$", editEmail.textOf())) {
                    showFragmentToast("请输入正确的邮箱")
                    return@setOnClick
                }
                if (editEmail.textOf() == (UserSession.currentUser?.email ?: "")) {
                    showFragmentToast("新邮箱与旧邮箱不能相同")
                    return@setOnClick
                }

                // The result of this request doesn't come back here; it arrives through
                // verifyCodeState, where success starts the countdown and failure restores the
                // button.
                btnSendSms.requestVerificationCode {
                    viewModel.getEmailUpdateVerifyCode(editEmail.textOf())
                }
            }

            editPassword.onTextChanged {
                if (it.isEmpty()) {
                    checkPwd.hide()
                } else {
                    checkPwd.show()
                }
            }

            checkPwd.setOnCheckedChangeListener { _, isPwdVisible ->
                editPassword.transformationMethod =
                    if (isPwdVisible) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                // Swapping the transformation method can move the caret, so the caret is put back
                // at the end of the text.
                editPassword.setSelection(editPassword.textOf().length)
            }

            imageClear.setOnClick {
                editEmail.setText("")
            }
        }
    }


    override fun createObserver() {
        viewModel.verifyCodeState.observe(viewLifecycleOwner) {
            parseState(it, {
                binding.btnSendSms.startCountDown()
            }, {
                binding.btnSendSms.run {
                    isEnabled = true
                    text = "发送验证码"
                }
                showFragmentToast(it.errorMsg)
            })
        }

        viewModel.userState.observe(viewLifecycleOwner) {
            LogUtil.log("EmailUpdateFragment loginData 收到消息")
            parseState(it, {
                LogUtil.log("EmailUpdateFragment loginData popBackStack")
                // Any successful userState value ends the flow by leaving this screen. Errors keep
                // the user here with the message shown.
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

}
