/*
 * Binds each DWordSearch to a row that shows its word, inter and phAm, plus a checkbox whose
 * changes are written back to the item's selected flag.
 */
package com.zenlazo.learn.app.reading.word

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch

class WordListAdapter(data: MutableList<DWordSearch>?, layoutResId: Int) :BaseQuickAdapter<DWordSearch, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_mean_cn, item.inter)
        holder.setText(R.id.tv_kana, item.phAm)

        val check = holder.getView<AppCompatCheckBox>(R.id.check_box)
        // The new listener is attached before isChecked is set. This way, on a recycled row, the
        // previous item's listener never receives this item's checked state.
        check.setOnCheckedChangeListener(ItemCheckedListener(item, 0))
        check.isChecked = item.selected
    }

}
