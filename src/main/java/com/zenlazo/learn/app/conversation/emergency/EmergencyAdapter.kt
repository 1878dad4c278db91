/*
 * Binds one Emergency row by feeding its sentence and a dash-separated reading into the KanaView2
 * and putting the interpretation in a text view. When the item has no romaji, it is built from the
 * kana and written back onto the item, so later binds of the same item reuse it.
 */
package com.zenlazo.learn.app.conversation.emergency

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.KanaPair
import com.zenlazo.learn.app.common.weight.custom.KanaView2

class EmergencyAdapter(arrayList: MutableList<Emergency>,item: Int) : BaseQuickAdapter<Emergency, BaseViewHolder>(item, arrayList){

    override fun convert(holder: BaseViewHolder, item: Emergency) {
        val vUserLevel = holder.getView<KanaView2>(R.id.kanaView)
        if (item.romaji.isNullOrEmpty()) {
            // Runs only for null or empty romaji, and stores the result on the item.
            item.romaji = KakaJpUtils.toRomaji(KakaJpUtils.toHiragana(item.kana))
        }
        // A null sentence throws a NullPointerException here.
        val word: String = item.sentence!!
        val reading: String = item.romaji.toString()
        vUserLevel.word = word
        // The width of one "k" in kanaPaint is the per-character width for reading text.
        val kanaCharWidth: Float = vUserLevel.kanaPaint.measureText("k")
        vUserLevel.kanaCharWidth = kanaCharWidth
        // The spacing is a third of the word character width, for example 30f gives 10f.
        vUserLevel.kanaCharSpacing = vUserLevel.wordCharWidth / 3f
        // Views are recycled, so the previous row's pairs must be removed before new ones are
        // added.
        vUserLevel.items.clear()
        if (!TextUtils.isEmpty("")) {
            val highlightStart = word.indexOf("")
            vUserLevel.highlightStart = highlightStart
            vUserLevel.highlightEnd = highlightStart
        }
        // Same result as a regex split: trailing empty parts are dropped
        val split = if (reading.contains("-")) reading.split("-").dropLastWhile { it.isEmpty() } else arrayListOf(reading)
        // Pairs are built only when there is one reading segment per sentence character: "a-b-c"
        // with a three-character sentence gives three pairs. A reading without "-" is one segment,
        // so only a one-character sentence pairs, and any mismatch leaves items empty.
        if (split.size == word.length) {
            word.indices.forEach { index ->
                val kanaPair = KanaPair()
                kanaPair.kana = word[index].toString()
                kanaPair.reading = split[index]
                vUserLevel.items.add(kanaPair)
            }
        }
        // The pair list changed, so the view must re-measure and redraw.
        vUserLevel.requestLayout()
        vUserLevel.invalidate()
        holder.setText(R.id.tvInterpretation, item.interpretation)
    }
}
