package settings

/**
 * How segmented Japanese is shown: kanji mark type (0 plain, 1 hiragana, 2 punctuated), the
 * translation, the kanji marks, the segment marks and the parts of speech.
 */
class SegmentSettings(
    val kanjiMarkType: Int,
    val interEnabled: Boolean,
    val kanjiMark: Boolean,
    val exampleSegment: Boolean,
    val showPos: Boolean
)
