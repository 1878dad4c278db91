/*
 * Saves the tapped chart mode, left false and right true, under the key the chart builder reads,
 * then sets the app-wide phonicsChartMode. False selects the US rows and true the UK ones.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.SwitchView2
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

class PhonicsModeSwitchListener : SwitchView2.OnTabClickListener {
    override fun onLeftClick() {
        sp("shared_file_config_all").putBoolean("key_phonics_chart_mode", false)
        appViewModel.phonicsChartMode.value = false
    }

    override fun onRightClick() {
        sp("shared_file_config_all").putBoolean("key_phonics_chart_mode", true)
        appViewModel.phonicsChartMode.value = true
    }
}
