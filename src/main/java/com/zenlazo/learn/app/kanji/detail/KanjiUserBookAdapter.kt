/*
 * Binds each KanjiUserBook to a row: name, count with the 字 suffix, a collect checkbox, and a
 * default tag.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.info.CheckChangeHandler
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

class KanjiUserBookAdapter(data: MutableList<KanjiUserBook>, layoutResId: Int) :
    BaseQuickAdapter<KanjiUserBook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
        val data = item as KanjiUserBook

        holder.setText(R.id.text_name, data.name)
        holder.setText(R.id.text_completeNum, "${data.num}字")

        val checkBox: AppCompatCheckBox = holder.getView(R.id.checkbox)
        // The listener is attached before isChecked is set, so on a recycled holder setting the
        // state fires CheckChangeHandler for this item whenever the old state differs from
        // data.collect.
        checkBox.setOnCheckedChangeListener(CheckChangeHandler(data, 3))
        checkBox.isChecked = data.collect

        // setGone(true) hides the tag, so any def other than 1, such as 0 or 2, hides it.
        holder.setGone(R.id.text_defUserBookTag, data.def != 1)
    }
}
