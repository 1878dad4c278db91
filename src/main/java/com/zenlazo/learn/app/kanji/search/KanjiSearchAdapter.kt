/*
 * Fills each search result row with the kanji, its reading formatted by KakaJpUtils, and an edit
 * icon that is shown only for editable entries and whose selected state follows the item.
 */
package com.zenlazo.learn.app.kanji.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import viewext.hide
import viewext.show

class KanjiSearchAdapter(
    data: MutableList<KanjiSearch>?,
    layoutResId: Int
) : BaseQuickAdapter<KanjiSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
        holder.setText(R.id.tvKanji, item.kanji)
        holder.setText(R.id.tvText, KakaJpUtils.formatReading(item.reading))
        val imageEdit = holder.getView<ImageView>(R.id.imageEdit)
        if (item.editable) {
            imageEdit.show()
        } else {
            imageEdit.hide()
        }
        // The selected flag is written on every bind, visible or not, so a recycled row never
        // keeps the previous item's state.
        imageEdit.isSelected = item.selected
    }

}
