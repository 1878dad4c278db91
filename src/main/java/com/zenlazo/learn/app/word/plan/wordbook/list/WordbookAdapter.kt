/*
 * Binds each Wordbook to one list row: name, word count, and two badges toggled by points and
 * learning.
 */
package com.zenlazo.learn.app.word.plan.wordbook.list

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

class WordbookAdapter(data: MutableList<Wordbook>, layoutResId: Int = R.layout.item_wordbook) :
    BaseQuickAdapter<Wordbook, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Wordbook) {
        // Newlines in the name become spaces, so a name like "A\nB" shows as "A B".
        holder.getView<TextView>(R.id.text_name).text = item.name.replace("\n", " ")
        holder.getView<TextView>(R.id.text_num).text = "${item.wordNum}词"
        // Zero or negative points hide this badge.
        holder.setVisible(R.id.text_vip, item.points > 0)
        holder.setVisible(R.id.text_learning, item.learning)
    }

}
