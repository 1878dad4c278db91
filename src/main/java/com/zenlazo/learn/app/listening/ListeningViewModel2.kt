package com.zenlazo.learn.app.listening

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.common.Listening

/**
 * Binds each Listening row to item_listening.
 */
class ListeningViewModel2(listeningList: MutableList<Listening>, layoutResId: Int) : BaseQuickAdapter<Listening, BaseViewHolder>(listeningList, layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Listening) {
        holder.run {
            setText(R.id.item_listening_title, item.title)
            setText(R.id.item_listening_time, item.time)
            setText(R.id.item_listening_word_count, item.wordNum)
            setText(R.id.item_listening_duration, item.duration)
            // Both branches are needed because holders are recycled: without the else, an untagged
            // row could keep an earlier row's visible tag.
            if (!item.tag.isNullOrEmpty()) {
                setGone(R.id.item_listening_tag,false)
                setText(R.id.item_listening_tag, item.tag)
            } else {
                setGone(R.id.item_listening_tag,true)
            }
        }
    }
}
