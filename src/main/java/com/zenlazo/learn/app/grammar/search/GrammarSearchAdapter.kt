/*
 * Binds one search-result or history row. Optional fields are hidden when null or empty, and the
 * keyword the view model stamped onto each result is highlighted in the grammar and interpretation
 * text. The checkbox reflects the item's edit and selection flags. When an item's keyword is null
 * or empty, both texts are shown plain.
 */
package com.zenlazo.learn.app.grammar.search

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import textspan.highlight
import viewext.hide
import viewext.show

class GrammarSearchAdapter(data: MutableList<GrammarSearch>, @LayoutRes layoutResId: Int) :
    BaseQuickAdapter<GrammarSearch, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GrammarSearch) {
        item as GrammarSearch

        // The number, connection and time fields use setGone, which removes the view from the
        // layout when its value is empty.
        if (item.no.isNullOrEmpty()) {
            holder.setGone(R.id.text_no, true)
        } else {
            holder.setGone(R.id.text_no, false)
            holder.setText(R.id.text_no, item.no)
        }

        // 默认关键字高亮
        val keyword = item.keyword ?: ""
        if (keyword.isEmpty()) {
            holder.setText(R.id.text_grammar, item.grammar)
        } else {
            // Only the first occurrence is highlighted. For example, a keyword of length 2 found
            // at index 3 gives IntRange(3, 5).
            val index = item.grammar.indexOf(keyword)
            if (index == -1) {
                holder.setText(R.id.text_grammar, item.grammar)
            } else {
                holder.setText(
                    R.id.text_grammar,
                    item.grammar.highlight(IntRange(index, keyword.length + index), context.getColor(R.color.colorLiteralHighlight))
                )
            }
        }
        // The level is shown with an N prefix, so level 3 becomes N3.
        holder.setText(R.id.text_level, "N${item.level}")
        if (item.connection.isNullOrEmpty()) {
            holder.setGone(R.id.text_connection, true)
        } else {
            holder.setGone(R.id.text_connection, false)
            holder.setText(R.id.text_connection, item.connection)
        }
        // 默认要高亮解释里面的关键字
        if (item.inter.isNullOrEmpty()) {
            // setVisible(false) makes the view invisible, so unlike the gone fields, the
            // interpretation keeps its space in the layout.
            holder.setVisible(R.id.text_interpretation, false)
        } else {
            holder.setVisible(R.id.text_interpretation, true)
            if (keyword.isEmpty()) {
                holder.setText(R.id.text_interpretation, item.inter)
            } else {
                // The let gives a non-null local copy of inter for indexOf and highlight.
                item.inter?.let {
                    val index = it.indexOf(keyword)
                    if (index == -1) {
                        holder.setText(R.id.text_interpretation, it)
                    } else {
                        holder.setText(
                            R.id.text_interpretation,
                            it.highlight(IntRange(index, keyword.length + index), context.getColor(R.color.colorLiteralHighlight))
                        )
                    }
                }
            }
        }

        if (item.time.isNullOrEmpty()) {
            holder.setGone(R.id.text_time, true)
        } else {
            holder.setGone(R.id.text_time, false)
            holder.setText(R.id.text_time, item.time)
        }

        val checkbox: ImageView = holder.getView(R.id.checkbox)
        if (item.editable) {
            checkbox.show()
        } else {
            checkbox.hide()
        }
        // Selection is set on every bind, whether the checkbox is shown or hidden, because
        // recycled views keep the state of the row they showed before.
        checkbox.isSelected = item.selected

    }

}
