/*
 * Maps the selected radio button to an integer show type and stores it for either the kana card
 * sheet (caseIndex 0) or the quick sheet (any other index). It then asks that sheet to repost its
 * settings with disorder = false.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class ShowTypeRadioListener(
    val binding: SheetKanaCardSettingBinding,
    val dialog: BottomSheetDialog,
    val caseIndex: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (caseIndex) {
            0 -> {
                val dialog = dialog as KanaCardSettingSheet

                // radio_hira gives 1 and radio_kata gives 2, so checking radio_kata stores 2. Any
                // other id gives 0, including -1 when the group is cleared.
                val type = when (checkedId) {
                    R.id.radio_hira -> 1
                    R.id.radio_kata -> 2
                    else -> 0
                }

                binding.sp("shared_file_config_all").putInt("key_kana_card_show_type", type)

                dialog.postSettings(disorder = false)
            }
            else -> {
                val dialog = dialog as KanaQuickSettingSheet

                val type = when (checkedId) {
                    R.id.radio_hira -> 1
                    R.id.radio_kata -> 2
                    else -> 0
                }

                binding.sp("shared_file_config_all").putInt("key_kana_quick_show_type", type)

                dialog.postSettings(disorder = false)
            }
        }
    }
}
