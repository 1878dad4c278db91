/*
 * Binds each ExamQuestionUserBook to a list row showing its name, its question count, a checkbox
 * that mirrors collect, and a tip that is visible only for the book whose def is 1.
 * setOnCheckPosition marks one entry as default and redraws the whole list, so convert
 * re-evaluates the tip on every row.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.login.ForgotOrCollectListener
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 试题本列表适配器
 */
class ExamQuestionBookAdapter(data: MutableList<ExamQuestionUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<ExamQuestionUserBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionUserBook) {
        with(item as ExamQuestionUserBook) {
            holder.setText(R.id.name, name)
            // The count gets the 题 suffix, so num 12 shows as "12题".
            holder.setText(R.id.wordNum, "$num" + "题")
            val toggle = holder.getView<AppCompatCheckBox>(R.id.toggle)
            toggle.setOnCheckedChangeListener(ForgotOrCollectListener(this, 1))//监听切换事件
            toggle.isChecked = collect//设置切换状态
            holder.setGone(R.id.tip, def != 1)
        }
    }

    /**
     * Makes the book at position the default one; the caller clears the others first.
     */
    fun setOnCheckPosition(position: Int) {
        data[position].def = 1
        // A full rebind lets convert recompute the tip of every row, not only the one at position.
        notifyDataSetChanged()
    }
}
