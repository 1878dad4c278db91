/*
 * Holds the view binding for the lyrics detail header, inflated from the given context with no
 * parent.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.databinding.HeaderLyricsDetailBinding

class LyricsDetailHeader constructor(context: Context) {

    val binding: HeaderLyricsDetailBinding = HeaderLyricsDetailBinding.inflate(LayoutInflater.from(context))

}
