package settings

/**
 * Reading detail display: translations and kana over the kanji.
 */
class DisplaySettings(
    val showTranslate: Boolean,
    val showKanji: Boolean
)
