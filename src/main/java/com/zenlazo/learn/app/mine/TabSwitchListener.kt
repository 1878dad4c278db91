/*
 * Maps the switch's three tabs to applyNightMode values. Left passes 0, right passes 1 and middle
 * passes 2, so the numbers do not follow the on-screen order.
 */
package com.zenlazo.learn.app.mine

import com.zenlazo.learn.app.common.weight.custom.SwitchView3

class TabSwitchListener(private val mineFragment: MineFragment) : SwitchView3.OnTabClickListener {
    override fun onLeftClick() {
        MineFragment.applyNightMode(0, mineFragment)
    }

    override fun onRightClick() {
        MineFragment.applyNightMode(1, mineFragment)
    }

    override fun onMiddleClick() {
        MineFragment.applyNightMode(2, mineFragment)
    }
}
