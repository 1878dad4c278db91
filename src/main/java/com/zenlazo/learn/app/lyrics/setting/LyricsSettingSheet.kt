/*
 * Shows the lyrics display options in a bottom sheet: four switches and a radio group for the
 * kanji mark style. onCreate inflates the binding, fills each control from the stored config
 * preferences, and only then attaches a listener to each control. postSettings reads the controls'
 * current state into one LyricsSettingState and posts it to the shared appViewModel. Because
 * binding is set in onCreate, postSettings must not be called before the dialog has been created.
 */
package com.zenlazo.learn.app.lyrics.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.exam.paper.subject.SettingCheckedChangeListener
import com.zenlazo.learn.app.kana.card.SettingDisorderSwitchListener
import com.zenlazo.learn.app.segment.KanjiMarkRadioListener
import com.zenlazo.learn.app.segment.SettingSwitchListener
import com.zenlazo.learn.app.segment.SettingToggleListener
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import state.LyricsSettingState

class LyricsSettingSheet(context: Context) : BottomSheetDialog(context) {
    companion object {
        /**
         * Mark code shared by both directions of the mapping: an unknown stored code selects the
         * hiragana button, and the hiragana button posts this code.
         */
        const val DEFAULT_KANJI_MARK = 0
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SheetLyricsSettingBinding

    /**
     * Maps the checked radio button to a kanji mark code: katakana is 1, romaji is 2, anything
     * else (including the hiragana button or no selection) falls back to DEFAULT_KANJI_MARK.
     */
    fun postSettings() {
        val mark = when (binding.groupType.checkedRadioButtonId) {
            R.id.radio_kata -> 1
            R.id.radio_romaji -> 2
            else -> DEFAULT_KANJI_MARK
        }
        // Every field is read from the controls at the moment of the call, so the posted state
        // always reflects the whole sheet, not just the control that changed.
        appViewModel.lyricsSetting.postValue(
            LyricsSettingState(
                kanjiMarkType = mark,
                showSource = binding.switchSource.isChecked,
                showTranslate = binding.switchTranslate.isChecked,
                showKanji = binding.switchKanji.isChecked,
                showSegment = binding.switchSegment.isChecked
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any control below is
        // touched.
        binding = SheetLyricsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init values from sharedPref
        binding.switchSource.isChecked = binding.sp("shared_file_config_all").getBoolean("key_lyrics_show_source", true)
        // Each switch defaults to on when its key has never been stored.
        binding.switchTranslate.isChecked = binding.sp("shared_file_config_all").getBoolean("key_lyrics_show_translate", true)
        binding.switchKanji.isChecked = binding.sp("shared_file_config_all").getBoolean("key_lyrics_show_kanji", true)
        binding.switchSegment.isChecked = binding.sp("shared_file_config_all").getBoolean("key_lyrics_show_segment", true)
        // Stored mark codes other than 1 or 2 select the hiragana button, which matches the
        // fallback used in postSettings.
        binding.groupType.check(when (binding.sp("shared_file_config_all").getInt("key_lyrics_kanji_mark_type", DEFAULT_KANJI_MARK)) {
            1 -> R.id.radio_kata
            2 -> R.id.radio_romaji
            else -> R.id.radio_hira
        })

        // listeners
        binding.switchSource.setOnCheckedChangeListener(SettingDisorderSwitchListener(binding, this, 2))
        binding.switchKanji.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 1))
        binding.switchTranslate.setOnCheckedChangeListener(SettingToggleListener(binding, this, 2))
        binding.switchSegment.setOnCheckedChangeListener(SettingCheckedChangeListener(3, binding, this))
        binding.groupType.setOnCheckedChangeListener(KanjiMarkRadioListener(binding, this, 1))
    }
}
