/*
 * Routes a switch toggle by kind. Kinds 0 (segment), 2 (lyrics), 3 (reading) and 4 (word list)
 * store isChecked under their own key and call the owner sheet's saveSettings or postSettings.
 * Kind 1 stores the loop flag through the SwitchCompat's sp() and sets loopEnabled on the
 * WordQuickVoiceFragment owner. Any other kind updates bit 128 in a shared IntRef through
 * updateFlags. owner is typed as View.OnCreateContextMenuListener, which both Fragment and Dialog
 * implement, so one field can hold either owner before the per-kind cast.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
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
 * [target] 为对应设置页的 ViewBinding、开关控件，或复习类型标记位的 IntRef。
 * [owner] 为对应的设置面板或页面。
 * [kind] 用于区分事件来自哪个页面。
 */
class SettingToggleListener(
    private val target: Any,
    private val owner: View.OnCreateContextMenuListener,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // These kind numbers differ from SettingSwitchListener's: here 1 is the quick voice
        // fragment and 2 is lyrics.
        when (kind) {
            0 -> {
                // 分词页面：显示词性开关
                val segmentBinding = target as SheetSegmentSettingBinding
                val segmentSheet = owner as SegmentSettingSheet
                segmentBinding.sp().putBoolean(
                    "key_segment_show_pos",
                    isChecked
                )
                segmentSheet.saveSettings()
            }
            1 -> {
                // 快速听写：循环开关
                val voiceSwitchQuick = target as SwitchCompat
                val quickFragment = owner as WordQuickVoiceFragment
                // This branch reads preferences through the switch itself rather than a binding.
                // It updates the fragment field directly instead of calling a save method.
                voiceSwitchQuick.sp().putBoolean(
                    "key_word_quick_loop",
                    isChecked
                )
                quickFragment.loopEnabled = isChecked
            }
            2 -> {
                // 歌词页面：显示翻译开关
                val lyricsBinding = target as SheetLyricsSettingBinding
                val lyricsSheet = owner as LyricsSettingSheet
                lyricsBinding.sp().putBoolean(
                    "key_lyrics_show_translate",
                    isChecked
                )
                lyricsSheet.postSettings()
            }
            3 -> {
                // 阅读页面：显示翻译开关
                val readingBinding = target as SheetReadingSettingBinding
                val readingSheet = owner as ReadingSettingSheet
                readingBinding.sp().putBoolean(
                    "key_reading_show_translate",
                    isChecked
                )
                readingSheet.saveSettings()
            }
            4 -> {
                // 词表页面：显示收藏开关
                val wordListBinding = target as SheetWordListSettingBinding
                val wordListSheet = owner as WordListSettingSheet
                wordListBinding.sp().putBoolean(
                    "key_word_list_show_collect",
                    isChecked
                )
                wordListSheet.saveSettings()
            }
            else -> {
                // 单词复习类型：切换标记位 128
                val reviewFlagsRef = target as Ref.IntRef
                // Values outside 0 to 4, including negatives, reach this branch. Bit 128 does not
                // overlap SettingSwitchListener's bit 64, so both can live in one flags value: 64
                // plus 128 is 192. With the switch off, the call passes (192, 128, false) to
                // updateFlags.
                val reviewSheet = owner as WordReviewTypeSettingSheet
                // 先根据当前状态计算新的标记位
                reviewFlagsRef.element = reviewSheet.updateFlags(
                    reviewFlagsRef.element,
                    128,
                    isChecked
                )
            }
        }
    }
}
