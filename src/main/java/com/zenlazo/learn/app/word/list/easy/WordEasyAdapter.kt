/*
 * Binds each Word in the easy-mode list to its row. It sets the word, phAm and formatted kana text
 * and the collect icon's selected state, then sets visibility from the shared displayConfig and
 * from the item's own showInter flag. BaseQuickAdapter calls convert each time a row is bound or
 * rebound. A settings change or a showInter flip therefore shows up only when a row binds again,
 * as WordEasyItemClickListener does with notifyItemChanged.
 */
package com.zenlazo.learn.app.word.list.easy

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

class WordEasyAdapter(list: MutableList<Word>?, layoutResId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, list) {

    // Always fails; build the adapter with a list and a layout instead.
    constructor() : this(null, 0) {
        throw NullPointerException()
    }

    /**
     * This is read on every bind. While it is null, the word, spelling, collect and voice views
     * keep whatever visibility they already have.
     */
    @JvmField
    var displayConfig: WordListSettings? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        // A Word without a dWord is not bound at all, so neither its text nor its visibility is
        // set.
        val dWord = item.dWord ?: return

        val tvWord = holder.getView<TextView>(R.id.tvWord)
        val tvPhAm = holder.getView<TextView>(R.id.tvPhAm)
        val tvKana = holder.getView<TextView>(R.id.tvKana)
        val viewInter = holder.getView<View>(R.id.viewInter)
        val viewSpelling = holder.getView<View>(R.id.viewSpelling)

        tvWord.text = dWord.word
        tvPhAm.text = dWord.phAm
        tvKana.text = DWordFormatter.formatKana(dWord)
        // The icon is selected whenever count is above zero, so count 1 is selected and 0 is not.
        // The click listener uses the same test to choose between uncollect and collect.
        holder.getView<ImageView>(R.id.cbCollect).isSelected = dWord.count > 0

        displayConfig?.let { cfg ->
            if (cfg.showWord) {
                tvWord.show()
                tvPhAm.show()
                tvWord.text = dWord.word
                viewSpelling.invisible()
            } else {
                tvWord.hide()
                tvPhAm.hide()
                viewSpelling.show()
            }
            // setGone(id, true) takes the view out of layout, so with showCollect false the
            // collect icon leaves no gap.
            holder.setGone(R.id.cbCollect, !cfg.showCollect)
            holder.setGone(R.id.btnVoice, !cfg.showEasy)
        }

        val btnVoice = holder.getView<ImageView>(R.id.btnVoice)
        btnVoice.setImageResource(R.drawable.ic_play_arrow_gray_24dp)

        // When showInter is true, the kana text shows and viewInter is hidden; when it is false,
        // the reverse.
        if (item.showInter) {
            viewInter.hide()
            tvKana.show()
        } else {
            viewInter.show()
            tvKana.hide()
        }
    }
}
