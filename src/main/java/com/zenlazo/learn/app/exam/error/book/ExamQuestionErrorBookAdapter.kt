/*
 * Binds each error book to a list row, showing its name and how many wrong questions it holds. The
 * row layout id is supplied by the caller.
 */
package com.zenlazo.learn.app.exam.error.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook

class ExamQuestionErrorBookAdapter(data: MutableList<ExamQuestionErrorBook>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionErrorBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionErrorBook) {
        holder.getView<TextView>(R.id.text_name).text = item.name
        // The count is followed by a fixed suffix, so a book with num 12 shows as 12个错题.
        holder.getView<TextView>(R.id.text_num).text = "${item.num}个错题"
    }
}
