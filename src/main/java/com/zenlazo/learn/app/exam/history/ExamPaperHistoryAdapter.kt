/*
 * Binds each ExamPaperHistory to one row of the layout passed in, which must contain text_title,
 * text_subtitle and text_score; this adapter backs the exam history list screen.
 */
package com.zenlazo.learn.app.exam.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import formatter.DWordFormatter

class ExamPaperHistoryAdapter(
    list: MutableList<ExamPaperHistory>,
    layoutResId: Int
) : BaseQuickAdapter<ExamPaperHistory, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: ExamPaperHistory) {
        holder.run {
            setText(R.id.text_title, item.title)
            setText(R.id.text_subtitle, item.subtitle)
            // The score goes through DWordFormatter and then gets the "分" suffix, so the view
            // shows the formatted number followed by that character.
            setText(R.id.text_score, DWordFormatter.format(item.score) + "分")
        }
    }

}
