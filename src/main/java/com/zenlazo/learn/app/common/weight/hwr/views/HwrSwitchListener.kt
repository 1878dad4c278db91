/*
 * Maps the two tabs of a SwitchView2 onto a HandwritingView: the left tab selects double mode and
 * the right tab selects single mode.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import com.zenlazo.learn.app.common.weight.custom.SwitchView2

class HwrSwitchListener(private val view: HandwritingView) : SwitchView2.OnTabClickListener {

    override fun onLeftClick() {
        view.selectDoubleHwrMode()
    }

    override fun onRightClick() {
        view.selectSingleHwrMode()
    }
}
