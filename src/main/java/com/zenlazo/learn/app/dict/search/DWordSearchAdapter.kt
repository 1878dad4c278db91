/*
 * Fills each row with an item's word, translation and phAm, tinting the first match of the item's
 * keyword in the word and in the translation with yellow_dark. The layout id comes from the
 * caller, so one class serves both the result and history lists.
 */
package com.zenlazo.learn.app.dict.search

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DWordSearch
import textspan.highlight

class DWordSearchAdapter(data: MutableList<DWordSearch>?, @LayoutRes viewLayoutResId: Int):
    BaseQuickAdapter<DWordSearch, BaseViewHolder>(viewLayoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DWordSearch) {
        // A null keyword counts as empty, so the row shows plain text.
        val keyword = item.keyword ?: ""

        if (keyword.isEmpty()){
            holder.setText(R.id.textWord, item.word)
            holder.setText(R.id.textTrans, item.inter)
        }else{
            // Both sides are upper-cased, so keyword "ab" is found at index 1 in "Cab". The
            // translation search below is case-sensitive.
            val wordStart = item.word.uppercase().indexOf(keyword.uppercase())
            // A result of -1 means there is no match, and the word is set unstyled.
            if (wordStart != -1){
                holder.setText(R.id.textWord, item.word.highlight(
                    IntRange(wordStart, wordStart + keyword.length),
                    context.getColor(R.color.yellow_dark)
                ))
            }else{
                holder.setText(R.id.textWord, item.word)
            }
            val transStart = item.inter.indexOf(keyword)
            if (transStart != -1){
                holder.setText(R.id.textTrans, item.inter.highlight(
                    IntRange(transStart, transStart + keyword.length),
                    context.getColor(R.color.yellow_dark)
                ))
            }else{
                holder.setText(R.id.textTrans, item.inter)
            }
        }
        holder.setText(R.id.textPhAm, item.phAm)
    }
}
