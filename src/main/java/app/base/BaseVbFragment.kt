/*
 * Fragment base that uses the same static loading-dialog slot as the activity base. It holds an
 * optional mixed banner whose inner view is destroyed with the fragment, hides the keyboard on
 * pause and resets the shared click time on resume.
 */
package app.base

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.ad.MixedBannerView
import com.zenlazo.learn.app.common.ext.hideKeyboard
import app.util.LoadingDialog
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import views.ViewUtils

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : fragment.SearchFragmentHost<VM, VB>() {

    override fun initListener() {}

    override fun initView() {}

    override fun initData() {}

    /**
     * Left null unless assigned; onDestroy reaches the inner banner through safe calls, so any
     * null link skips the destroy.
     */
    var bannerView: MixedBannerView? = null

    final override fun dismissLoading() {
        LoadingDialog.dialog?.dismiss()
        LoadingDialog.dialog = null
    }

    final override fun showLoading(message: String) {
        // With no host activity nothing is shown; the dialog is built on the activity, but its
        // lifecycle owner is this fragment.
        activity?.let {
            if (!it.isFinishing) {
                // As in the activity base, a dialog already in the slot keeps its old message.
                if (LoadingDialog.dialog == null) {
                    LoadingDialog.dialog = MaterialDialog(it).apply {
                        cancelable(false)
                        noAutoDismiss()
                        cornerRadius(16f)
                        customView(R.layout.layout_loading_dialog)
                        lifecycleOwner(this@BaseVbFragment)
                        getCustomView().findViewById<TextView>(R.id.mTextViewTitle).text = message
                    }
                }
                LoadingDialog.dialog?.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerView?.gdtBannerView?.bannerView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        activity.hideKeyboard()
    }

    /**
     * Zeroing the click start time on each resume means no earlier click time carries over into this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.clickStartTime = 0L
    }
}
