/*
 * Routes a switch toggle to the preference and settings sheet picked by kind. Kinds 0 (segment), 1
 * (lyrics), 2 (reading) and 3 (word list) each store isChecked under their own key, then call
 * saveSettings, or postSettings for lyrics, on the sheet. Any other kind treats target as an
 * IntRef of review-type flags and replaces its value with the result of updateFlags for bit 64.
 * target and sheet must match the types the kind expects, or the casts throw ClassCastException.
 */
package com.zenlazo.learn.app.segment

import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import kotlin.jvm.internal.Ref

/**
 * 开关回调分发，根据 kind 区分不同设置项。
 *
 * [target] 为对应设置页的 ViewBinding，或复习类型标记位的 IntRef。
 * [sheet] 为对应的 BottomSheetDialog。
 * [kind] 用于区分事件来自哪个页面。
 */
class SettingSwitchListener(
    private val target: Any,
    private val sheet: BottomSheetDialog,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Every value above 3, and every negative one, falls into the flag branch, not only 4.
        when (kind) {
            0 -> {
                // 分词页面：显示汉字开关
                val segmentBinding = target as SheetSegmentSettingBinding
                val segmentSheet = sheet as SegmentSettingSheet
                // The preferences come from the binding's sp(), and the key is chosen by kind
                // alone, never by which switch fired.
                segmentBinding.sp().putBoolean(
                    "key_segment_show_kanji",
                    isChecked
                )
                segmentSheet.saveSettings()
            }
            1 -> {
                // 歌词页面：显示汉字开关
                val lyricsBinding = target as SheetLyricsSettingBinding
                val lyricsSheet = sheet as LyricsSettingSheet
                // The lyrics sheet is notified through postSettings, unlike the other sheets'
                // saveSettings.
                lyricsBinding.sp().putBoolean(
                    "key_lyrics_show_kanji",
                    isChecked
                )
                lyricsSheet.postSettings()
            }
            2 -> {
                // 阅读页面：显示汉字开关
                val readingBinding = target as SheetReadingSettingBinding
                val readingSheet = sheet as ReadingSettingSheet
                readingBinding.sp().putBoolean(
                    "key_reading_show_kanji",
                    isChecked
                )
                readingSheet.saveSettings()
            }
            3 -> {
                // 词表页面的显示开关
                val wordListBinding = target as SheetWordListSettingBinding
                val wordListSheet = sheet as WordListSettingSheet
                wordListBinding.sp().putBoolean(
                    "key_word_list_show_inter",
                    isChecked
                )
                wordListSheet.saveSettings()
            }
            else -> {
                // 单词复习类型：切换标记位 64
                val reviewFlagsRef = target as Ref.IntRef
                // The flags live in the caller's IntRef, so the caller sees each update without a
                // return value. For example, flags 3 with the switch on pass (3, 64, true) to
                // updateFlags, and its result overwrites element.
                val reviewSheet = sheet as WordReviewTypeSettingSheet
                // 先根据当前状态计算新的标记位
                reviewFlagsRef.element = reviewSheet.updateFlags(
                    reviewFlagsRef.element,
                    64,
                    isChecked
                )
            }
        }
    }
}
