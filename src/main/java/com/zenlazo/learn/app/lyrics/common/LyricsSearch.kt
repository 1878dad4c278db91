/*
 * Summarises a lyrics entry without LyricsSingle items; unlike Lyrics, its name cannot be null.
 */
package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * selected and editable default to false, so callers may leave them out.
 */
data class LyricsSearch(
    var name: String,
    var translate: String?,
    var artist: String?,
    var lyricist: String?,
    var composer: String?,
    var cover: String?,
    var date: String?,
    var times: Long,
    var selected: Boolean = false,
    var editable: Boolean = false
) : BaseEntity()
