/*
 * A bottom sheet with four switches for word list display options, whose starting states come from
 * shared preferences. saveSettings copies all four switch states into a WordListSettings and posts
 * it to appViewModel.wordListSettings. The binding must first be inflated in onCreate before
 * saveSettings is called.
 */
package com.zenlazo.learn.app.word.list.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SettingCheckedChangeListener
import com.zenlazo.learn.app.kana.card.SettingDisorderSwitchListener
import com.zenlazo.learn.app.segment.SettingSwitchListener
import com.zenlazo.learn.app.segment.SettingToggleListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import settings.WordListSettings

class WordListSettingSheet(context: Context) : BottomSheetDialog(context) {
    lateinit var binding: SheetWordListSettingBinding

    fun saveSettings(){
        // postValue can be called off the main thread; observers get the value later on the main
        // thread, and if it is posted twice in quick succession they get only the latest.
        appViewModel.wordListSettings.postValue(
            WordListSettings(
                binding.switchWord.isChecked,
                binding.switchInter.isChecked,
                binding.switchCollect.isChecked,
                binding.switchEasy.isChecked)
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetWordListSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            // Defaults when a key is absent: word on, inter off, collect on, easy on. Each checked
            // state is set before its listener is attached, so loading the saved values does not
            // fire a change.
            val spr = binding.sp("shared_file_config_all")
            switchWord.isChecked = spr.getBoolean("key_word_list_word",true)
            switchWord.setOnCheckedChangeListener(SettingDisorderSwitchListener(binding, this@WordListSettingSheet, 3))
            switchInter.isChecked = spr.getBoolean("key_word_list_show_inter",false)
            switchInter.setOnCheckedChangeListener(SettingSwitchListener(binding,this@WordListSettingSheet , 3))
            switchCollect.isChecked = spr.getBoolean("key_word_list_show_collect",true)
            switchCollect.setOnCheckedChangeListener(SettingToggleListener(binding, this@WordListSettingSheet, 4))
            switchEasy.isChecked = spr.getBoolean("key_word_list_show_easy",true)
            switchEasy.setOnCheckedChangeListener(SettingCheckedChangeListener(4, binding, this@WordListSettingSheet))
        }
    }
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
