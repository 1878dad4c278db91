/*
 * Turns a checked radio button into a stored kanji mark type, then tells the owning sheet to apply
 * it. With kind 0, binding and sheet must be the segment settings pair; the value goes under
 * key_segment_kanji_mark_type and saveSettings runs. Every other kind expects the lyrics pair; the
 * value goes under key_lyrics_kanji_mark_type and postSettings runs. A binding or sheet that does
 * not match the kind makes the casts throw ClassCastException.
 */
package com.zenlazo.learn.app.segment

import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding

/**
 * 汉字标记方式单选回调分发
 *
 * [binding] 为当前页面对应的 ViewBinding。
 * [sheet] 为对应的 BottomSheetDialog。
 * [kind] 用于区分不同页面使用的不同配置键。
 */
class KanjiMarkRadioListener(
    private val binding: ViewBinding,
    private val sheet: BottomSheetDialog,
    private val kind: Int
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Stores the chosen mark style as an int: radio_kata is 1, radio_romaji is 2, and any other
     * checked id, including -1 from a cleared group, is 0.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                // These casts throw if the caller paired kind 0 with another sheet's binding or
                // dialog.
                val segmentBinding = binding as SheetSegmentSettingBinding
                val segmentSheet = sheet as SegmentSettingSheet
                val value = when (checkedId) {
                    R.id.radio_kata -> 1
                    R.id.radio_romaji -> 2
                    else -> 0
                }
                segmentBinding.sp().putInt(
                    "key_segment_kanji_mark_type",
                    value
                )
                segmentSheet.saveSettings()
            }
            else -> {
                // Any kind other than 0, not just 1, lands here and requires the lyrics binding
                // and sheet.
                val lyricsBinding = binding as SheetLyricsSettingBinding
                val lyricsSheet = sheet as LyricsSettingSheet
                val value = when (checkedId) {
                    R.id.radio_kata -> 1
                    R.id.radio_romaji -> 2
                    else -> 0
                }
                lyricsBinding.sp().putInt(
                    "key_lyrics_kanji_mark_type",
                    value
                )
                lyricsSheet.postSettings()
            }
        }
    }

}
