/*
 * Binds each KanaTransform to one row, showing its source text and converted text with fixed
 * prefixes.
 */
package com.zenlazo.learn.app.kana.transform

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

/**
 * The layout passed in must contain textSrc and textDst views, because convert fills them.
 */
class KanaTransformAdapter(data: MutableList<KanaTransform>?, layoutResId: Int) :
    BaseQuickAdapter<KanaTransform, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: KanaTransform) {
        holder
            .setText(R.id.textSrc, "原文：${item.src}")
            .setText(R.id.textDst, "转换：${item.dst}")
    }
}
