/*
 * Binds each GrammarUserBook to one list row, showing its name, its grammarNum followed by 词, and
 * a default label.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarUserBookAdapter : BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(R.layout.item_grammar_book_set) {

    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        holder.getView<TextView>(R.id.item_book_set_name).text = item.name
        holder.getView<TextView>(R.id.item_book_set_progress).text = "${item.grammarNum}词"
        // The label shows only when def is exactly 1; any other value, such as 0 or 2, hides it.
        holder.setGone(R.id.item_book_set_default_label, item.def != 1)
    }
}
