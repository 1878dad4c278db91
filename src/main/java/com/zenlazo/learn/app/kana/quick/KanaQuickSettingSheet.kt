/*
 * A bottom-sheet dialog for the quick kana voice settings that loads its starting state from
 * shared preferences. On creation it inflates the binding, fills the switches and radio group from
 * stored values, and only then attaches listeners. postSettings reads the controls into a
 * QuickVoiceSettings and posts it to appViewModel.kanaQuickSettings, so it needs onCreate to have
 * run first.
 */
package com.zenlazo.learn.app.kana.quick

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.KanaSettingSwitchListener
import com.zenlazo.learn.app.kana.card.SettingDisorderSwitchListener
import com.zenlazo.learn.app.kana.card.SettingTranslateSwitchListener
import com.zenlazo.learn.app.kana.card.ShowTypeRadioListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding

class KanaQuickSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * This is lateinit and assigned in onCreate, so reading it earlier, even through postSettings,
     * throws.
     */
    lateinit var binding: SheetKanaCardSettingBinding

    /**
     * The disorder flag comes from the argument, not from the disorder switch.
     */
    fun postSettings(disorder: Boolean) {
        binding.switchDisorder.isChecked
        // postValue hands the value to observers later on the main thread, and if several posts
        // come close together only the latest is delivered.
        appViewModel.kanaQuickSettings.postValue(
            QuickVoiceSettings(
                autoPlay = binding.switchAutoPlay.isChecked,
                showRomaji = binding.switchRomaji.isChecked,
                showType = when (binding.groupType.checkedRadioButtonId) {
                    // For example, checking radio_hira gives showType 1, and with no button
                    // checked the id matches none and falls to DEFAULT_SHOW_TYPE.
                    R.id.radio_hira_kata -> 0
                    R.id.radio_hira -> 1
                    R.id.radio_kata -> 2
                    else -> DEFAULT_SHOW_TYPE
                },
                disorder = disorder
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetKanaCardSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            textAutoPlay.text = "循环播放"
            //初始化设置参数
            switchAutoPlay.isChecked = sp("shared_file_config_all").getBoolean("key_kana_quick_loop", false)
            // With nothing stored, romaji starts shown while looping and disorder start off.
            switchRomaji.isChecked = sp("shared_file_config_all").getBoolean("key_kana_quick_show_romaji", true)
            switchDisorder.isChecked = sp("shared_file_config_all").getBoolean("key_kana_quick_disorder", false)
            // Unknown stored ints fall back to both kana, matching DEFAULT_SHOW_TYPE 0.
            groupType.check(
                when (sp("shared_file_config_all").getInt("key_kana_quick_show_type", DEFAULT_SHOW_TYPE)) {
                    0 -> R.id.radio_hira_kata
                    1 -> R.id.radio_hira
                    2 -> R.id.radio_kata
                    else -> R.id.radio_hira_kata
                }
            )

            // The listeners are attached after the stored values are applied, so those first
            // assignments do not fire them.
            switchAutoPlay.setOnCheckedChangeListener(
                KanaSettingSwitchListener(
                    binding,
                    this@KanaQuickSettingSheet,
                    1
                )
            )
            switchRomaji.setOnCheckedChangeListener(
                SettingTranslateSwitchListener(
                    binding,
                    this@KanaQuickSettingSheet,
                    1
                )
            )
            switchDisorder.setOnCheckedChangeListener(
                SettingDisorderSwitchListener(
                    binding,
                    this@KanaQuickSettingSheet,
                    1
                )
            )
            groupType.setOnCheckedChangeListener(
                ShowTypeRadioListener(
                    binding,
                    this@KanaQuickSettingSheet,
                    1
                )
            )
        }
    }

    companion object {
        const val DEFAULT_SHOW_TYPE = 0
    }
}
