/*
 * Builds the lyrics-make header form and binds it to one Lyrics record. setData fills the fields
 * from the record and attaches setter callbacks that write each edit back into it. updateSong
 * keeps the record's songUrl and the song field's text in step. Taps on the song field are
 * forwarded to clickListener, which the owner sets.
 */
package com.zenlazo.learn.app.lyrics.make

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding
import viewext.onTextChanged
import viewext.setOnClick

class LyricsMakeHeader(context: Context) {

    val binding: HeaderLyricsMakeBinding

    var lyrics: Lyrics? = null

    var clickListener: View.OnClickListener? = null

    init {
        binding = HeaderLyricsMakeBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Shows the record's fields; later edits are written back into it, and a tap on the song field
     * goes to clickListener.
     */
    fun setData(item: Lyrics) {
        lyrics = item
        binding.editName.setText(item.name)
        binding.editArtist.setText(item.artist)
        binding.editLyricist.setText(item.lyricist)
        binding.editComposer.setText(item.composer)
        // The fields are filled before the listeners below are attached, so these setText calls
        // are not reported to those listeners.
        updateSong(item.songUrl, "")
        binding.editName.onTextChanged(LyricsMakeHeaderNameSetter(this))
        binding.editArtist.onTextChanged(LyricsMakeHeaderArtistSetter(this))
        binding.editLyricist.onTextChanged(LyricsMakeHeaderLyricistSetter(this))
        binding.editComposer.onTextChanged(LyricsMakeHeaderComposerSetter(this))
        binding.editSong.setOnClick(LyricsMakeHeaderEditClick(this, binding))
    }

    fun updateSong(url: String?, title: String) {
        url?.let { LogUtil.log(it) }
        // While lyrics is null, only the displayed text changes.
        lyrics?.songUrl = url
        // 更新歌曲选择提示文本
        val b = binding
        // For example, a url with an empty title shows the generic reselect prompt, and a null or
        // empty url clears the field.
        if (url.isNullOrEmpty()) {
            b.editSong.setText("")
        } else {
            if (title.isEmpty()) {
                b.editSong.setText("已选择，点此重新选择")
            } else {
                b.editSong.setText(title)
            }
        }
    }
}
