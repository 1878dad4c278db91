/*
 * Binds each ExamPaper into an item_exam_paper row, showing its title and showing a star icon only
 * for papers worth points.
 */
package com.zenlazo.learn.app.exam.paper.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaper

class ExamPaperAdapter : BaseQuickAdapter<ExamPaper, BaseViewHolder>(R.layout.item_exam_paper) {
    override fun convert(holder: BaseViewHolder, item: ExamPaper) {
        with(holder) {
            setText(R.id.tvTitle, item.title)
            // Zero or negative points hide the star.
            setGone(R.id.ivStar, item.points <= 0)
        }
    }
}
