/*
 * Stores a third switch for the kana card, kana quick, dictionary and listening sheets and pushes
 * the change onward. The kana branches repost through postSettings(disorder = false) and the
 * listening branch through publishSettings. The dictionary branch instead posts a fresh
 * SegmentSettings straight to the app-wide view model. As in the sibling listeners, caseIndex must
 * agree with the concrete binding and dialog types passed in, or the casts throw.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import settings.SegmentSettings

class SettingTranslateSwitchListener(
    val binding: ViewBinding,
    val dialog: BottomSheetDialog,
    val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseIndex) {
            0 -> {
                val binding = binding as SheetKanaCardSettingBinding
                val dialog = dialog as KanaCardSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_card_show_romaji", isChecked)

                dialog.postSettings(disorder = false)
            }
            1 -> {
                val binding = binding as SheetKanaCardSettingBinding
                // The quick sheet reuses the card-setting binding type, so case 1 casts the
                // binding the same way as case 0.
                val dialog = dialog as KanaQuickSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_kana_quick_show_romaji", isChecked)


                dialog.postSettings(disorder = false)
            }
            2 -> {
                val binding = binding as SheetDictSettingBinding
                val dialog = dialog as DictSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_dict_show_translate", isChecked)

                // The translate flag is read back from the dialog's own switch rather than taken
                // from isChecked. The other four arguments are fixed, so this post always carries
                // 0 and three false values around that flag.
                appViewModel.segmentSettings.postValue(SegmentSettings(0, dialog.binding.switchTranslate.isChecked, false, false, false))
            }
            else -> {
                val binding = binding as SheetListeningSettingBinding
                val dialog = dialog as ListeningSettingSheet

                binding.sp("shared_file_config_all").putBoolean("key_listening_show_translate", isChecked)

                dialog.publishSettings()
            }
        }
    }
}
