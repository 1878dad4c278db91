/*
 * Pairs a translator with one translated text, as listed in ReadingSingle.translations.
 */
package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ReadingTranslation(
    var translator: String,
    var translation: String
): BaseEntity()
