/*
 * Binds each Kana to a card layout by filling hiragana, katakana and romaji text, then applying
 * the optional display settings. When settings are set, the romaji view follows showRomaji and
 * showType chooses between the paired kana views and a single tv_kor view. Without settings only
 * the text changes, so visibility stays as the layout or an earlier bind left it.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaCardAdapter(data: MutableList<Kana>?, layoutResId: Int) : BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {

    /**
     * Read at each bind; assigning a new value affects only rows bound afterward, because nothing
     * here refreshes rows already shown.
     */
    var settings: KanaCardSettings? = null

    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.getView<TextView>(R.id.tv_hiragana).text = item.hiragana
        holder.getView<TextView>(R.id.tv_katakana).text = item.katakana
        holder.getView<TextView>(R.id.tv_romaji).text = item.romaji

        settings?.let { s ->
            holder.setVisible(R.id.tv_romaji, s.showRomaji)

            // showType: 1 = hiragana only, 2 = katakana only, anything else shows both
            when(s.showType) {
                // Single-script modes hide the paired views and tv_cjk, then reuse tv_kor to show
                // just one script.
                1 -> {
                    holder.setVisible(R.id.tv_hiragana, false)
                    holder.setVisible(R.id.tv_katakana, false)
                    holder.setVisible(R.id.tv_cjk, false)

                    holder.setVisible(R.id.tv_kor, true)
                    holder.setText(R.id.tv_kor, item.hiragana)
                }
                2 -> {
                    holder.setVisible(R.id.tv_hiragana, false)
                    holder.setVisible(R.id.tv_katakana, false)
                    holder.setVisible(R.id.tv_cjk, false)

                    holder.setVisible(R.id.tv_kor, true)
                    holder.setText(R.id.tv_kor, item.katakana)
                }
                else -> {
                    // Each branch sets all four views explicitly, so a recycled holder never keeps
                    // visibility left over from an earlier mode.
                    holder.setVisible(R.id.tv_hiragana, true)
                    holder.setVisible(R.id.tv_katakana, true)
                    holder.setVisible(R.id.tv_cjk, true)

                    holder.setVisible(R.id.tv_kor, false)
                }
            }
        }
    }
}
