package com.zenlazo.learn.app.kanji.plan.book.category

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond

/**
 * Binds each KanjiBookCategorySecond to a row layout, which must contain tv_title, tv_number and
 * tv_subtitle.
 */
class KanjiBookCategorySecondAdapter(list: List<KanjiBookCategorySecond>, layoutRes: Int) :
    BaseQuickAdapter<KanjiBookCategorySecond, BaseViewHolder>(layoutRes, list.toMutableList()) {

    /**
     * Each row's name, num and desc each fill one text view.
     */
    override fun convert(holder: BaseViewHolder, item: KanjiBookCategorySecond) {
        holder.getView<TextView>(R.id.textName).text = item.name
        holder.getView<TextView>(R.id.textWordNum).text = item.num
        holder.getView<TextView>(R.id.textDesc).text = item.desc
    }
}
