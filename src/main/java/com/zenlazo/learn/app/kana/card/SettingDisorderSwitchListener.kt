/*
 * Handles a second switch on four settings sheets, storing its state under a per-sheet key and
 * then telling the sheet to refresh. caseIndex selects the branch and the casts of binding and
 * dialog, so a mismatched index throws ClassCastException at the first toggle. The two kana
 * branches call postSettings with disorder = true, while the lyrics and word-list sheets get their
 * own no-argument calls.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding

class SettingDisorderSwitchListener(
    val binding: ViewBinding,
    val dialog: BottomSheetDialog,
    val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            0 -> {
                val binding = binding as SheetKanaCardSettingBinding
                val dialog = dialog as KanaCardSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_card_disorder", isChecked)

                // Only this listener passes disorder = true; the auto-play, romaji and show-type
                // listeners pass false.
                dialog.postSettings(disorder = true)
            }
            1 -> {
                val binding = binding as SheetKanaCardSettingBinding
                val dialog = dialog as KanaQuickSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_quick_disorder", isChecked)

                dialog.postSettings(disorder = true)
            }
            2 -> {
                val binding = binding as SheetLyricsSettingBinding
                val dialog = dialog as LyricsSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_lyrics_show_source", isChecked)

                dialog.postSettings()
            }
            else -> {
                val binding = binding as SheetWordListSettingBinding
                val dialog = dialog as WordListSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_word_list_word", isChecked)

                dialog.saveSettings()
            }
        }
    }
}
