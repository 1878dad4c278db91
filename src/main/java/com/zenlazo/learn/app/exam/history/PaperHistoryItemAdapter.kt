/*
 * Binds an ExamPaperHistory to a row the same way ExamPaperHistoryAdapter does: title, subtitle,
 * and the DWordFormatter score followed by "分", on any layout that has those three ids.
 */
package com.zenlazo.learn.app.exam.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import formatter.DWordFormatter

class PaperHistoryItemAdapter(
    list: MutableList<ExamPaperHistory>,
    layoutResId: Int
) : BaseQuickAdapter<ExamPaperHistory, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: ExamPaperHistory) {
        holder.run {
            setText(R.id.text_title, item.title)
            setText(R.id.text_subtitle, item.subtitle)
            setText(R.id.text_score, DWordFormatter.format(item.score) + "分")
        }
    }
}
