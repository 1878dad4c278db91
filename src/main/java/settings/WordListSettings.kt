package settings

/**
 * What the word lists show, from the word list setting sheet: the spelling, the meaning, the
 * collect mark and the sound button.
 */
class WordListSettings(
    val showWord: Boolean,
    val showInter: Boolean,
    val showCollect: Boolean,
    val showEasy: Boolean
)
