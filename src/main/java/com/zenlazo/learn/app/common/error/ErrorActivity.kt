/*
 * Crash screen shown with the crash library's config read from the launching intent. The toolbar
 * back button closes the screen, and tapping the restart text relaunches the app using that
 * config.
 */
package com.zenlazo.learn.app.common.error

import app.base.BaseActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.ActivityErrorBinding
import viewext.setOnClick

class ErrorActivity : BaseActivity<BaseViewModel, ActivityErrorBinding>() {
    override fun initView() {
        with(binding) {
            toolbar.setNavigationOnBackClick { finish() }

            val config = CustomActivityOnCrash.getConfigFromIntent(intent)
            textRestart.setOnClick {
                // With no config in the intent, the tap does nothing.
                if (config != null) {
                    CustomActivityOnCrash.restartApplication(this@ErrorActivity, config)
                }
            }
        }
    }
}
