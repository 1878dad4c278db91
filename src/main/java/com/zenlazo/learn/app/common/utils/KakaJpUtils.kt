package com.zenlazo.learn.app.common.utils

/**
 * Kana and romaji helpers: script tests, hiragana/katakana conversion and Hepburn romaji.
 */
object KakaJpUtils {

    /** 片假名 -> 罗马音（拗音、外来语组合在前，按两字优先匹配） */
    private val ROMAJI: Map<String, String> = linkedMapOf(
        "キャ" to "kya", "キュ" to "kyu", "キョ" to "kyo",
        "シャ" to "sha", "シュ" to "shu", "ショ" to "sho",
        "チャ" to "cha", "チュ" to "chu", "チョ" to "cho",
        "ニャ" to "nya", "ニュ" to "nyu", "ニョ" to "nyo",
        "ヒャ" to "hya", "ヒュ" to "hyu", "ヒョ" to "hyo",
        "ミャ" to "mya", "ミュ" to "myu", "ミョ" to "myo",
        "リャ" to "rya", "リュ" to "ryu", "リョ" to "ryo",
        "ギャ" to "gya", "ギュ" to "gyu", "ギョ" to "gyo",
        "ジャ" to "ja", "ジュ" to "ju", "ジョ" to "jo",
        "ヂャ" to "ja", "ヂュ" to "ju", "ヂョ" to "jo",
        "ビャ" to "bya", "ビュ" to "byu", "ビョ" to "byo",
        "ピャ" to "pya", "ピュ" to "pyu", "ピョ" to "pyo",
        "シェ" to "she", "ジェ" to "je", "チェ" to "che",
        "ティ" to "ti", "ディ" to "di", "トゥ" to "tu", "ドゥ" to "du",
        "ファ" to "fa", "フィ" to "fi", "フェ" to "fe", "フォ" to "fo",
        "ウィ" to "wi", "ウェ" to "we", "ウォ" to "wo", "ヴァ" to "va",
        "ヴィ" to "vi", "ヴェ" to "ve", "ヴォ" to "vo",
        "ア" to "a", "イ" to "i", "ウ" to "u", "エ" to "e", "オ" to "o",
        "カ" to "ka", "キ" to "ki", "ク" to "ku", "ケ" to "ke", "コ" to "ko",
        "サ" to "sa", "シ" to "shi", "ス" to "su", "セ" to "se", "ソ" to "so",
        "タ" to "ta", "チ" to "chi", "ツ" to "tsu", "テ" to "te", "ト" to "to",
        "ナ" to "na", "ニ" to "ni", "ヌ" to "nu", "ネ" to "ne", "ノ" to "no",
        "ハ" to "ha", "ヒ" to "hi", "フ" to "fu", "ヘ" to "he", "ホ" to "ho",
        "マ" to "ma", "ミ" to "mi", "ム" to "mu", "メ" to "me", "モ" to "mo",
        "ヤ" to "ya", "ユ" to "yu", "ヨ" to "yo",
        "ラ" to "ra", "リ" to "ri", "ル" to "ru", "レ" to "re", "ロ" to "ro",
        "ワ" to "wa", "ヰ" to "wi", "ヱ" to "we", "ヲ" to "wo", "ン" to "n",
        "ガ" to "ga", "ギ" to "gi", "グ" to "gu", "ゲ" to "ge", "ゴ" to "go",
        "ザ" to "za", "ジ" to "ji", "ズ" to "zu", "ゼ" to "ze", "ゾ" to "zo",
        "ダ" to "da", "ヂ" to "ji", "ヅ" to "zu", "デ" to "de", "ド" to "do",
        "バ" to "ba", "ビ" to "bi", "ブ" to "bu", "ベ" to "be", "ボ" to "bo",
        "パ" to "pa", "ピ" to "pi", "プ" to "pu", "ペ" to "pe", "ポ" to "po",
        "ヴ" to "vu",
        "ァ" to "a", "ィ" to "i", "ゥ" to "u", "ェ" to "e", "ォ" to "o",
        "ャ" to "ya", "ュ" to "yu", "ョ" to "yo", "ヮ" to "wa",
    )

    private fun isHiraganaChar(c: Char) = c in '\u3041'..'\u309F'

    private fun isKatakanaChar(c: Char) = c in '\u30A0'..'\u30FF'

    /** 全部是平假名（长音符 ー 也算） */
    @JvmStatic
    fun isHiragana(text: String?): Boolean =
        !text.isNullOrEmpty() && text.all { isHiraganaChar(it) || it == 'ー' }

    /** 全部是片假名 */
    @JvmStatic
    fun isKatakana(text: String?): Boolean =
        !text.isNullOrEmpty() && text.all { isKatakanaChar(it) }

    @JvmStatic
    fun containsKanji(text: String?): Boolean =
        text != null && text.any { it in '\u4E00'..'\u9FFF' || it in '\u3400'..'\u4DBF' || it == '々' }

    /** 平假名 -> 片假名，其他字符不变 */
    @JvmStatic
    fun toKatakana(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        for (c in text) sb.append(if (c in '\u3041'..'\u3096' || c == 'ゝ' || c == 'ゞ') c + 0x60 else c)
        return sb.toString()
    }

    /** 片假名 -> 平假名，其他字符不变 */
    @JvmStatic
    fun toHiragana(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        for (c in text) sb.append(if (c in '\u30A1'..'\u30F6' || c == 'ヽ' || c == 'ヾ') c - 0x60 else c)
        return sb.toString()
    }

    /** 平假名与片假名互换 */
    @JvmStatic
    fun convertKana(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        for (c in text) {
            sb.append(
                when (c) {
                    in '\u3041'..'\u3096' -> c + 0x60
                    in '\u30A1'..'\u30F6' -> c - 0x60
                    else -> c
                }
            )
        }
        return sb.toString()
    }

    /** 假名 -> 罗马音（平文式）；促音双写后一个辅音，长音重复前一个元音，其他字符原样保留 */
    @JvmStatic
    fun toRomaji(text: String?): String {
        if (text == null) return ""
        val kata = toKatakana(text)
        val sb = StringBuilder()
        var geminate = false
        var i = 0
        while (i < kata.length) {
            val two = if (i + 1 < kata.length) ROMAJI[kata.substring(i, i + 2)] else null
            val roma = two ?: ROMAJI[kata.substring(i, i + 1)]
            val c = kata[i]
            when {
                c == 'ッ' -> geminate = true
                c == 'ー' -> {
                    val last = sb.lastOrNull()
                    if (last != null && last in "aiueo") sb.append(last) else sb.append(c)
                }
                roma != null -> {
                    if (geminate) sb.append(if (roma.startsWith("ch")) 't' else roma[0])
                    geminate = false
                    sb.append(roma)
                }
                else -> {
                    geminate = false
                    sb.append(c)
                }
            }
            i += if (two != null) 2 else 1
        }
        return sb.toString()
    }

    /** 训读用平假名书写，音读用片假名 */
    @JvmStatic
    fun isKunyomi(reading: String?): Boolean =
        reading != null && reading.any { isHiraganaChar(it) }

    /** 读音列表：音读转成片假名，用"、"连接 */
    @JvmStatic
    fun formatReading(reading: String?): String {
        if (reading.isNullOrEmpty()) return ""
        return reading.split(',', '，', '、', ';', '；', ' ')
            .filter { it.isNotBlank() }
            .joinToString("、") { if (isKunyomi(it)) it.trim() else toKatakana(it.trim()) }
    }
}
