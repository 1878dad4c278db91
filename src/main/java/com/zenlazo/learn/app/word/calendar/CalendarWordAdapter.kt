/*
 * Binds one Word row of the calendar list: the word, the phAm text, the formatted meaning, and a
 * collect icon that is selected when count is above zero. Optional display settings can hide the
 * word behind a placeholder or remove the collect icon. The meaning is shown or covered according
 * to item.showInter, which WordChildClickListener changes on taps before it asks for a rebind.
 */
package com.zenlazo.learn.app.word.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.common.Word
import formatter.DWordFormatter
import settings.WordListSettings
import viewext.hide
import viewext.invisible
import viewext.show

class CalendarWordAdapter(list: MutableList<Word>?, layoutResId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, list) {

    /**
     * While null, the word and collect views keep whatever state the row already had.
     */
    var displayState: WordListSettings? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        // Rows without a dWord are not bound at all, so their views stay as they were.
        val bean = item.dWord ?: return
        val word = holder.getView<TextView>(R.id.word_item_word_char)
        val phAm = holder.getView<TextView>(R.id.word_item_ph_am_char)
        val mean = holder.getView<TextView>(R.id.word_item_mean_parts)
        val placeHolder = holder.getView<View>(R.id.word_item_place_holder)
        val wordHolder = holder.getView<View>(R.id.word_item_word_place_holder)

        word.text = bean.word
        phAm.text = bean.phAm
        mean.text = DWordFormatter.toMeaningText(bean)

        holder.getView<ImageView>(R.id.word_item_collect).isSelected = bean.count > 0

        displayState?.also {
            if (it.showWord) {
                word.show()
                phAm.show()
                word.text = bean.word
                wordHolder.hide()
            } else {
                word.invisible()
                phAm.invisible()
                wordHolder.show()
            }
            // The collect icon is gone whenever showCollect is false.
            holder.setGone(R.id.word_item_collect, !it.showCollect)
        }

        // The error count view is always gone in this list.
        holder.setGone(R.id.word_item_error_count, true)

        // the meaning stays behind the placeholder until it is tapped
        if (item.showInter) {
            placeHolder.invisible()
            mean.show()
        } else {
            placeHolder.show()
            mean.invisible()
        }
    }
}
