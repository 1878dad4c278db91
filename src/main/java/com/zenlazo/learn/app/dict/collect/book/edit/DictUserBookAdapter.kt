/*
 * Binds each collection book to a list row showing its name, its word count followed by 词, and a
 * marker only on the default book.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook

class DictUserBookAdapter(data: MutableList<DUserBook>?, layoutResId: Int) :
    BaseQuickAdapter<DUserBook,BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_list_desc).text = item.wordNum.toString()+"词"
        // setGone hides iv_now whenever def is anything but 1, for example 0.
        holder.setGone(R.id.iv_now, item.def!=1)

    }

}
