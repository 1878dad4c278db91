/*
 * Handles taps on the delete and sync buttons inside each plan row. It reads the plan from the
 * fragment's list adapter at the tapped position and checks the plan's learning flag. If the
 * action is allowed, it opens a confirmation dialog whose buttons run action objects built from
 * the fragment and that plan. Taps on any other view are ignored.
 */
package com.zenlazo.learn.app.word.plan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.app.common.ext.showConfirmDialog
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.R

class PlanChildClickListener(val fragment: RecitePlanFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is taken from fragment.listAdapter, not from the adapter argument, so position
        // must index that list.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            //删除计划
            R.id.button_delete -> {
                //正在学习的计划不能删除
                if (item.learning) {
                    fragment.showFragmentToast("该计划正在学习中，不能删除")
                    return
                }
                //弹窗确认删除
                fragment.run {
                    // Newlines are stripped from the plan name so it stays on one line inside the
                    // brackets. Deletion only goes ahead through DeletePlanTipsAction once the
                    // user confirms.
                    showConfirmDialogWithDefaults(
                        message = "删除操作会把该计划的所有学习记录删除且无法恢复，是否确认删除【${item.name.replace("\n", "")}】计划",
                        positiveButtonText = "删除计划",
                        positiveAction = DeletePlanTipsAction(this,item),
                        negativeButtonText = "取消",
                    )
                }

            }
            //数据同步
            R.id.button_sync -> {
                //只有正在学习的计划可以同步
                if (!item.learning) {
                    fragment.showFragmentToast("只能同步正在学习的计划")
                    return
                }
                fragment.run {
                    // Each choice maps to a dialog button: the positive button uploads through
                    // SyncPlanAction, and the negative button downloads through ResetPlanAction.
                    showConfirmDialog(
                        message = "如果在其他设备有上传最新学习记录，请点击下载数据；如果需要切换至另一设备学习，请点击上传数据",
                        title = "数据同步",
                        positiveButtonText = "上传数据",
                        positiveAction = SyncPlanAction(this,item),
                        negativeButtonText = "下载数据",
                        negativeAction = ResetPlanAction(this,item)
                    )
                }
            }

            else -> {
                return
            }
        }
    }
}
