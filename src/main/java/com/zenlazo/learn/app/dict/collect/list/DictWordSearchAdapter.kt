/*
 * Binds each DWordSearch row's word, inter and phAm text, plus a collect icon whose visibility and
 * selected state come from the item's flags.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import viewext.hide
import viewext.show

class DictWordSearchAdapter(data: MutableList<DWordSearch>?, layoutResId: Int) : BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_inter, item.inter)
        holder.setText(R.id.tv_mark, item.phAm)

        val ivCollect = holder.getView<ImageView>(R.id.iv_collect)
        // The icon is only shown for editable items, and its selected state mirrors the item's
        // selected flag.
        if (item.editable) ivCollect.show() else ivCollect.hide()
        ivCollect.isSelected = item.selected
    }
}
