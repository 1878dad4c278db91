/*
 * Binds each Reading to one list row: the image is loaded with a Coil crossfade, four text views
 * get the title, word count, translated title and time, and the tag view appears only when a tag
 * exists.
 */
package com.zenlazo.learn.app.reading

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.common.network.mediaUrl

class ReadingAdapter(data: MutableList<Reading>?, layoutResId: Int): BaseQuickAdapter<Reading, BaseViewHolder>(layoutResId, data){

    constructor() : this(null, 0)

    override fun convert(holder: BaseViewHolder, item: Reading) {
        // A value starting with "http" is used as given; anything else is treated as a path,
        // appended to the media host and passed through mediaUrl.
        val imageUrl = if (item.image.startsWith("http")) item.image else mediaUrl("https://media.example${item.image}")
        holder.getView<ImageView>(R.id.item_article_img_avatar).also {
            it.load(imageUrl) {
                crossfade(true)
            }
        }
        // Every hyphen is removed, so "a-b-c" shows as "abc".
        holder.setText(R.id.item_article_txt_title, item.title.replace("-", ""))
        holder.setText(R.id.item_article_txt_source, item.wordNum)
        holder.setText(R.id.item_article_txt_title_translate, item.titleTrans)
        holder.setText(R.id.item_article_txt_time, item.time)
        item.tag.apply {
            // isNullOrEmpty treats null and "" alike, and setGone(true) removes the tag view from
            // layout instead of leaving blank space.
            if (isNullOrEmpty()) {
                holder.setGone(R.id.item_article_txt_tag, true)
            } else {
                holder.setGone(R.id.item_article_txt_tag, false)
                holder.setText(R.id.item_article_txt_tag, item.tag)
            }
        }
    }
}
