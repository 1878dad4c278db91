/*
 * One entry of ReadingDetail.articleSingles, with its text, kana, audio and translations.
 */
package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

class ReadingSingle(
    var content: String,
    var kana: String,
    var audio: String,
    var translations: List<ReadingTranslation>
): BaseEntity()
