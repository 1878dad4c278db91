/*
 * Bottom-sheet base that logs each overridden lifecycle step, inflates a view binding, gets a
 * ViewModel and then calls initData, initView, createObserver and initListener in that order. The
 * dialog's peek height comes from peekHeightDp, and sheets that report isCollocationSheet open
 * full height and expanded. A resume while canShow is true posts onDelayedShow on a main-thread
 * handler after delayMillis. The posted action turns canShow off, and onDestroy drops any post
 * still pending.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.typeArgument
import com.zenlazo.learn.common.ext.util.LogUtil
import insets.ViewModelFactoryExt

abstract class BaseVmBindingFragment<VM : BaseViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var mViewModel: VM
    var binding: VB? = null
    /**
     * True again on each onViewCreated; the posted action sets it false, so later resumes of the
     * same view post nothing.
     */
    var canShow = true
    
    val handler = Handler(Looper.getMainLooper())

    abstract fun initView()
    open fun initListener() {}
    open fun initData() {}
    open fun createObserver() {}

    /**
     * Zero or a negative value keeps the sheet's default peek height.
     */
    open val peekHeightDp: Float get() = 400f
    open val delayMillis: Long get() = 300L

    open fun onDelayedShow() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.log("fragment onAttach : ${javaClass.name}")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log("fragment onCreate : ${javaClass.name}")
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.log("fragment onCreateDialog : ${javaClass.name}")
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val peekHeight = peekHeightDp
        if (peekHeight > 0f) {
            // Converts dp to px with the system density, adding 0.5 to round: 400 dp at density
            // 2.75 gives 1100.5, stored as 1100.
            val px = (peekHeight * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Creates the sheet behavior on first use, then applies the peek height in px
            dialog.behavior.setPeekHeight(px)
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.log("fragment onCreateView : ${javaClass.name}")
        binding = inflateBinding(this, getLayoutInflater(), container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("fragment onDestroy : ${javaClass.name}")
        // Drops the delayed show if it has not run yet, so onDelayedShow is not called on a
        // destroyed fragment; a subclass overriding this must call super to keep that.
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("fragment onDestroyView : ${javaClass.name}")
        // Subclasses must not touch binding after this point; it stays null until the next
        // onCreateView.
        binding = null
    }

    final override fun onDetach() {
        super.onDetach()
        LogUtil.log("fragment onDetach : ${javaClass.name}")
    }

    final override fun onPause() {
        super.onPause()
        LogUtil.log("fragment onPause : ${javaClass.name}")
    }

    final override fun onResume() {
        super.onResume()
        LogUtil.log("fragment onResume : ${javaClass.name}")
        // Inside onResume a fragment's lifecycle still reports STARTED, because RESUMED is set
        // after this method returns, so this normally holds while canShow is true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && canShow) {
            handler.postDelayed(DelayedAction(this, 0), delayMillis)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.log("fragment onSaveInstanceState : ${javaClass.name}")
    }

    open fun isCollocationSheet(): Boolean = false

    final override fun onStart() {
        LogUtil.log("fragment onStart : ${javaClass.name}")
        super.onStart()
        if (isCollocationSheet()) {
            // Without a dialog or a sheet view, nothing is changed.
            val dialog = getDialog() as BottomSheetDialog?
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    val layoutParams = bottomSheet.layoutParams
                    // Full height plus STATE_EXPANDED with skipCollapsed makes the sheet open
                    // fully expanded and skip the collapsed peek state.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setSkipCollapsed(true)
                    ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, ViewModelFactoryExt(2))
                    ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, ViewModelFactoryExt(2))
                }
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        LogUtil.log("fragment onStop : ${javaClass.name}")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${javaClass.name}")
        canShow = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(this, 0)]
        // Unlike the dialog base, data is set up before the view.
        initData()
        initView()
        createObserver()
        initListener()
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        LogUtil.log("fragment onViewStateRestored : ${javaClass.name}")
        super.onViewStateRestored(savedInstanceState)
    }
}
