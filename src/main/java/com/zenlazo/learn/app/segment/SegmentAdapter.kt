/*
 * Binds each Segment to a row of the caller-given layout, showing its src and dst after fixed
 * Chinese labels.
 */
package com.zenlazo.learn.app.segment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

class SegmentAdapter(list: MutableList<Segment>?, layoutResId: Int) :
    BaseQuickAdapter<Segment, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: Segment) {
        holder.setText(R.id.tv_src, "原文：${item.src}")
        holder.setText(R.id.tv_dst, "分词：${item.dst}")
    }
}
