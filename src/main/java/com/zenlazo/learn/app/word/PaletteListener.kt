/*
 * Once palette generation finishes, sets the word-list text to the light vibrant swatch's body
 * text color; if either is absent, nothing changes.
 */
package com.zenlazo.learn.app.word

import androidx.palette.graphics.Palette
import com.zenlazo.learn.databinding.FragmentHomeBinding

class PaletteListener(
    private val fragment: WordFragment
) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        palette?.lightVibrantSwatch?.let {
            val bodyTextColor = it.bodyTextColor
            fragment.binding.textWordList.setTextColor(bodyTextColor)
        }
    }
}
