/*
 * Binds each GrammarSearch to a note row. The row shows an optional number and connection line,
 * the level as "N" followed by the level, the grammar and interpretation text with the first
 * keyword match highlighted in the accent colour, and a delete icon only for editable items. The
 * adapter never decides whether an item is editable; it shows whatever flag the list's view model
 * stamped on the item.
 */
package com.zenlazo.learn.app.grammar.note

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import textspan.highlight
import viewext.hide
import viewext.show

class GrammarNoteAdapter(
        data: MutableList<GrammarSearch>? = null,
        layoutResId: Int = 0
) : BaseQuickAdapter<GrammarSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GrammarSearch) {
        // setGone removes the number view from the layout, so a row without a number takes no
        // space for it.
        if (item.no.isNullOrEmpty()) {
            holder.setGone(R.id.gt, true)
        } else {
            holder.setGone(R.id.gt, false)
            holder.setText(R.id.gt, item.no)
        }

        val keyword = item.keyword ?: ""
        if (keyword.isEmpty()) {
            holder.setText(R.id.tv_grammar, item.grammar)
        } else {
            // Only the first occurrence of the keyword is highlighted. For grammar "abcde" and
            // keyword "cd", indexOf returns 2. When the keyword does not occur, the text is shown
            // plain.
            val index = item.grammar.indexOf(keyword)
            if (index != -1) {
                holder.setText(R.id.tv_grammar, item.grammar.highlight(index..(index + keyword.length), context.getColor(R.color.colorAccent)))
            } else {
                holder.setText(R.id.tv_grammar, item.grammar)
            }
        }

        holder.setText(R.id.tv_level, "N${item.level}")

        if (item.connection.isNullOrEmpty()) {
            holder.setGone(R.id.tv_connection, true)
        } else {
            holder.setGone(R.id.tv_connection, false)
            holder.setText(R.id.tv_connection, item.connection)
        }
        if (item.inter.isNullOrEmpty()) {
            // Unlike the number and connection views, setVisible keeps the interpretation view's
            // space even when it is empty.
            holder.setVisible(R.id.tv_inter, false)
        } else {
            holder.setVisible(R.id.tv_inter, true)
            if (keyword.isEmpty()) {
                holder.setText(R.id.tv_inter, item.inter)
            } else {
                
                // Uses the same first-match highlighting as the grammar text.
                item.inter?.let {
                    val index = it.indexOf(keyword)
                    if (index != -1) {
                        holder.setText(R.id.tv_inter, it.highlight(index..(index + keyword.length), context.getColor(R.color.colorAccent)))
                    } else {
                        holder.setText(R.id.tv_inter, it)
                    }
                }
            }
        }

        val deleteView = holder.getView<ImageView>(R.id.iv_delete)
        // The editable flag comes from the list's edit mode at the time the item was loaded.
        if (item.editable) {
            deleteView.show()
        } else {
            deleteView.hide()
        }

        holder.setText(R.id.tv_note, item.note)

    }
    
}
