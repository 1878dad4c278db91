/*
 * Relays a tap to the header's clickListener, passing the song field instead of the tapped view.
 * Nothing happens when no listener is set.
 */
package com.zenlazo.learn.app.lyrics.make

import android.view.View
import com.zenlazo.learn.databinding.HeaderLyricsMakeBinding

internal class LyricsMakeHeaderEditClick(
    private val header: LyricsMakeHeader,
    private val binding: HeaderLyricsMakeBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        header.clickListener?.onClick(binding.editSong)
    }
}
