/*
 * Activity base that shows and dismisses one loading dialog held in the shared LoadingDialog slot,
 * so a dialog opened by one screen can be dismissed from another.
 */
package app.base

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenlazo.learn.R
import app.util.LoadingDialog
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : activity.ViewBindingActivity<VM, VB>() {

    override fun onInit() {}

    final override fun dismissLoading() {
        // Clearing the slot after dismiss lets the next showLoading build a new dialog.
        LoadingDialog.dialog?.dismiss()
        LoadingDialog.dialog = null
    }

    final override fun showLoading(message: String) {
        if (!isFinishing) {
            // An existing dialog is only shown again, so a new message is not applied to it.
            if (LoadingDialog.dialog == null) {
                LoadingDialog.dialog = MaterialDialog(this).apply {
                    cancelable(false)
                    noAutoDismiss()
                    cornerRadius(16f)
                    customView(R.layout.layout_loading_dialog)
                    // Ties the dialog to this activity's lifecycle.
                    lifecycleOwner(this@BaseActivity)
                    getCustomView().findViewById<TextView>(R.id.mTextViewTitle).text = message
                }
            }
            LoadingDialog.dialog?.show()
        }
    }
}
