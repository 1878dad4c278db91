/*
 * Renders each error-list Kana into the shared kana row layout: it shows the three readings, the
 * collect state and the error count, and hides the sound icon.
 */
package com.zenlazo.learn.app.kana.list.error

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaErrorAdapter(data: MutableList<Kana>?, layoutResId: Int) :
    BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Kana) {
        holder.setText(R.id.text_kana, item.hiragana + "　" + item.katakana + "　" + item.romaji)
        // Only collect == 1 selects the icon, so any other value is drawn as not collected.
        holder.getView<ImageView>(R.id.image_collect).isSelected = item.collect == 1
        holder.setGone(R.id.image_sound, true)
        holder.setGone(R.id.text_error_num, false)
        holder.setText(R.id.text_error_num, "${item.errorTimes}")
    }
}
