package com.zenlazo.learn.app.exam.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.login.BookCollectListener
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook

/**
 * 试题本列表适配器
 */
class ExamQuestionBookAdapter(data: MutableList<Any>?, layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item in this adapter must be an ExamQuestionUserBook, or the cast throws.
        with(item as ExamQuestionUserBook) {
            holder.setText(R.id.name, name)
            holder.setText(R.id.wordNum, "$num" + "题")
            val toggle = holder.getView<AppCompatCheckBox>(R.id.toggle)
            // The listener is set before isChecked so the recycled view's listener refers to this
            // item when the state is applied.
            toggle.setOnCheckedChangeListener(BookCollectListener(this, 1))//监听切换事件
            toggle.isChecked = collect//设置切换状态
            // The tip is shown only for the book whose def equals 1.
            holder.setGone(R.id.tip, def != 1)
        }
    }
}
