/*
 * Bottom sheet with one review-scope switch. onCreate inflates the layout and loads the switch
 * from "key_kana_plan_review_all" in "shared_file_config_all" (false when absent). It then hands
 * changes to KanaSettingSwitchListener with this sheet and 2.
 */
package com.zenlazo.learn.app.kana.setting

import android.content.Context
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.kana.card.KanaSettingSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaSettingBinding

class KanaSettingSheet(context: Context) : BottomSheetDialog(context) {

    lateinit var binding: SheetKanaSettingBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //取数据, 再赋值
        binding.switchReviewScope.isChecked =
            binding.sp("shared_file_config_all")
                .getBoolean("key_kana_plan_review_all", false)
        // Attached after the initial value is set, so loading it does not trigger the listener.
        binding.switchReviewScope.setOnCheckedChangeListener(
            KanaSettingSwitchListener(
                binding,
                this,
                2
            )
        )
    }
}
