/*
 * Lets a user change the account phone number by confirming the old number against the session
 * user, entering a new one, requesting an SMS code and then submitting it. Both buttons check the
 * inputs locally before calling AccountViewModel. The two observers react to the results: a code
 * sent starts the send button's countdown, and a successful update navigates back. Confirm is
 * accepted only while that countdown runs, so a code must be requested first.
 */
package com.zenlazo.learn.app.account.info

import app.base.BaseVbFragment
import app.result.ResultState
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.BooleanInfo
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPhoneEditBinding
import androidx.navigation.fragment.findNavController
import validation.isPhoneNumber
import validation.isVerifyCode
import viewext.hide
import viewext.onTextChanged
import viewext.setOnClick
import viewext.show
import viewext.textOf

class PhoneEditFragment : BaseVbFragment<AccountViewModel, FragmentPhoneEditBinding>() {

    override fun initView() {
        //头部
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }

        //确认
        binding.btnConfirm.setOnClick{
            when{
                // Only the first matching branch runs, so a blank old number shows only the "enter
                // old number" toast, not the format toast.
                binding.editPhoneOld.textOf().isEmpty() -> showFragmentToast("请输入原手机号")

                !binding.editPhoneOld.textOf().isPhoneNumber() -> showFragmentToast("请输入正确的原手机号")

                // With no current user the stored number becomes "", so a non-empty, valid old
                // number never matches and this toast always shows.
                binding.editPhoneOld.textOf() != (UserSession.currentUser?.mobilePhoneNumber ?:"")  -> showFragmentToast("原手机号输入错误")

                binding.editPhone.textOf().isEmpty() -> showFragmentToast("请输入新手机号")

                !binding.editPhone.textOf().isPhoneNumber() -> showFragmentToast("请输入正确的新手机号")

                binding.editPhone.textOf() == (UserSession.currentUser?.mobilePhoneNumber ?:"") -> showFragmentToast("新手机号与旧手机号不能相同")

                // This passes only while btnSendSms reports isCounting; its countdown starts in
                // the verifyCodeState success handler below.
                !binding.btnSendSms.isCounting ->  showFragmentToast("请先点击发送验证码")

                binding.editVerifyCode.textOf().isEmpty() -> showFragmentToast("请输入验证码")

                !binding.editVerifyCode.textOf().isVerifyCode() -> showFragmentToast("请输入正确的验证码")

                else -> {
                    activity.hideKeyboard()
                    // Only the new number and the code go to the view model; the old number is
                    // checked here and never sent.
                    viewModel.phoneUpdate(binding.editPhone.textOf(),binding.editVerifyCode.textOf())
                }
            }
        }

        //发送验证码
        binding.btnSendSms.setOnClick{
            // These are the first six checks of the confirm handler, so a code is requested only
            // for a new number that passed them.
            when{
                binding.editPhoneOld.textOf().isEmpty() -> showFragmentToast("请输入原手机号")

                !binding.editPhoneOld.textOf().isPhoneNumber() -> showFragmentToast("请输入正确的原手机号")

                binding.editPhoneOld.textOf() != (UserSession.currentUser?.mobilePhoneNumber ?:"") -> showFragmentToast("原手机号输入错误")

                binding.editPhone.textOf().isEmpty() -> showFragmentToast("请输入新手机号")

                !binding.editPhone.textOf().isPhoneNumber() -> showFragmentToast("请输入正确的新手机号")

                binding.editPhone.textOf() == (UserSession.currentUser?.mobilePhoneNumber ?:"") -> showFragmentToast("新手机号与旧手机号不能相同")

                else -> {
                    // The view-model request is passed as a lambda, and requestVerificationCode
                    // decides when to invoke it.
                    binding.btnSendSms.requestVerificationCode {
                        viewModel.getPhoneUpdateVerifyCode(binding.editPhone.textOf())
                    }
                }
            }
        }

        //手机号输入
        binding.editPhone.onTextChanged {
            // The clear icon is hidden when the new-number field is empty and shown once it has
            // text.
            binding.imageClear.run {
                when{
                    it.isEmpty() -> hide()
                    else -> show()
                }
            }
        }

        //旧手机号输入
        binding.editPhoneOld.onTextChanged {
            // Same rule as above, applied to the old-number field and its own clear icon.
            binding.imageClearOld.run {
                when{
                    it.isEmpty() -> hide()
                    else -> show()
                }
            }
        }

        //清除输入
        binding.imageClear.setOnClick {
            binding.editPhone.setText("")
        }

        //旧清除输入
        binding.imageClearOld.setOnClick {
            binding.editPhoneOld.setText("")
        }
    }

    override fun createObserver() {
        /**发送短信验证码结果*/
        viewModel.verifyCodeState.observe(viewLifecycleOwner, CallbackObserver(1) { resultState: ResultState<BooleanInfo> ->
            parseState(resultState,
                onSuccess = {
                    binding.btnSendSms.startCountDown()
                },
                onError = {
                    binding.btnSendSms.run {
                        // On failure the button is re-enabled and its label restored, so the user
                        // can request a code again.
                        isEnabled = true
                        text = "发送验证码"
                    }
                    showFragmentToast(it.errorMsg)
                })
        })

        /**修改手机号结果*/
        viewModel.userState.observe(viewLifecycleOwner, CallbackObserver(2) { resultState: ResultState<UserInfo> ->
            LogUtil.log("PhoneEditFragment loginData 收到消息")
            // Success closes this screen; on failure it stays open and shows the server message.
            parseState(resultState,
                onSuccess = {
                    LogUtil.log("PhoneEditFragment loginData popBackStack")
                    findNavController().navigateUp()
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                })
        })
    }
}
