/*
 * Bottom sheet with three switches that control whether listening shows the source text, the
 * translation and kanji. When the sheet is created, each switch state is loaded from shared
 * preferences and each switch gets a change listener. publishSettings posts all three current
 * states together to the app view model's settings.
 */
package com.zenlazo.learn.app.listening.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SettingCheckedChangeListener
import com.zenlazo.learn.app.kana.card.KanaSettingSwitchListener
import com.zenlazo.learn.app.kana.card.SettingTranslateSwitchListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import model.ListeningSettings

/**
 * 设置底部表单
 */
class ListeningSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Set in onCreate, so calling publishSettings before the sheet is created throws because the
     * binding is still uninitialized.
     */
    lateinit var binding: SheetListeningSettingBinding

    fun publishSettings() {
        // postValue hands the value to observers asynchronously on the main thread; the arguments
        // go in the order source, translate, kanji.
        appViewModel.settings.postValue(
            ListeningSettings(
                binding.switchSource.isChecked,
                binding.switchTranslate.isChecked,
                binding.switchKanji.isChecked
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SheetListeningSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            // Each switch defaults to on when no value has been stored yet.
            switchSource.isChecked = sp("shared_file_config_all").getBoolean("key_listening_show_source", true)
            switchTranslate.isChecked = sp("shared_file_config_all").getBoolean("key_listening_show_translate", true)
            switchKanji.isChecked = sp("shared_file_config_all").getBoolean("key_listening_show_kanji", true)

            // 开关监听
            switchSource.setOnCheckedChangeListener(SettingCheckedChangeListener(2,this,this@ListeningSettingSheet))
            switchKanji.setOnCheckedChangeListener(KanaSettingSwitchListener(this,this@ListeningSettingSheet, 3))
            switchTranslate.setOnCheckedChangeListener(SettingTranslateSwitchListener(this,this@ListeningSettingSheet, 3))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0x00
    }

}
