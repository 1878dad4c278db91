/*
 * On click, builds a new KanaSettingSheet from the fragment's context and shows it; requireContext
 * throws if the fragment is detached.
 */
package com.zenlazo.learn.app.kana

import android.view.View
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet

internal class SettingClick(private val fragment: KanaFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        KanaSettingSheet(fragment.requireContext()).show()
    }
}
