/*
 * Builds the rows for one chart page: type 0 gives vowels, 1 gives consonants, and any other value
 * gives the OTHER symbols. Each branch reads the boolean key_phonics_chart_mode from the
 * shared_file_config_all preferences, defaulting to false. UK-only rows are wrapped in takeIf {
 * chartMode } and US-only rows in takeIf { !chartMode }, and listOfNotNull drops whichever became
 * null. Rows typed BOTH are kept in either mode, and rows keep the order written.
 */
package com.zenlazo.learn.app.phonics

import com.zenlazo.learn.common.ext.sp

/**
 * Implements a no-argument function so it can be handed to launchWithCache as the loader. The view
 * model is used here only to reach its preferences.
 */
internal class PhonicsChartViewModelGetPhonicsChartList1(private val type: Int, private val viewModel: PhonicsChartViewModel) : () -> List<PhonicsChart> {
    override fun invoke(): List<PhonicsChart> {
        // 开启时显示英式音标，关闭时显示美式音标
        when (this.type) {
            0 -> {
                // The setting is read anew on each invoke, so calling getPhonicsChartList again
                // after the switch writes the key yields the other variant. An unset key counts as
                // false, which selects the US rows.
                val chartMode = viewModel.sp("shared_file_config_all").getBoolean("key_phonics_chart_mode", false)
                // With the mode on, this gives 14 shared rows plus 8 UK rows, 22 in all; with it
                // off, the 14 plus 3 US rows, 17 in all. Empty marks, as for "eye", "ear" and
                // "hour", make the adapter show the example without highlight. The two "day" rows,
                // here and among the consonants, differ only in their last argument, "day_002" and
                // "day_001".
                return listOfNotNull(
                    PhonicsChart("iː", "sheep", "2,3", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɪ", "ship", "2,2", PhoneticCategory.VOWEL, PhoneticType.BOTH, "i"),
                    PhonicsChart("ɑː", "father", "1,1", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("æ", "hat", "1,1", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ʌ", "cup", "1,1", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɔː", "horse", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɒ", "sock", "1,1", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("uː", "blue", "2,3", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ʊ", "foot", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("e", "head", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɜː", "bird", "1,2", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("ɝː", "bird", "1,2", PhoneticCategory.VOWEL, PhoneticType.US).takeIf { !chartMode },
                    PhonicsChart("ə", "above", "0,0", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɚ", "mother", "4,5", PhoneticCategory.VOWEL, PhoneticType.US).takeIf { !chartMode },
                    PhonicsChart("eɪ", "day", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH, "", "day_002"),
                    PhonicsChart("aɪ", "eye", "", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɔɪ", "boy", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("əʊ", "nose", "1,1", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("oʊ", "nose", "1,1", PhoneticCategory.VOWEL, PhoneticType.US).takeIf { !chartMode },
                    PhonicsChart("aʊ", "mouth", "1,2", PhoneticCategory.VOWEL, PhoneticType.BOTH),
                    PhonicsChart("ɪə", "ear", "", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("eə", "hair", "1,3", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("ʊə", "pure", "1,3", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("aɪə", "fire", "1,3", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode },
                    PhonicsChart("aʊə", "hour", "", PhoneticCategory.VOWEL, PhoneticType.UK).takeIf { chartMode }
                )
            }
            1 -> {
                // Consonants have one mode-dependent row, the US-only last one. The list therefore
                // has 25 rows with the mode off and 24 with it on.
                val chartMode = viewModel.sp("shared_file_config_all").getBoolean("key_phonics_chart_mode", false)
                // Most marks here are "0,0" or "0,1", pointing the highlight at the leading
                // letters. "vision", "sing" and "cutting" mark 2,3 instead.
                return listOfNotNull(
                    PhonicsChart("p", "pen", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("b", "book", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("t", "town", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("d", "day", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH, "", "day_001"),
                    PhonicsChart("k", "cat", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("g", "give", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("f", "fish", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("v", "very", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("θ", "think", "0,1", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("ð", "this", "0,1", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("s", "say", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("z", "zoo", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("ʃ", "she", "0,1", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("ʒ", "vision", "2,3", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("tʃ", "cheese", "0,1", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("dʒ", "jump", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("m", "moon", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("n", "name", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("ŋ", "sing", "2,3", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("l", "look", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("r", "run", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("w", "we", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("j", "yes", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("h", "hand", "0,0", PhoneticCategory.CONSONANT, PhoneticType.BOTH),
                    PhonicsChart("t\u032c", "cutting", "2,3", PhoneticCategory.CONSONANT, PhoneticType.US).takeIf { !chartMode }
                )
            }
            else -> {
                // Reached for every type other than 0 and 1, including negative values.
                val chartMode = viewModel.sp("shared_file_config_all").getBoolean("key_phonics_chart_mode", false)
                // Seven shared rows plus the UK-only "ər", so 8 rows with the mode on and 7 with
                // it off. The "əl", "əm", "ən" and "ər" rows are two characters starting with "ə"
                // in the OTHER category, which is the case the adapter styles with SymbolSpan.
                return listOfNotNull(
                    PhonicsChart("i", "happy", "4,4", PhoneticCategory.OTHER, PhoneticType.BOTH, "i_2"),
                    PhonicsChart("u", "situation", "3,3", PhoneticCategory.OTHER, PhoneticType.BOTH),
                    PhonicsChart("ɒ̃", "croissant", "6,8", PhoneticCategory.OTHER, PhoneticType.BOTH, "aa"),
                    PhonicsChart("x", "loch", "2,3", PhoneticCategory.OTHER, PhoneticType.BOTH),
                    PhonicsChart("əl", "label", "3,4", PhoneticCategory.OTHER, PhoneticType.BOTH),
                    PhonicsChart("əm", "criticism", "8,8", PhoneticCategory.OTHER, PhoneticType.BOTH),
                    PhonicsChart("ən", "sudden", "4,5", PhoneticCategory.OTHER, PhoneticType.BOTH),
                    PhonicsChart("ər", "dictionary", "7,8", PhoneticCategory.OTHER, PhoneticType.UK).takeIf { chartMode }
                )
            }
        }
    }
}
