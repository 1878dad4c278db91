package activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.createViewModel
import com.zenlazo.learn.common.base.inflateBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp

/**
 * Activity base: inflates the binding named by VB, creates the view model named by VM, shows and
 * hides the loading dialog that the view model asks for, then runs the set-up steps in order:
 * onInit, initView, createObserver, checkAgreement. Every screen takes the theme and the background
 * that the user picked (ThemePickerDialog, BackgroundSettingFragment); a new theme recreates it.
 */
abstract class ViewBindingActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = sp().getString("key_app_theme", "app_theme_blue") ?: "app_theme_blue"
        setTheme(resources.getIdentifier(theme, "style", packageName))
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        appViewModel.themeState.observe(this) { if (it != theme) recreate() }
        appViewModel.backgroundColor.observe(this) { showBackground(it) }
        showBackground(sp().getInt("key_app_background_color", 2))
        viewModel = createViewModel(this)
        viewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        onInit()
        initView()
        createObserver()
        checkAgreement()
    }

    /** Background [number] (1 to 12, drawable background_N) behind the screens. */
    fun showBackground(number: Int) =
        window.setBackgroundDrawableResource(resources.getIdentifier("background_$number", "drawable", packageName))

    abstract fun onInit()

    open fun initView() {}

    open fun createObserver() {}

    open fun checkAgreement() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
