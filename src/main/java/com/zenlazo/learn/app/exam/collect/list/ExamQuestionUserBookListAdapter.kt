/*
 * Binds each ExamQuestionSearch to a row of item_exam_question_main: the content text goes through
 * CacheDirs.highlightText, the source is set as plain text, and a select icon is shown only for
 * editable items.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import util.CacheDirs
import viewext.hide
import viewext.show

class ExamQuestionUserBookListAdapter : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(R.layout.item_exam_question_main) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        val content = holder.getView<TextView>(R.id.content)
        CacheDirs.highlightText(
            content,
            item.content,
            4
        )
        holder.setText(R.id.source, item.source)
        val select = holder.getView<ImageView>(R.id.select)
        if (item.editable) {
            select.show()
        } else {
            select.hide()
        }
        // This is set even when the icon is hidden, so a reused holder never keeps the previous
        // item's state.
        select.isSelected = item.selected
    }

}
