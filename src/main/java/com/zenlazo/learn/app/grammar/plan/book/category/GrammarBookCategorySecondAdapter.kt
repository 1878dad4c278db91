/*
 * Binds one grammar book row: its name, grammar point count and description, plus a cover image
 * loaded with a crossfade.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.common.network.mediaUrl

class GrammarBookCategorySecondAdapter(list: MutableList<Any> ?= null, layoutResId: Int)
    : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A list item of any other type makes this cast throw.
        val data = item as GrammarBookCategorySecond
        holder.getView<TextView>(R.id.grammar_book_name).text = data.name
        // The cover is a path appended to a fixed host, and the combined URL goes through mediaUrl
        // before loading.
        holder.getView<ImageView>(R.id.grammar_book_cover).load(mediaUrl("https://files.example" + data.cover)) {
            crossfade(true)
        }

        holder.getView<TextView>(R.id.grammar_book_grammar_point).text = data.num
        holder.getView<TextView>(R.id.grammar_book_desc).text = data.desc
    }
}
