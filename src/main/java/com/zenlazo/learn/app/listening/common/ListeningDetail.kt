/*
 * Gathers a full listening item: its counts, confidence, tag and timing, with word lookups, timed
 * sentences and audio files.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * Unlike Listening, tag is non-null and counts and duration are numeric.
 */
data class ListeningDetail(
    var readNum: Int,
    var wordNum: Int,
    var confidence: Double,
    var tag: String,
    var title: String,
    var time: String,
    var duration: Int,
    var words: List<DWordSearch>,
    var articleSingles: List<ListeningSingle>,
    var audios: List<ListeningAudio>
): BaseEntity()
