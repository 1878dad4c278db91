/*
 * Uses the same dispatch-by-kind scheme as CollectCheckListener for other screens: kind 0 selects
 * or clears every row of a WordPatchAddFragment list and flips its label, kind 1 sets one
 * DUserBook's collect flag, and any other kind shows or hides titles in an
 * ExamQuestionTranslationFragment. The target's type must match the kind or the cast fails.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.widget.CompoundButton
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.exam.detail.ExamQuestionTranslationFragment
import com.zenlazo.learn.databinding.FragmentWordPatchAddBinding

class CollectCheckListener2(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {//选中全部
                (target as WordPatchAddFragment).apply {
                    val tx = if (isChecked) "取消" else "全选"
                    (binding!! as FragmentWordPatchAddBinding).chkAll.text = tx
                    listAdapter.data.forEach { search ->
                        search.selected = isChecked
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }

            1 -> {//收藏本勾选
                (target as DUserBook).collect = isChecked
            }

            else -> {
                (target as ExamQuestionTranslationFragment).apply {
                    // showTitle affects every row, hence the full refresh.
                    translationAdapter.showTitle = isChecked
                    translationAdapter.notifyDataSetChanged()
                }
            }

        }
    }

}
