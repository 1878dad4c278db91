/*
 * Binds each Conversation row: the split sentence and its kana go into the KanaView2 together, and
 * the interpretation goes into its own text view.
 */
package com.zenlazo.learn.app.conversation.common.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.KanaView2

class ConversationAdapter(list: MutableList<Conversation>, layoutResId: Int) :
    BaseQuickAdapter<Conversation, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: Conversation) {
        holder.getView<KanaView2>(R.id.kanaView).setKanaWithHighlight(item.sentenceSplit, item.kanaSplit, "")
        holder.setText(R.id.tv_sentence_interpretation, item.interpretation)
    }
}
