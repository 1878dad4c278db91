/*
 * Binds each KanjiSearch to a list row: kanji, formatted reading and note as text, and an edit
 * icon whose clicks KanjiNoteItemChildClickListener handles.
 */
package com.zenlazo.learn.app.kanji.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import views.ViewUtils

class KanjiNoteAdapter : BaseQuickAdapter<KanjiSearch, BaseViewHolder> {

    constructor() : super(0, null)

    constructor(data: MutableList<KanjiSearch>?, layoutResId: Int) :
            super(layoutResId, data) {

    }

    override fun convert(holder: BaseViewHolder, item: KanjiSearch) {
        holder.setText(R.id.txtKanji, item.kanji)
        holder.setText(R.id.txtReading, KakaJpUtils.formatReading(item.reading))
        val imageEdit = holder.getView<ImageView>(R.id.imageEdit)
        // Both branches are set because recycled rows keep the previous item's visibility; the
        // flag is copied from the view model at load time.
        if (item.editable) {
            ViewUtils.show(imageEdit)
        } else {
            ViewUtils.hide(imageEdit)
        }
        holder.setText(R.id.txtNote, item.note)
    }
}
