/*
 * Binds each user grammar book row with its name, its grammar count plus a unit suffix, a collect
 * checkbox and a default marker.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.collect.add.CollectCheckListener
import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class GrammarBookAdapter(data: MutableList<GrammarUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
        holder.setText(R.id.bookName, item.name)
        holder.setText(R.id.countNumber, item.grammarNum.toString() + "条")

        val cbCollect = holder.getView<AppCompatCheckBox>(R.id.cb_collect)
        // A new listener is set on every bind, so a recycled row's checkbox reports changes for
        // the item now shown.
        cbCollect.setOnCheckedChangeListener(CollectCheckListener(item, 2))
        cbCollect.isChecked = item.collect

        // The default marker shows only when def is exactly 1.
        holder.setGone(R.id.ll_default, item.def != 1)
    }

}
