package activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.createViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * Activity base: inflates the binding named by VB, creates the view model named by VM, shows and
 * hides the loading dialog that the view model asks for, then runs the set-up steps in order:
 * onInit, initView, createObserver, checkAgreement.
 */
abstract class ViewBindingActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        viewModel = createViewModel(this)
        viewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        onInit()
        initView()
        createObserver()
        checkAgreement()
    }

    abstract fun onInit()

    open fun initView() {}

    open fun createObserver() {}

    open fun checkAgreement() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
