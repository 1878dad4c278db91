/*
 * Binds each lyrics search entry into a ranking row with its 1-based rank, name, artist and cover
 * image. Ranks 1 to 3 are drawn in the primary color and the rest in the hint color.
 */
package com.zenlazo.learn.app.lyrics.ranking

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import splitties.resources.styledColor
import com.zenlazo.learn.app.common.network.mediaUrl

class LyricsRankingAdapter(data: MutableList<LyricsSearch>, layout: Int) :
    BaseQuickAdapter<LyricsSearch, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        // The rank is the item's index in the adapter's list, so index 0 shows "1"; an empty list
        // gives -1.
        val position = if (data.isNotEmpty())
            data.indexOf(item)
        else
            -1
        holder.setText(R.id.tv_ranking, "${position + 1}")
        holder.getView<TextView>(R.id.tv_ranking).apply {
            if (position < 3){
                setTextColor(context.getColor(R.color.primary))
            }else{
                setTextColor(context.styledColor(R.attr.colorHint))
            }
        }
        holder.setText(R.id.tv_name, item.name)
        // A null artist shows as "-".
        holder.setText(R.id.tv_artist, item.artist?:"-")
        // The cover path is appended to a fixed host prefix and passed through mediaUrl before it
        // loads with a 300 ms crossfade.
        holder.getView<ImageView>(R.id.iv_cover).load(mediaUrl("https://files.example${item.cover}")) {
            crossfade(300)
        }
    }
}
