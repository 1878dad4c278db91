/*
 * Binds each DWordSearch to a note row by filling four text views from word, inter, note and phAm;
 * the iv_sign image is shown only when the item is editable.
 */
package com.zenlazo.learn.app.dict.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import views.ViewUtils

/**
 * 单词列表适配器
 */
class DictWordNoteAdapter : BaseQuickAdapter<DWordSearch, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(data: MutableList<DWordSearch>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_context, item.inter)
        holder.setText(R.id.tv_memory_note, item.note)
        holder.setText(R.id.text_header, item.phAm)

        // iv_sign is the delete control that DictWordNoteChildClickListener handles, and its
        // visibility follows the editable flag that the view model copies onto each item.
        val clear = holder.getView<ImageView>(R.id.iv_sign)
        if (item.editable) ViewUtils.show(clear) else ViewUtils.hide(clear)
    }
}
