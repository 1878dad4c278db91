package com.zenlazo.learn.app.lyrics.make

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding

class LyricsMakeHeader(context: Context) {

    val binding: HeaderLyricsMakeBinding

    var lyrics: Lyrics? = null

    var clickListener: LyricsMakeHeaderListener? = null

    init {
        binding = HeaderLyricsMakeBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Stores the url on the lyrics (a no-op when lyrics is null) and sets the prompt text.
     */
    fun updateSong(url: String?, title: String) {
        url?.let { LogUtil.log(it) }
        lyrics?.songUrl = url
        // 更新歌曲选择提示文本
        val b = binding
        // A null or empty url clears the text; a chosen url with empty title shows a generic
        // re-select hint.
        if (url.isNullOrEmpty()) {
            b.editSong.text = ""
        } else {
            if (title.isEmpty()) {
                b.editSong.text = "已选择，点此重新选择"
            } else {
                b.editSong.text = title
            }
        }
    }
}
