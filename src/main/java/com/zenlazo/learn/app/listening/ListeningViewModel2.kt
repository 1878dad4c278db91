/*
 * Binds each Listening item into the given row layout, filling in the title, time, word count and
 * duration, and showing the tag label only when the tag is non-empty.
 */
package com.zenlazo.learn.app.listening

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.common.Listening

class ListeningViewModel2(listeningList: MutableList<Listening>, layoutResId: Int) : BaseQuickAdapter<Listening, BaseViewHolder>(layoutResId, listeningList) {
    override fun convert(holder: BaseViewHolder, item: Listening) {
        holder.run {
            setText(R.id.item_article_txt_title, item.title)
            setText(R.id.item_article_txt_time, item.time)
            setText(R.id.item_article_txt_word_num, item.wordNum)
            setText(R.id.item_article_txt_duration, item.duration)
            // Rows are recycled, so both branches must set the tag's visibility; otherwise a
            // reused row would keep the previous item's tag state.
            if (!item.tag.isNullOrEmpty()) {
                setGone(R.id.item_article_txt_tag,false)
                setText(R.id.item_article_txt_tag, item.tag)
            } else {
                setGone(R.id.item_article_txt_tag,true)
            }
        }
    }
}
