/*
 * Binds each GrammarBook to an item_grammar_book row: its name, its grammar count with a 条 suffix,
 * a point tag shown only when points are above zero, and a learning badge driven by the flag the
 * fragment sets.
 */
package com.zenlazo.learn.app.grammar.plan.book.list

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarBook

class GrammarBookListAdapter(data: MutableList<GrammarBook>, @LayoutRes layoutResId: Int): BaseQuickAdapter<GrammarBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GrammarBook) {
        // Line breaks in the name become spaces so it shows on one line.
        holder.getView<TextView>(R.id.name).text = item.name.replace("\n", " ")
        holder.getView<TextView>(R.id.number).text = "${item.grammarNum}条"
        holder.setVisible(R.id.pointTag, item.points > 0)
        holder.setVisible(R.id.learning, item.learning)
    }

}
