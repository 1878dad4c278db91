/*
 * Binds each Kana to a learned-list row: one text line for its spellings, and a collect icon whose
 * selected state shows whether it is collected.
 */
package com.zenlazo.learn.app.kana.list.learned

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana

class KanaLearnedListAdapter (data: MutableList<Kana>, layoutResId: Int) : BaseQuickAdapter<Kana, BaseViewHolder>(layoutResId, data) {

  override fun convert(holder: BaseViewHolder, item: Kana) {
    holder.setText(R.id.textKana, item.hiragana + "　" + item.katakana + "　" + item.romaji)

    // The icon is selected only when collect is exactly 1.
    holder.getView<ImageView>(R.id.ivCollect).isSelected = item.collect == 1
  }
}
