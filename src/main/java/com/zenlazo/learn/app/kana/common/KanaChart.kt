/*
 * Holds the hiragana tables for the chart and turns them into Kana objects. Katakana and romaji
 * come from KakaJpUtils, and a pronunciation type comes from the first character and the length.
 */
package com.zenlazo.learn.app.kana.common

import com.zenlazo.learn.app.common.utils.KakaJpUtils

/**
 * 五十音图的内置数据：清音表（按 5 列排，空位用重复的假名补齐）、浊音和半浊音、拗音。
 */
object KanaChart {

    /**
     * The や and わ rows are padded to five entries with repeats and ゐ ゑ; ん ends the list alone, 51
     * entries in all.
     */
    private val SEION = listOf(
        "あ", "い", "う", "え", "お", "か", "き", "く", "け", "こ",
        "さ", "し", "す", "せ", "そ", "た", "ち", "つ", "て", "と",
        "な", "に", "ぬ", "ね", "の", "は", "ひ", "ふ", "へ", "ほ",
        "ま", "み", "む", "め", "も", "や", "い", "ゆ", "え", "よ",
        "ら", "り", "る", "れ", "ろ", "わ", "ゐ", "う", "ゑ", "を", "ん",
    )

    private val DAKUON = listOf(
        "が", "ぎ", "ぐ", "げ", "ご", "ざ", "じ", "ず", "ぜ", "ぞ",
        "だ", "ぢ", "づ", "で", "ど", "ば", "び", "ぶ", "べ", "ぼ",
        "ぱ", "ぴ", "ぷ", "ぺ", "ぽ",
    )

    private val YOUON = listOf(
        "きゃ", "きゅ", "きょ", "しゃ", "しゅ", "しょ", "ちゃ", "ちゅ", "ちょ",
        "にゃ", "にゅ", "にょ", "ひゃ", "ひゅ", "ひょ", "みゃ", "みゅ", "みょ",
        "りゃ", "りゅ", "りょ", "ぎゃ", "ぎゅ", "ぎょ", "じゃ", "じゅ", "じょ",
        "びゃ", "びゅ", "びょ", "ぴゃ", "ぴゅ", "ぴょ",
    )

    /**
     * The three lists are returned as they are, so each caller can chunk them by its own row
     * width.
     */
    fun tables() = Triple(SEION, DAKUON, YOUON)

    fun toKanaList(hiraganas: List<String>): List<Kana> = hiraganas.map {
        // Only hiragana, katakana, romaji and type are set for each kana.
        Kana(hiragana = it, katakana = KakaJpUtils.toKatakana(it), romaji = KakaJpUtils.toRomaji(it), type = typeOf(it))
    }

    private fun typeOf(hiragana: String): Int {
        val first = hiragana[0]
        val youon = hiragana.length > 1
        // Order matters. Rows ぱ come first, and the ざ and だ rows are claimed before the general
        // voiced set only without a youon ending, so "じゃ" skips them and lands on ZHUO_AO.
        // Example: "き" gives QING, "きゃ" AO and "ぴゃ" BAN_ZHUO_AO.
        return when {
            first in "ぱぴぷぺぽ" -> if (youon) Kana.KANA_PRONUN_TYPE_BAN_ZHUO_AO else Kana.KANA_PRONUN_TYPE_BAN_ZHUO
            first in "ざじずぜぞ" && !youon -> Kana.KANA_PRONUN_TYPE_ZA
            first in "だぢづでど" && !youon -> Kana.KANA_PRONUN_TYPE_DA
            first in "がぎぐげござじずぜぞだぢづでどばびぶべぼ" -> if (youon) Kana.KANA_PRONUN_TYPE_ZHUO_AO else Kana.KANA_PRONUN_TYPE_ZHUO
            youon -> Kana.KANA_PRONUN_TYPE_AO
            else -> Kana.KANA_PRONUN_TYPE_QING
        }
    }
}
