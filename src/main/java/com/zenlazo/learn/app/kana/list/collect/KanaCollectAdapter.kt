/*
 * Binds each Kana to a list row. The row text is hiragana, katakana and romaji joined by
 * full-width spaces, and the count text is hidden. One constructor uses the default layout with an
 * empty list; the other takes the data and layout.
 */
package com.zenlazo.learn.app.kana.list.collect

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana
import android.widget.ImageView

class KanaCollectAdapter: BaseQuickAdapter<Kana, BaseViewHolder> {
    constructor() : super(
        R.layout.item_wordbook_category_list_child,
        ArrayList()
    )

    constructor(data: MutableList<Kana>, layoutResIds: Int): super(
        layoutResIds,
        data
    )

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: Kana
    ) {
        holder.setText(R.id.text_prefix, item.hiragana + "　" + item.katakana + "　" + item.romaji)
        // The star shows as selected only when collect is exactly 1.
        holder.getView<ImageView>(R.id.image_star).isSelected = item.collect == 1
        holder.setGone(R.id.text_num, true)
    }
}
