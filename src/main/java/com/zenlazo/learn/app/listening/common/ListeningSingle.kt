/*
 * Holds one sentence of a listening text, with its kana, confidence, start and end times and
 * translations.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.reading.common.ReadingTranslation

/**
 * The four Boolean vars are mutable alongside the content, so each instance carries its own on/off
 * state.
 */
data class ListeningSingle(
    var content: String,
    var kana: String,
    var confidence: Double,
    var startTime: Double,
    var endTime: Double,
    var translations: List<ReadingTranslation>,
    var selected: Boolean,
    var showSource: Boolean,
    var showTranslate: Boolean,
    var showKanji: Boolean,
):BaseEntity()
