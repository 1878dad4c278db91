/*
 * Bottom sheet that shows the stored review ratio as a checked radio button. It hands later
 * selections to ReviewRatioChangeListener together with the binding and this dialog.
 */
package com.zenlazo.learn.app.word.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding
import settinglistener.ReviewRatioChangeListener

class ReviewRatioSettingSheet(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: SheetReviewRatioSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetReviewRatioSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing setting reads as 100, which selects the no-limit button. Any value outside 1–7
        // and 100 (for example 9) falls back to the first button.
        binding.groupType.check(
            when (binding.sp("shared_file_config_all").getInt("key_review_ratio", 100)) {
                1 -> R.id.radio_ratio_1
                2 -> R.id.radio_ratio_2
                3 -> R.id.radio_ratio_3
                4 -> R.id.radio_ratio_4
                5 -> R.id.radio_ratio_5
                6 -> R.id.radio_ratio_6
                7 -> R.id.radio_ratio_7
                100 -> R.id.radio_ratio_no_limit
                else -> R.id.radio_ratio_1
            }
        )
        // The listener is attached after check, so showing the stored value does not fire it.
        binding.groupType.setOnCheckedChangeListener(ReviewRatioChangeListener(binding, this))

    }
}
