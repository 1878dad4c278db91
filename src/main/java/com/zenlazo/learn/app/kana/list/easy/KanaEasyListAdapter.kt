/*
 * Binds each Kana row of the easy list: one text line joins hiragana, katakana and romaji with
 * full-width spaces, and two image views show the collect state and a fixed red easy marker.
 */
package com.zenlazo.learn.app.kana.list.easy

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaEasyListAdapter : BaseQuickAdapter<Kana, BaseViewHolder>{
    constructor() : super(0, null)
    constructor(data: MutableList<Kana>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(
            R.id.kana_text,
            "${item.hiragana}　${item.katakana}　${item.romaji}"
        )

        // Selected only when collect is exactly 1, and any other value clears it, so a reused row
        // never keeps a stale state.
        holder.getView<ImageView>(R.id.collect_check).isSelected = item.collect == 1
        //列表项已是熟知状态
        holder.getView<ImageView>(R.id.remove_check).setImageResource(R.drawable.ic_kana_easy_red)

    }


}
