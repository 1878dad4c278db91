package model

/**
 * Listening detail display: the source text, the translation and the kanji.
 */
class ListeningSettings(
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showKanji: Boolean
)
