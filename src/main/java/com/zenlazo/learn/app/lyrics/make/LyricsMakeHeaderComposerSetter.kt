package com.zenlazo.learn.app.lyrics.make

/**
 * Writes edited text to the header's current record's composer and does nothing while lyrics is
 * null.
 */
internal class LyricsMakeHeaderComposerSetter(private val header: LyricsMakeHeader) : (String) -> Unit {
    override fun invoke(value: String) {
        header.lyrics?.composer = value
    }
}
