/*
 * Binds each LyricsSearch to a list row, showing its title, its artist and a lyricist/composer
 * pair with dashes for missing values, plus a check icon that is visible only for editable items
 * and drawn as selected from the item's flag.
 */
package com.zenlazo.learn.app.lyrics.collect

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import views.ViewUtils

class LyricsCollectAdapter : BaseQuickAdapter<LyricsSearch, BaseViewHolder> {

    constructor() : super(0)

    constructor(data: MutableList<LyricsSearch>?, layoutResId: Int) : super(
            layoutResId,
            data
    )

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_artist, item.artist ?: "-")
        // Each missing side becomes a dash on its own, so a null lyricist with composer "Li" shows
        // "-/Li".
        holder.setText(R.id.tv_lk_lc, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")
        val checkBox = holder.getView<ImageView>(R.id.iv_check)
        if (item.editable) {
            ViewUtils.show(checkBox)
        } else {
            ViewUtils.hide(checkBox)
        }
        // Selection is set even while the icon is hidden, so the icon shows the current flag as
        // soon as it becomes visible.
        checkBox.isSelected = item.selected
    }
}
