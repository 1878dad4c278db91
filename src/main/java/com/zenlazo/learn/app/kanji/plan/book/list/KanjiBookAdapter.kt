/*
 * Binds each KanjiBook to one list row, using the user-book row layout unless another layout id is
 * passed. The starting list is copied into a mutable list for the base adapter.
 */
package com.zenlazo.learn.app.kanji.plan.book.list

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiBook

class KanjiBookAdapter(layout: List<KanjiBook> = emptyList(), @LayoutRes layoutResId: Int = R.layout.item_kanji_book_user) :
    BaseQuickAdapter<KanjiBook, BaseViewHolder>(layoutResId, layout.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: KanjiBook) {
        // Line breaks in the name become spaces, so the title reads as one run of text.
        holder.getView<TextView>(R.id.item_title).text = item.name.replace("\n", " ")
        holder.getView<TextView>(R.id.item_count).text = "${item.num}字"
        // The points marker shows only when points is positive.
        holder.setVisible(R.id.item_points, item.points > 0)
        holder.setVisible(R.id.item_selected, item.learning)
    }
}
