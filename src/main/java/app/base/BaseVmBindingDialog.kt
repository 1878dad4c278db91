/*
 * Dialog-fragment base that inflates a view binding, fetches a ViewModel for its type argument and
 * then runs the subclass hooks once the view exists. The binding lives only between onCreateView
 * and onDestroyView. The dialog cannot be cancelled by back press or an outside touch.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.typeArgument

abstract class BaseVmBindingDialog<VM : BaseViewModel, VB : ViewBinding> : AppCompatDialogFragment() {

    lateinit var mViewModel: VM
    /**
     * Null outside the view's lifetime, so hooks and callbacks that may outlive the view must
     * check it.
     */
    var binding: VB? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set on every view creation, so a subclass that wants a cancelable dialog has to change
        // it after this point.
        isCancelable = false
        binding = inflateBinding(this, getLayoutInflater(), container)
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun initListener() {}

    open fun initParam() {}

    open fun initView() {}

    open fun initData() {}

    open fun createObserver() {}

    /**
     * The ViewModel is scoped to this dialog and is ready before the hooks run. Order here is
     * initParam, initView, initData, createObserver, initListener, unlike BaseVmBindingFragment.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(this, 0)]
        initParam()
        initView()
        initData()
        createObserver()
        initListener()
    }
}
