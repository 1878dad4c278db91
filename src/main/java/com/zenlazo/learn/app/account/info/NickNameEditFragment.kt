/*
 * Lets the user change their nickname. initView fills the field from appViewModel's current user
 * info, shows the clear icon only while there is text, and on save checks the input before hiding
 * the keyboard and calling viewModel.nicknameEdit. createObserver watches viewModel.userState and,
 * through parseState, goes back on success or toasts the error message on failure.
 */
package com.zenlazo.learn.app.account.info

import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding
import app.base.BaseVbFragment
import navigation.nav
import views.ViewUtils
import viewext.setOnClick
import viewext.onTextChanged
import viewext.textOf
import java.util.regex.Pattern

class NickNameEditFragment : BaseVbFragment<AccountViewModel, FragmentNicknameEditBinding>() {

    override fun createObserver() {
        viewModel.userState.observe(viewLifecycleOwner) {
            LogUtil.log("NickNameEditFragment loginData 收到消息")
            parseState(it, {
                LogUtil.log("NickNameEditFragment loginData navigateUp")
                nav().navigateUp()
            }, { ex ->
                showFragmentToast(ex.errorMsg)
            })
        }
    }

    override fun initView() {
        //返回按钮
        binding.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }
        //保存按钮
        binding.btnSave.setOnClick {
            //修改新昵称
            val newNickname = binding.editNickname.textOf()
            if (newNickname.isEmpty()) {
                showFragmentToast("请输入新昵称")
                return@setOnClick
            }
            // Accepts only characters in the CJK range 4E00–9FA5, ASCII letters and digits; for
            // example, a space or an emoji makes the whole name fail.
            val matchResult = Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+\$", newNickname)
            if(!matchResult){
                showFragmentToast("昵称仅支持中文、英文和数字")
                return@setOnClick
            }
            val nicknameLength = newNickname.length
            // Length counts UTF-16 chars, so an 11-character name is rejected; the empty check
            // above already covers the lower bound.
            if(nicknameLength !in 1..10){
                showFragmentToast("昵称限1-10个字")
                return@setOnClick
            }
            activity.hideKeyboard()
            viewModel.nicknameEdit(newNickname)
        }
        //编辑昵称监听
        binding.editNickname.onTextChanged {
            if(it.isEmpty()){
                ViewUtils.hide(binding.imageClear)
            }else{
                ViewUtils.show(binding.imageClear)
            }
        }
        //昵称编辑框初始值
        binding.editNickname.setText(appViewModel.userInfo.value?.nickname)
        //清除输入框文字
        binding.imageClear.setOnClick {
            binding.editNickname.setText("")
        }
    }
}
