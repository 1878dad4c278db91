/*
 * Bottom sheet that shows and edits the kana card preferences. On creation it inflates its
 * binding, loads the saved switch states and show type from a shared preferences file, and checks
 * the matching radio button, attaching listeners only after that. postSettings reads the widget
 * state back into a KanaCardSettings and posts it to the app-wide settings LiveData, so the
 * binding must exist first.
 */
package com.zenlazo.learn.app.kana.card

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class KanaCardSettingSheet(context: Context) : BottomSheetDialog(context) {

    companion object {
        /**
         * Show type used when none is saved; 0 maps to the button showing both scripts.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreate; calling postSettings before the dialog is created throws, since it reads
     * this binding.
     */
    lateinit var binding: SheetKanaCardSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults apply when a key is missing: auto-play and romaji on, disorder off.
        binding.switchAutoPlay.isChecked = binding.sp("shared_file_config_all").getBoolean("key_kana_card_auto_play", true)
        binding.switchRomaji.isChecked = binding.sp("shared_file_config_all").getBoolean("key_kana_card_show_romaji", true)
        binding.switchDisorder.isChecked = binding.sp("shared_file_config_all").getBoolean("key_kana_card_disorder", false)

        // An unknown stored value, such as 5, falls back to the both-scripts button, the same
        // result as the 0 default.
        binding.groupType.check(
            when(binding.sp("shared_file_config_all").getInt("key_kana_card_show_type", DEFAULT_INDEX)) {
                0 -> { R.id.radio_hira_kata }
                1 -> { R.id.radio_hira }
                2 -> { R.id.radio_kata }
                else -> { R.id.radio_hira_kata }
            }
        )

        // Listeners are attached after the saved state is applied, so restoring those values does
        // not trigger them.
        binding.switchAutoPlay.setOnCheckedChangeListener(KanaSettingSwitchListener(binding, this, 0))
        binding.switchRomaji.setOnCheckedChangeListener(SettingTranslateSwitchListener(binding, this, 0))
        binding.switchDisorder.setOnCheckedChangeListener(SettingDisorderSwitchListener(binding, this, 0))
        binding.groupType.setOnCheckedChangeListener(ShowTypeRadioListener(binding, this, 0))
    }

    /**
     * disorder comes from the caller rather than switchDisorder, while the other fields are read
     * from the widgets; postValue delivers on the main thread later, not immediately.
     */
    fun postSettings(disorder: Boolean) {
        appViewModel.settingsLiveData.postValue(
            KanaCardSettings(
                binding.switchAutoPlay.isChecked,
                binding.switchRomaji.isChecked,
                binding.groupType.let {
                    // Inverse of the radio mapping in onCreate; when no button is checked the id
                    // is -1, which yields 0.
                    when (it.checkedRadioButtonId) {
                        R.id.radio_hira_kata -> { 0 }
                        R.id.radio_hira -> { 1 }
                        R.id.radio_kata -> { 2 }
                        else -> 0
                    }
                },
                disorder,
            )
        )
    }
}
