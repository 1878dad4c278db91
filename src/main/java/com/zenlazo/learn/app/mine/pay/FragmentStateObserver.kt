/*
 * Turns a LiveData value into UI feedback based on a type code. Only type 0 is handled; any other
 * type does nothing. For type 0, the value is cast to Boolean and the fragment to PayFragment, so
 * a null value or another fragment class throws. When the value is true, it shows a loading dialog
 * and, five seconds later, asks the account view model to refresh user info. When it is false, it
 * shows a failure toast.
 */
package com.zenlazo.learn.app.mine.pay

import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import app.base.BaseVbFragment

/**
 * type 0 expects a Boolean payment result on a PayFragment.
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
                    // With noAutoDismiss, button clicks don't close the dialog, so it stays up
                    // until code dismisses it.
                    dialog.noAutoDismiss()
                    dialog.cornerRadius(16f)
                    dialog.customView(R.layout.layout_loading_dialog)
                    // The dialog is stored on the fragment before it is shown, and it is shown
                    // through that field.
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
        }
    }
}
