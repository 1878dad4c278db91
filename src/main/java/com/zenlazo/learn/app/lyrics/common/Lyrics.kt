/*
 * Models a lyrics record: nullable text fields, a Long count, a mutable list of LyricsSingle items
 * and two Boolean flags.
 */
package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * The generated equals, hashCode and copy cover only these constructor properties, not state
 * inherited from BaseEntity.
 */
data class Lyrics(
    var name: String?,
    var translate: String?,
    var artist: String?,
    var lyricist: String?,
    var composer: String?,
    var cover: String?,
    var date: String?,
    var times: Long,
    var songUrl: String?,
    var contentId: String?,
    var singles: MutableList<LyricsSingle>,
    var collect: Boolean,
    var requestTrans: Boolean
) : BaseEntity()
