package com.zenlazo.learn.app.mine.pay

import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
import app.base.BaseVbFragment
import app.result.ResultState
import com.zenlazo.learn.common.ext.util.LogUtil
import androidx.navigation.fragment.findNavController

/**
 * type 0 expects a Boolean payment result on a PayFragment; any other type expects a ResultState
 * on a WordQuickVoiceFragment.
 */
class FragmentStateObserver(private val fragment: BaseVbFragment<*, *>, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val success = value as Boolean
                val fm = fragment as PayFragment
                if (success) {
                    val dialog = MaterialDialog(fm.requireContext())
                    dialog.cancelable(false)
                    dialog.noAutoDismiss()
                    dialog.cornerRadius()
                    dialog.customView(R.layout.layout_loading_dialog)
                    // Kept on the fragment so it can be dismissed once the status query returns.
                    fm.loadingDialog = dialog
                    dialog.getCustomView()
                        .findViewById<TextView>(2131297351).text = "正在查询开通状态……"
                    fm.loadingDialog!!.show()

                    // 延迟后再查询开通状态
                    fm.binding.toolbar.postDelayed({
                        fm.accountViewModel.userInfoUpdate()
                    }, 5000L)
                } else {
                    fm.showFragmentToast("支付失败了")
                }
            }

            // 查询词汇状态监听
            else -> {
                val state = value as ResultState<*>
                val fm = fragment as WordQuickVoiceFragment
                LogUtil.log("单词详情数据加载通知")
                if (state is ResultState.Success) {
                    LogUtil.log("单词详情数据加载成功通知")

                    // Each flag is cleared before loadArguments, so a later Success does not
                    // trigger the reload again.
                    if (fm.needLoadAfterDetail) {
                        fm.needLoadAfterDetail = false
                        fm.loadArguments()
                    }

                    if (fm.needResetAfterComplete) {
                        fm.needResetAfterComplete = false
                        fm.loadArguments()
                    }
                } else if (state is ResultState.Error && fm.needResetAfterComplete) {
                    fm.findNavController().navigateUp()
                }
            }
        }
    }
}
