/*
 * Binds each user book row: the name, the word count with a suffix, a checkbox tied to
 * CollectCheckListener2, and the image_def view, which is shown only when def is 1.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.collect.add.CollectCheckListener2
import com.zenlazo.learn.app.dict.common.DUserBook

class UserBookAdapter : BaseQuickAdapter<DUserBook, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(data: MutableList<DUserBook>?, layoutResId: Int) : super(layoutResId, data)
    override fun convert(holder: BaseViewHolder, item: DUserBook) {
        holder.apply {
            setText(R.id.text_book_name,item.name)
            setText(R.id.text_book_num,item.wordNum.toString() + "词")
            val cb = getView<AppCompatCheckBox>(R.id.check_box_book)
            // The listener is set before isChecked, so a bind that changes the box's state calls
            // the new item's listener.
            cb.setOnCheckedChangeListener(CollectCheckListener2(item, 1))
            cb.isChecked = item.collect
            setGone(R.id.image_def,item.def != 1)
        }
    }
}
