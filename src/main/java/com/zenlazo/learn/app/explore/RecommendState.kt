/*
 * A BaseQuickAdapter that binds Recommend items. Each row loads image into image_avatar with Coil
 * and fills the title and source texts.
 */
package com.zenlazo.learn.app.explore

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R

/** 发现页推荐列表 */
class RecommendState(
    data: MutableList<Recommend>? = null,
    layoutResId: Int = 0
) : BaseQuickAdapter<Recommend, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Recommend) {
        // Coil's load ties the request to the ImageView, so a recycled row replaces its earlier
        // request.
        holder.getView<ImageView>(R.id.image_avatar).load(item.image)
        holder.setText(R.id.text_title, item.title)
        holder.setText(R.id.text_source, item.source)
    }
}
