/*
 * Renames the stored plan. The plan is loaded from RecitePlanStore, and the screen leaves at once
 * if it has no objectId. A new name is validated and the modified plan is passed to
 * viewModel.planNameEdit. createObserver watches editPlanResult: on success it publishes the
 * returned plan's id and name through appViewModel.planNameResult and navigates up, and on failure
 * it toasts the error message.
 */
package com.zenlazo.learn.app.word.plan.edit

import app.base.BaseVbFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentNicknameEditBinding
import androidx.navigation.fragment.findNavController
import app.result.ResultState
import viewext.hide
import viewext.setOnClick
import viewext.onTextChanged
import viewext.show
import viewext.textOf
import java.util.regex.Pattern

/**
 * 学习计划名称编辑
 * */
class RecitePlanNameEditFragment : BaseVbFragment<RecitePlanViewModel, FragmentNicknameEditBinding>() {

    /**
     * Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
     */
    override fun createObserver() {
        // 修改计划相应
        viewModel.editPlanResult.observe(viewLifecycleOwner) { result: ResultState<RecitePlan> ->
            LogUtil.log("RecitePlanNameEditFragment 收到消息")
            // The first lambda gets the edited plan and the second gets an error whose errorMsg is
            // shown.
            parseState(result,{ plan ->
                appViewModel.planNameResult.value = PlanNameResult(plan.objectId, plan.name)
                findNavController().navigateUp()
            },{e->
                showFragmentToast(e.errorMsg)
            })
        }
    }

    override fun initView() {
        binding.run {
            // 获取计划
            val plan = RecitePlanStore.loadRecitePlan()
            // An empty objectId means there is nothing to rename. The return also skips all view
            // setup below.
            if (plan.objectId.isEmpty()){
                findNavController().navigateUp()
                return
            }

            val originalName = plan.name

            // 标题头
            toolbar.setTitleOnBackClick("学习计划名修改"){
                findNavController().navigateUp()
            }

            // 保存点击
            btnSave.setOnClick {
                val newName = editNickname.textOf()
                if (newName.isEmpty()){
                    showFragmentToast("请输入新计划名")
                    return@setOnClick
                }
                // Exact comparison, so "abc" versus "ABC" counts as a change.
                if (newName == originalName) {
                    showFragmentToast("计划名未修改")
                    return@setOnClick
                }
                // Same character rule and length limit as the creation screen.
                if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9]+\$", newName)) {
                    showFragmentToast("计划名仅支持中文、英文和数字")
                    return@setOnClick
                }
                if (newName.length !in 1..20) {
                    showFragmentToast("计划名限1-20个字")
                    return@setOnClick
                }
                activity.hideKeyboard()
                // Mutates the loaded plan in place before the request. If the request fails, this
                // object keeps the new name.
                plan.name = newName
                viewModel.planNameEdit(plan)
            }

            // 原计划名
            editNickname.apply {
                hint = "请输入新计划名"
                textTips.text = "限1-20个字，仅支持中文、英文和数字"
                editNickname.onTextChanged { text ->
                    if (text.isEmpty()) {
                        imageClear.hide()
                    } else {
                        imageClear.show()
                    }
                }
                // Prefills the current name, which also shows the clear icon through the listener
                // above.
                setText(plan.name)
                imageClear.setOnClick {
                    setText("")
                }
            }
        }
    }
}
