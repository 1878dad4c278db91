/*
 * Snapshot of card display options; for showType the adapter reads 1 as hiragana only, 2 as
 * katakana only, and any other value as both.
 */
package com.zenlazo.learn.app.kana.card

class KanaCardSettings(
        val autoPlay: Boolean,
        val showRomaji: Boolean,
        val showType: Int,
        val disorder: Boolean
)
