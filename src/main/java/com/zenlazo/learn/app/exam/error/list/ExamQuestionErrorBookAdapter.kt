/*
 * Binds each error-book question to a row: highlighted content text, a source line with the error
 * count, and a delete icon. The icon's visibility follows the item's editable flag, which the view
 * model sets from its edit mode when a page loads.
 */
package com.zenlazo.learn.app.exam.error.list

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import util.CacheDirs
import views.ViewUtils

class ExamQuestionErrorBookAdapter : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder> {
    // Not meant to be called; always throws.
    constructor() : super(0, null) {
        throw NullPointerException()
    }
    constructor(data : MutableList<ExamQuestionSearch>?, layoutResId : Int) : super(layoutResId, data)
    

    override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
        CacheDirs.highlightText(holder.getView<TextView>(R.id.tv_content), item.content, 4)
        // For example, source "Math" with errorTimes 3 shows "Math  错3次", with two spaces before
        // the count.
        holder.setText(
            R.id.tv_source,
            item.source + "  错" + item.errorTimes + "次"
        )
        val ivDelete: ImageView = holder.getView(R.id.iv_delete)
        // The image is set on every bind, so a recycled holder always shows this icon whatever it
        // held before.
        ivDelete.setImageResource(com.zenlazo.learn.R.drawable.common_ic_delete_16pt)
        // Visibility is set in both branches because holders are recycled, so an earlier item's
        // state would otherwise persist.
        if (item.editable) {
            
            ViewUtils.show(ivDelete)
        } else {
            
            
            ViewUtils.hide(ivDelete)
        }
    }
}
