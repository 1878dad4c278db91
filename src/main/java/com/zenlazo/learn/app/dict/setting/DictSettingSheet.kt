/*
 * Presents a bottom-sheet dialog with one switch for showing dictionary translations, which
 * onCreate sets from the stored preference before handing it to the shared translate listener.
 */
package com.zenlazo.learn.app.dict.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.kana.card.SettingTranslateSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding

class DictSettingSheet(context: Context) : BottomSheetDialog(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    lateinit var binding: SheetDictSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetDictSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key yields true, so the switch starts checked; the value is applied before the
        // listener is attached, so it is not handled as a user toggle.
        binding.sp("shared_file_config_all").getBoolean("key_dict_show_translate", true).apply {
            binding.switchTranslate.isChecked = this
        }

        // Variant 2 of the shared switch listener stores the "show translation" setting
        binding.switchTranslate.setOnCheckedChangeListener(
            SettingTranslateSwitchListener(binding, this, 2)
        )
    }

}
