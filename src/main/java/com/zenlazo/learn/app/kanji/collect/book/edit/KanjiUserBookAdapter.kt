/*
 * Binds each KanjiUserBook to a list row, showing its name and its count, and marks the default
 * book.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class KanjiUserBookAdapter(data: MutableList<KanjiUserBook>? = null,layoutId: Int = R.layout.item_kanji_collect_book_edit) :
    BaseQuickAdapter<KanjiUserBook, BaseViewHolder>(layoutId,data) {
    override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
        holder.getView<TextView>(R.id.text_name).text = item.name
        holder.getView<TextView>(R.id.text_num).text = "${item.num}字"
        // The default marker shows only when def equals 1. Any other value, such as 0, sets it to
        // GONE, so it takes no space.
        holder.setGone(R.id.img_default, !(item.def == 1))
    }
}
