/*
 * Shows a bottom sheet with two switches for showing translation and kanji while reading. onCreate
 * inflates the layout, sets both switches from shared preferences and then attaches their
 * listeners. saveSettings reads the current switch states and posts them as a DisplaySettings to
 * the app-wide view model. saveSettings uses binding, so it must not run before onCreate has
 * assigned it.
 */
package com.zenlazo.learn.app.reading.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.segment.SettingSwitchListener
import com.zenlazo.learn.app.segment.SettingToggleListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import settings.DisplaySettings

class ReadingSettingSheet(context: Context) : BottomSheetDialog(context) {

    private lateinit var binding: SheetReadingSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetReadingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sharedPreferencesName = "shared_file_config_all"
        val keyShowTranslate = "key_reading_show_translate"
        // Both keys are read from the same preferences file, and a missing key yields true, so
        // both switches start on.
        val showTranslate = binding.sp(sharedPreferencesName).getBoolean(keyShowTranslate, true)
        binding.switchTranslate.isChecked = showTranslate

        val keyShowKanji = "key_reading_show_kanji"
        val showKanji = binding.sp(sharedPreferencesName).getBoolean(keyShowKanji, true)
        binding.switchKanji.isChecked = showKanji

        // 设置监听器以处理开关状态更改
        binding.switchKanji.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 2))
        // Listeners are attached only after the stored values are applied, so setting isChecked
        // while loading does not trigger them.
        binding.switchTranslate.setOnCheckedChangeListener(SettingToggleListener(binding, this, 3))
    }

    // 保存设置并发送到 DisplaySettings
    fun saveSettings() {
        // 读取开关的状态
        val showTranslate = binding.switchTranslate.isChecked
        val showKanji = binding.switchKanji.isChecked

        // 发送到 DisplaySettings
        val settings = DisplaySettings(showTranslate = showTranslate, showKanji = showKanji)
        // postValue hands the value to the main thread later, so this may be called from any
        // thread; if several posts land before delivery, observers see only the latest.
        appViewModel.readingSettings.postValue(settings)
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
