/*
 * Screens extend this with a view model type and a binding type. onCreate reads the saved theme
 * and background from sp() and keeps them in step with the appViewModel LiveData that announces
 * changes. It then builds the binding and the view model and hands over to the hooks. Subclasses
 * must supply onInit, showLoading and dismissLoading.
 */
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

    /**
     * Assigned in onCreate after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the theme name this instance applies. The themeState observer compares it with
        // the saved name, so the recreated activity, which applies the new name, does not recreate
        // again.
        val theme = savedTheme()
        // Applied before super.onCreate so that the window and the inflated views already use it;
        // the name is looked up as a style resource at run time.
        setTheme(resources.getIdentifier(theme, "style", packageName))
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        // The choices are saved before they are published: the saved ones are shown.
        appViewModel.themeState.observe(this) { if (savedTheme() != theme) recreate() }
        appViewModel.backgroundColor.observe(this) { showBackground() }
        // Also called directly, so the saved background shows even if backgroundColor has never
        // been given a value.
        showBackground()
        viewModel = createViewModel(this)
        viewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        onInit()
        initView()
        createObserver()
        checkAgreement()
    }

    private fun savedTheme() = sp().getString("key_app_theme", "app_theme_blue") ?: "app_theme_blue"

    /** The saved background (1 to 12, drawable background_N) behind the screens. */
    private fun showBackground() = window.setBackgroundDrawableResource(
        resources.getIdentifier("background_${sp().getInt("key_app_background_color", 2)}", "drawable", packageName))

    abstract fun onInit()

    open fun initView() {}

    open fun createObserver() {}

    open fun checkAgreement() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()
}
