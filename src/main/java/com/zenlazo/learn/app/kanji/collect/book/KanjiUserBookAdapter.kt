/*
 * Binds each KanjiUserBook to a list row, showing its name, its count with a suffix, a tag only
 * when def is 1, and an edit icon that follows the editable flag.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class KanjiUserBookAdapter: BaseQuickAdapter<KanjiUserBook, BaseViewHolder>{

    /**
     * convert reads this flag each time a row is bound, so rows already on screen only change
     * after the adapter rebinds them.
     */
    var editable = false

    constructor(): super(0, null)

    constructor(list: MutableList<KanjiUserBook>?, layoutResId: Int): super(layoutResId, list)

    override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
        holder.getView<TextView>(R.id.tvUserBookListItemName).text = item.name
        holder.getView<TextView>(R.id.tvUserBookListItemNum).text = item.num.toString() + "字"

        // setVisible keeps the tag's space when hidden, while setGone below removes the view from
        // layout.
        holder.setVisible(R.id.tvKanjiUserBookItemDefTag, item.def == 1)
        holder.setText(R.id.tvKanjiUserBookItemDefTag, "默认")

        holder.setGone(R.id.ivUserBookListItemEdit, !editable)

        // The search icon is hidden on every row, whatever the item.
        holder.setGone(R.id.ivUserBookListItemSearch, true)
    }
}
