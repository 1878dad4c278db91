/*
 * Binds each GrammarUserBook into a list row: its name as title, its grammarNum with a 条 suffix, a
 * 默认 badge visible only when def equals 1, and an edit icon shown only while showEdit is true. The
 * set-default label is hidden on every row.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarUserBookAdapter : BaseQuickAdapter<GrammarUserBook, BaseViewHolder> {

    /**
     * Read inside convert at bind time, so a change only shows on rows after the adapter rebinds
     * them.
     */
    var showEdit = false

    constructor() : super(0, null)

    constructor(data: MutableList<GrammarUserBook>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        val grammarUserBook = item
        holder.apply {
            getView<TextView>(R.id.tvBookTitle).text = grammarUserBook.name
            getView<TextView>(R.id.tvBookNumber).text = "${grammarUserBook.grammarNum}条"
            setVisible(R.id.tvDefBook, grammarUserBook.def == 1)
            setText(R.id.tvDefBook, "默认")
            setGone(R.id.ivItemEdit, !showEdit)
            setGone(R.id.tvSetDefault, true)
        }
    }
}
