/*
 * Binds each LyricsSearch result to one list row, showing its name, its artist, and a
 * lyricist/composer pair, with "-" shown for any missing field.
 */
package com.zenlazo.learn.app.lyrics.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch

class LyricsSearchAdapter(data: MutableList<LyricsSearch>, layoutResId: Int) :
    BaseQuickAdapter<LyricsSearch, BaseViewHolder>(data = data, layoutResId = layoutResId) {

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.textName, item.name)
        holder.setText(R.id.textArtist, item.artist ?: "-")
        // Each side falls back on its own, so a row with only a composer reads "-/" followed by
        // the composer.
        holder.setText(R.id.textPeople, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")
    }

}
