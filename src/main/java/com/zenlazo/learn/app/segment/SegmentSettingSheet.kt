/*
 * Bottom-sheet dialog for segment display settings. onCreate inflates the layout, fills the
 * switches and mark-type radio group from shared_file_config_all preferences, then attaches
 * listeners that receive the binding and this sheet. saveSettings turns the current controls into
 * a SegmentSettings posted to appViewModel.segmentSetting; it needs onCreate to have run first,
 * because binding is lateinit.
 */
package com.zenlazo.learn.app.segment

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.paper.subject.SettingCheckedChangeListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import settings.SegmentSettings

class SegmentSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetSegmentSettingBinding

    fun saveSettings() = binding.run {
        appViewModel.segmentSetting.postValue(
            SegmentSettings(
                when (groupType.checkedRadioButtonId) {
                    R.id.radio_kata -> 1
                    R.id.radio_romaji -> 2
                    else -> DEFAULT_MARK_TYPE
                },
                false,
                switchKanji.isChecked,
                switchSegment.isChecked,
                switchPos.isChecked
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetSegmentSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            // Each switch defaults to on when its key was never stored.
            switchPos.isChecked =
                sp("shared_file_config_all").getBoolean("key_segment_show_pos", true)
            switchKanji.isChecked =
                sp("shared_file_config_all").getBoolean("key_segment_show_kanji", true)
            switchSegment.isChecked =
                sp("shared_file_config_all").getBoolean("key_segment_show_segment", true)
            // A stored type other than 1 or 2, such as the default 0, checks the hira button.
            groupType.check(when (sp("shared_file_config_all").getInt(
                "key_segment_kanji_mark_type",
                DEFAULT_MARK_TYPE
            )) {
                1 -> R.id.radio_kata
                2 -> R.id.radio_romaji
                else -> R.id.radio_hira
            })
            // Listeners are attached only after the initial values are set, so restoring the
            // stored state does not fire them.
            switchKanji.setOnCheckedChangeListener(SettingSwitchListener(binding, this@SegmentSettingSheet, 0))
            switchPos.setOnCheckedChangeListener(SettingToggleListener(binding, this@SegmentSettingSheet, 0))
            switchSegment.setOnCheckedChangeListener(SettingCheckedChangeListener(1, binding, this@SegmentSettingSheet))
            groupType.setOnCheckedChangeListener(KanjiMarkRadioListener(binding, this@SegmentSettingSheet, 0))

        }
    }

    companion object {
        /**
         * Mark type used when nothing is stored or neither the kata nor the romaji button is
         * checked.
         */
        const val DEFAULT_MARK_TYPE = 0
    }
}
