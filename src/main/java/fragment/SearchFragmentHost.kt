package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.createViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * Fragment base: inflates the binding named by VB, creates the view model named by VM, shows and
 * hides the loading dialog that the view model asks for, runs initView, createObserver,
 * initListener and initData when the view is created, and loadData on the first resume.
 */
abstract class SearchFragmentHost<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaded = false
        viewModel = createViewModel(this)
        viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView()
        createObserver()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    open fun createObserver() {}

    open fun loadData() {}

    /** Shows and hides the loading dialog for the requests of further view models too. */
    fun attachViewModel(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm ->
            vm.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
            vm.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
    }

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
