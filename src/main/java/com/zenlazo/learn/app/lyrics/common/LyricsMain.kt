/*
 * Pairs a list of Banner items with a mutable list of LyricsSearch summaries.
 */
package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.explore.Banner

data class LyricsMain(
    var banners: List<Banner>,
    var lyrics: MutableList<LyricsSearch>
) : BaseEntity()
