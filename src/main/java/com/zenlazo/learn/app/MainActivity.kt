package com.zenlazo.learn.app

import app.base.BaseActivity
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.ActivityMainBinding

/**
 * The main activity: hosts the navigation graph (its start is MainFragment) and asks for a second
 * Back press on the home screen before closing.
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    /** When Back last showed the exit hint. */
    var lastBackPressTime = 0L

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
    }
}
