/*
 * Binds each Word in the wrong-word list to its row. It sets the same text, collect state and
 * displayConfig-driven visibility as the other word lists, and adds a visible error count. Here
 * the btnVoice slot shows a right-arrow icon, and its visibility still follows showEasy. convert
 * runs for each bound or rebound row, and the item's showInter flag decides whether the kana text
 * or viewInter is shown.
 */
package com.zenlazo.learn.app.word.list.error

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

/**
 * 错词列表Adapter
 */
class WordErrorAdapter(list: MutableList<Word>?, layoutResId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, list) {

    // Always fails; build the adapter with a list and a layout instead.
    constructor() : this(null, 0) {
        throw NullPointerException()
    }

    /**
     * This is read each time a row binds. If it is null, the collect, voice, word and spelling
     * views are left as they are.
     */
    @JvmField
    var displayConfig: WordListSettings? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        // A Word with no dWord is not bound at all, and that includes its error count.
        val dWord = item.dWord ?: return

        val tvWord = holder.getView<TextView>(R.id.tvWord)
        val tvPhAm = holder.getView<TextView>(R.id.tvPhAm)
        val tvKana = holder.getView<TextView>(R.id.tvKana)
        val viewInter = holder.getView<View>(R.id.viewInter)
        val viewSpelling = holder.getView<View>(R.id.viewSpelling)

        tvWord.text = dWord.word
        tvPhAm.text = dWord.phAm
        tvKana.text = DWordFormatter.formatKana(dWord)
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
            //注意：
            // gone 是 隐藏，空出位置 ； invisible 是隐藏，但是不空出位置
            holder.setGone(R.id.cbCollect, !cfg.showCollect)
            holder.setGone(R.id.btnVoice, !cfg.showEasy)
        }

        val btnVoice = holder.getView<ImageView>(R.id.btnVoice)
        // The image is set even when showEasy has just hidden the button.
        btnVoice.setImageResource(R.drawable.ic_arrow_right_gray_24dp)
        // Passing false makes the view visible, so the error count always shows; for example,
        // errorTimes 3 appears as the text "3".
        holder.setGone(R.id.tvErrorTime, false)
        holder.setText(R.id.tvErrorTime, item.errorTimes.toString())

        if (item.showInter) {
            viewInter.hide()
            tvKana.show()
        } else {
            viewInter.show()
            tvKana.hide()
        }
    }
}
