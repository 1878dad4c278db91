/*
 * Binds each Reading to a list row: it picks an image address, loads it into the icon with a
 * crossfade, and shows the cleaned title and the word count.
 */
package com.zenlazo.learn.app.reading.history

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.common.network.mediaUrl

/** 阅读历史记录列表 */
class ReadingHistoryAdapter2(
    data: MutableList<Reading>? = null,
    layoutResId: Int = 0
) : BaseQuickAdapter<Reading, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Reading) {
        // A path that already starts with http is used as is; any other path is put after a fixed
        // host prefix and passed through mediaUrl.
        val imageStr =
            if (item.image.startsWith("http")) {
                item.image
            } else {
                mediaUrl("https://files.example" + item.image)
            }
        holder.getView<ImageView>(R.id.iv_icon).load(imageStr) {
            crossfade(true)
        }
        // Every hyphen is removed from the title, so "a-b-c" shows as "abc".
        holder.setText(R.id.tv_title, item.title.replace("-", ""))
        holder.setText(R.id.tv_word_number, item.wordNum)
    }
}
