/*
 * Saves the ratio picked in the sheet's radio group to the shared config preferences each time the
 * checked button changes.
 */
package settinglistener

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReviewRatioSettingBinding

/**
 * Stores the review ratio picked in the sheet under "key_review_ratio" (100 = no limit).
 */
class ReviewRatioChangeListener(
    private val binding: SheetReviewRatioSettingBinding,
    private val sheet: ReviewRatioSettingSheet
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Buttons one to seven map to ratios 1 to 7; any other checked id stores 100.
        val ratio = when (checkedId) {
            R.id.radio_ratio_1 -> 1
            R.id.radio_ratio_2 -> 2
            R.id.radio_ratio_3 -> 3
            R.id.radio_ratio_4 -> 4
            R.id.radio_ratio_5 -> 5
            R.id.radio_ratio_6 -> 6
            R.id.radio_ratio_7 -> 7
            else -> 100
        }
        // The value is written on every change, so the last checked button wins.
        binding.sp("shared_file_config_all").putInt("key_review_ratio", ratio)
    }
}
