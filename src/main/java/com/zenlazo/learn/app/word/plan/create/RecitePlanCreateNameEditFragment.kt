/*
 * Edits a plan name while a plan is being created. The field is prefilled from the
 * "bundleKeyPlanName" argument. On save, the input is validated and the name is published through
 * appViewModel.planNameResult with an empty id, and then the screen navigates up. No request is
 * made here, so the result leaves this screen only through that shared value.
 */
package com.zenlazo.learn.app.word.plan.create

import app.base.BaseVbFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.edit.PlanNameResult
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.show
import viewext.textOf
import java.util.regex.Pattern

/**
 * 学习计划名称编辑
 * */
class RecitePlanCreateNameEditFragment : BaseVbFragment<BaseViewModel, FragmentNicknameEditBinding>() {

    /**
     * Incoming name. It stays empty when the argument or the arguments bundle is missing.
     */
    var planName: String = ""

    override fun initView() {
        binding.run {
            // 获取传递
            planName = arguments?.getString("bundleKeyPlanName", "") ?: ""

            // 标题头
            toolbar.setTitleOnBackClick("学习计划名修改"){
                findNavController().navigateUp()
            }

            // 保存点击
            btnSave.setOnClick {
                val newName = editNickname.textOf()
                // Checked first so an empty field gets its own message instead of the pattern
                // error.
                if (newName.isEmpty()){
                    showFragmentToast("请输入新计划名")
                    return@setOnClick
                }
                // Pattern.matches must match the whole string: only CJK ideographs U+4E00–U+9FA5,
                // ASCII letters and digits are allowed. For example, "Plan 1" fails because of its
                // space.
                if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+\$", newName)) {
                    showFragmentToast("计划名仅支持中文、英文和数字")
                    return@setOnClick
                }
                // The regex admits only single-char BMP characters, so length equals the visible
                // count: 20 passes and 21 is rejected.
                if (newName.length !in 1..20) {
                    showFragmentToast("计划名限1-20个字")
                    return@setOnClick
                }
                activity.hideKeyboard()
                // Only the name is meaningful here, because the id is left empty.
                appViewModel.planNameResult.value = PlanNameResult("", newName)
                findNavController().navigateUp()
            }

            // 原计划名
            editNickname.apply {
                hint = "请输入新计划名"
                textTips.text = "限1-20个字，仅支持中文、英文和数字"
                // Registered before setText below, so the prefilled text can set the clear icon's
                // visibility.
                editNickname.onTextChanged { text ->
                    if (text.isEmpty()) {
                        imageClear.hide()
                    } else {
                        imageClear.show()
                    }
                }
                setText(planName)
                imageClear.setOnClick {
                    // Clearing empties the field, which the listener answers by hiding the icon.
                    setText("")
                }
            }
        }
    }
}
