/*
 * One checkbox listener shared by several screens, with its behavior chosen by kind. this1 and
 * this2 are cast to the pair of types that kind expects. kind 0 records a subject's selection and
 * refreshes the paper totals. Kinds 1 to 4 store the checked state under a fixed preference key
 * and then tell their settings sheet. Any other kind updates the 256 flag in an IntRef. A caller
 * that passes the wrong pair for its kind gets a ClassCastException.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.widget.CompoundButton
import callback.SubjectCheckCallback
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import kotlin.jvm.internal.Ref

class SettingCheckedChangeListener(val kind: Int, val this1: Any, val this2: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        when (kind) {
            0 -> {
                val paperSubjectTest = this1 as ExamPaperSubjectTest
                val checkCallback = this2 as SubjectCheckCallback
                LogUtil.log("subject test check $checked")
                // The subject's flag is set before updateTotals, so the recomputed totals include
                // this change. Totals are refreshed only when the fragment already has a paper.
                paperSubjectTest.selected = checked
                // Requires the callback's fragment to be an ExamPaperSubjectTestFragment.
                val fragment = checkCallback.fragment as ExamPaperSubjectTestFragment
                fragment.paper?.let {
                    fragment.updateTotals(it.items)
                }
            }
            1 -> {
                val binding = this1 as SheetSegmentSettingBinding
                val settingSheet = this2 as SegmentSettingSheet
                // The preference is written before saveSettings runs. Kinds 2, 3 and 4 follow the
                // same order with publishSettings, postSettings and saveSettings.
                binding.sp().putBoolean("key_segment_show_segment", checked)
                settingSheet.saveSettings()
            }
            2 -> {
                val binding = this1 as SheetListeningSettingBinding
                val settingSheet = this2 as ListeningSettingSheet
                binding.sp().putBoolean("key_listening_show_source", checked)
                settingSheet.publishSettings()
            }
            3 -> {
                val binding = this1 as SheetLyricsSettingBinding
                val settingSheet = this2 as LyricsSettingSheet
                binding.sp().putBoolean("key_lyrics_show_segment", checked)
                settingSheet.postSettings()
            }
            4 -> {
                val binding = this1 as SheetWordListSettingBinding
                val settingSheet = this2 as WordListSettingSheet
                binding.sp().putBoolean("key_word_list_show_easy", checked)
                settingSheet.saveSettings()
            }
            else -> {
                val review = this1 as Ref.IntRef
                val settingSheet = this2 as WordReviewTypeSettingSheet
                // The result is stored back into the shared IntRef, so whoever created it sees the
                // new flags. updateFlags gets the old value, 256 and the checked state.
                review.element = settingSheet.updateFlags(review.element, 256, checked)
            }
        }
    }
}
