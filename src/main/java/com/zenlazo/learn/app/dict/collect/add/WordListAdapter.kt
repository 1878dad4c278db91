/*
 * Binds dictionary search results into rows for batch collecting. A result with a non-empty
 * objectId shows its word, reading and meaning plus a checkbox, while one without it shows a
 * not-recorded message and no checkbox. Toggling a box writes the item's selected flag through
 * CollectCheckListener kind 0, then calls onItemCheckedChange so the screen can react.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView
import com.zenlazo.learn.app.dict.common.DWordSearch
import viewext.hide
import viewext.show

/**
 * 批量收藏Adapter
 */

class WordListAdapter : BaseQuickAdapter<DWordSearch, BaseViewHolder> {
    constructor() : super(0)
    constructor(data: MutableList<DWordSearch>?, itemLayoutId: Int) : super(itemLayoutId, data)

    /** Called with the row's item, position and new checked state after a row's box is toggled. */
    var onItemCheckedChange: ((DWordSearch, Int, Boolean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        val mWordView = holder.getView<KanaView>(R.id.word_view)
        val tv2 = holder.getView<TextView>(R.id.tv_ph)
        val tv3 = holder.getView<TextView>(R.id.tv_hidden)
        val tv4 = holder.getView<TextView>(R.id.tv_inter)
        val check = holder.getView<AppCompatCheckBox>(R.id.chk_collect)
        if (!TextUtils.isEmpty(item.objectId)) {
            mWordView.setData(item.word, item.word)
            tv2.text = item.phAm
            tv4.text = item.inter
            check.show()
            // The listener is replaced before isChecked is set, so on a recycled row the previous
            // item's listener is not fired with this item's state; the new one may fire, writing
            // the same value back and calling onItemCheckedChange.
            check.setOnCheckedChangeListener { button, isChecked ->
                CollectCheckListener(item, 0).onCheckedChanged(button, isChecked)
                onItemCheckedChange?.invoke(item, holder.layoutPosition, isChecked)
            }
            check.isChecked = item.selected
        } else {
            mWordView.setData(item.word, item.word)
            tv2.text = ""
            tv3.text = ""
            tv4.text = "暂未收录该词"
            check.hide()
        }
    }
}
