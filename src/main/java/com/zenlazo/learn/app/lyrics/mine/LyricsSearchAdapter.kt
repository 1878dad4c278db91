/*
 * Binds each lyrics entry to a row showing name, artist and lyricist/composer, with delete and
 * edit icons shown only for editable items.
 */
package com.zenlazo.learn.app.lyrics.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import viewext.hide
import viewext.show

class LyricsSearchAdapter(data: MutableList<LyricsSearch>?, layoutResId: Int) : BaseQuickAdapter<LyricsSearch, BaseViewHolder>(
    layoutResId,
    data
){

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        holder.setText(R.id.tv_name, item.name)
        // A null artist is shown as "-".
        holder.setText(R.id.tv_artist, item.artist ?: "-")
        // Each missing part becomes "-". For example, a null lyricist with composer "A" shows
        // "-/A".
        holder.setText(R.id.tv_composer_lyricist, (item.lyricist ?: "-") + "/" + (item.composer ?: "-"))

        val deleteIv: ImageView = holder.getView(R.id.iv_delete)
        val editIv: ImageView = holder.getView(R.id.iv_edit)
        // Both branches set visibility because row views are reused. Without the hide branch, a
        // recycled row could keep icons shown for an item that is not editable.
        if (item.editable) {
            deleteIv.show()
            editIv.show()
        } else {
            deleteIv.hide()
            editIv.hide()
        }
    }
}
