package com.zenlazo.learn.app.exam.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import util.DWordFormatter

class PaperHistoryItemAdapter(
    list: MutableList<ExamPaperHistory>,
    layoutResId: Int
) : BaseQuickAdapter<ExamPaperHistory, BaseViewHolder>(list, layoutResId) {
    /**
     * This binding matches ExamPaperHistoryAdapter, so the layout needs the same subTitle, info
     * and score ids.
     */
    override fun convert(holder: BaseViewHolder, item: ExamPaperHistory) {
        holder.run {
            setText(R.id.subTitle, item.title)
            setText(R.id.info, item.subtitle)
            setText(R.id.score, DWordFormatter.format(item.score) + "分")
        }
    }
}
