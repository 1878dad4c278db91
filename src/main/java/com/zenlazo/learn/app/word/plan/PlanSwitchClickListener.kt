/*
 * Handles a tap on a plan row by asking the user to confirm a switch to that plan. The plan comes
 * from the fragment's list adapter at the tapped position. If the plan is already being learned,
 * only a toast is shown and no dialog opens.
 */
package com.zenlazo.learn.app.word.plan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast

class PlanSwitchClickListener(val fragment: RecitePlanFragment) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = fragment.listAdapter.data[position]

        //如果点击的计划是正在学习中的，不需要再切换
        if (item.learning){
            fragment.showFragmentToast("该计划正在学习中，无需切换")
            return
        }

        fragment.run {
            // Confirming runs SwitchPlanTipsAction with the fragment and this plan. The name loses
            // its newlines to keep the prompt on one line.
            showConfirmDialogWithDefaults(
                message = "是否确认切换至【${item.name.replace("\n", "")}】计划",
                positiveButtonText = "切换计划",
                positiveAction = SwitchPlanTipsAction(this,item),
                negativeButtonText = "取消",
            )
        }
    }
}
