/*
 * Pairs a reading with the KanjiExample entries listed for it.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class KanjiSingle(
    var reading: String,
    var examples: List<KanjiExample>,
) : BaseEntity()
