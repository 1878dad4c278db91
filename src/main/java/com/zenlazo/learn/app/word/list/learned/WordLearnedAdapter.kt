/*
 * Binds each Word in the familiar-word list to its row. It sets the word, phAm and kana text, the
 * collect icon's selected state, and visibility from displayConfig and from the item's showInter
 * flag. Unlike the easy and error adapters, it leaves the btnVoice image untouched and has only
 * the list-and-layout constructor.
 */
package com.zenlazo.learn.app.word.list.learned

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
 * 熟悉单词列表Adapter
 */
class WordLearnedAdapter(list: MutableList<Word>?, layoutResId: Int) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, list) {

    /**
     * When this is null, the word, spelling, collect and voice views keep their current
     * visibility. A change to it shows up only as rows are rebound.
     */
    @JvmField
    var displayConfig: WordListSettings? = null

    override fun convert(holder: BaseViewHolder, item: Word) {
        // A row whose Word has no dWord is left without any binding.
        val dWord = item.dWord ?: return

        val tvWord = holder.getView<TextView>(R.id.tvWord)
        val tvPhAm = holder.getView<TextView>(R.id.tvPhAm)
        val tvKana = holder.getView<TextView>(R.id.tvKana)
        val viewInter = holder.getView<View>(R.id.viewInter)
        val viewSpelling = holder.getView<View>(R.id.viewSpelling)

        tvWord.text = dWord.word
        tvPhAm.text = dWord.phAm
        tvKana.text = DWordFormatter.formatKana(dWord)
        // A count of 0 leaves the icon unselected, and any positive count selects it.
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
            holder.setGone(R.id.cbCollect, !cfg.showCollect)
            holder.setGone(R.id.btnVoice, !cfg.showEasy)
        }

        // WordLearnedItemClickListener flips showInter and calls notifyItemChanged, which ends up
        // here: true shows tvKana and false shows viewInter.
        if (item.showInter) {
            viewInter.hide()
            tvKana.show()
        } else {
            viewInter.show()
            tvKana.hide()
        }
    }
}
