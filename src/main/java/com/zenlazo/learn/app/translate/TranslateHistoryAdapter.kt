/*
 * Binds each Translate in the history list to a row, showing source and translated text with fixed
 * prefixes.
 */
package com.zenlazo.learn.app.translate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class TranslateHistoryAdapter : BaseQuickAdapter<Translate, BaseViewHolder> {

    /**
     * The no-argument form passes layout id 0 and null data to the base adapter.
     */
    constructor() : super(0, null)

    constructor(data: MutableList<Translate>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Translate) {
        holder.apply {
            setText(R.id.text_src, "原文：${item.src.content}")
            setText(R.id.text_dst, "译文：${item.dst.content}")
        }
    }
}
