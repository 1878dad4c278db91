/*
 * Binds each lyric line to a list row made of a kana example view for the source text, a
 * translation text view and a placeholder view. Which of these show depends on the item's show
 * flags, on whether the text and kana are present, and on whether the line is a bare newline. On
 * every bind, the adapter's word click dispatcher is passed to the row's kana view.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import app.listener2.ViewEventDispatcher
import views.ViewUtils.hide
import views.ViewUtils.show

class LyricsDetailAdapter(
    data: MutableList<LyricsSingle>?,
    layoutResId: Int
) : BaseQuickAdapter<LyricsSingle, BaseViewHolder>(layoutResId, data) {

    var wordClickListener: ViewEventDispatcher? = null

    override fun convert(holder: BaseViewHolder, item: LyricsSingle) {

        val textExampleKana = holder.getView<ExampleKanaView>(R.id.textExampleKana)
        textExampleKana.setWordClickListener(wordClickListener)

        // A sentence equal to "\n" is a blank line: only the spacer shows and the kana view is
        // hidden.
        if (item.sent == "\n") {
            holder.setGone(R.id.space, false)
            hide(textExampleKana)
        } else {
            holder.setGone(R.id.space, true)
            // The source line needs both the stripped text and the kana. If either is empty, the
            // view stays hidden even when showSource is true.
            if (TextUtils.isEmpty(item.ssent) || TextUtils.isEmpty(item.skana)) {
                hide(textExampleKana)
            } else if (item.showSource) {
                show(textExampleKana)
                textExampleKana.kanjiMark = item.showKanji
                textExampleKana.kanjiMarkType = item.kanjiMarkType
                textExampleKana.exampleSegment = item.showSegment
                textExampleKana.setExamples(item.ssent, item.skana, item.sdict)
            } else {
                hide(textExampleKana)
            }
        }

        //翻译
        val textTranslate = holder.getView<TextView>(R.id.textTranslate)
        val trans = item.trans
        if (trans != null && trans.isNotEmpty() && item.showTranslate) {
            show(textTranslate)
            textTranslate.text = item.trans
        } else {
            hide(textTranslate)
        }

        //占位
        val textPlaceTranslate = holder.getView<View>(R.id.textPlaceTranslate)
        // The placeholder shows when source and translation are both switched off. It also shows
        // when the source is off and a non-blank line has no translation. A blank line with the
        // source off and translation on gets no placeholder.
        if (!item.showSource && !item.showTranslate) {
            show(textPlaceTranslate)
        } else if ((trans.isNullOrEmpty() && item.sent != "\n") && !item.showSource) {
            show(textPlaceTranslate)
        } else {
            hide(textPlaceTranslate)
        }
    }

}
