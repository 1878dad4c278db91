package state

/**
 * Lyrics display from the lyrics setting sheet: kanji mark type (0 kanji, 1 furigana, 2 romaji),
 * the source line, the translation, the kanji and the segments.
 */
class LyricsSettingState(
    val kanjiMarkType: Int,
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showKanji: Boolean,
    val showSegment: Boolean
)
