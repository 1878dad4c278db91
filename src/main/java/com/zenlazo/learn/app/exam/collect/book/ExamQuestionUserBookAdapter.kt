/*
 * List adapter that binds each book's name, question count and default label into a row; the data
 * and layout id come through the second constructor.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

class ExamQuestionUserBookAdapter : BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder> {

    constructor() : super(0, null)

    constructor(items: MutableList<ExamQuestionUserBook>?, layoutResId: Int) : super(layoutResId, items)

    override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
        holder.getView<TextView>(R.id.text_name).text = item.name
        // The count is followed by the Chinese word for questions, e.g. 5 becomes "5个题目".
        holder.getView<TextView>(R.id.text_num).text = "${item.num}个题目"
        // 默认
        holder.setGone(R.id.text_def, item.def != 1)
    }

}
