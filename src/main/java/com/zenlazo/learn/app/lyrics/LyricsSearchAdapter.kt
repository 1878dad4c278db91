/*
 * Binds each lyrics search result to a list row: title, singer, a lyricist/composer line and a
 * cover image loaded with Coil.
 */
package com.zenlazo.learn.app.lyrics

import android.widget.ImageView
import androidx.annotation.LayoutRes
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.app.common.network.mediaUrl

class LyricsSearchAdapter : BaseQuickAdapter<LyricsSearch, BaseViewHolder> {
    constructor() : super(0)
    constructor(
        data: MutableList<LyricsSearch>,
        @LayoutRes layoutResId: Int
    ) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.txtLyricsTitle, item.name)
        holder.setText(R.id.txtLyricsSinger, item.artist ?: "-")
        // Each missing part becomes "-"; for example, a null lyricist and composer "X" give "-/X".
        holder.setText(R.id.txtLyricsWriter, "${item.lyricist ?: "-"}/${item.composer ?: "-"}")
        val cover = holder.getView<ImageView>(R.id.imgCover)
        // The item's cover path is appended to a fixed host prefix and passed through mediaUrl,
        // then loaded with a 300 ms crossfade.
        val url = mediaUrl("https://cdn.example${item.cover}")
        cover.load(url) {
            crossfade(300)
        }
    }

}
