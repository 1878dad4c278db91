/*
 * Holds one snapshot of kana study state as a single immutable value: three status flags, three
 * counts, the full kana list, lists sorted by learning status, and a pair of lists for each
 * exercise mode, one named Total and one not. Nothing is computed here, so callers build the tuple
 * and read fields by name. Java serialization of the tuple only succeeds if the Kana elements and
 * the concrete list types are serializable at runtime.
 */
package com.zenlazo.learn.app.kana.common

import java.io.Serializable

/**
 * The generated equals and hashCode compare every list element by element, so their cost grows
 * with the total size of all lists. Adding, removing or reordering a parameter shifts positional
 * constructor calls and componentN destructuring.
 */
data class KanaTuple(
    val isSuccess: Boolean,
    val isComplete: Boolean,
    val isTodayComplete: Boolean,
    val allKanaList: List<Kana>,
    val totalRecitedNum: Int,
    val todayRecitedNum: Int,
    val todayReviewedNum: Int,
    val learnedList: List<Kana>,
    val notLearnList: List<Kana>,
    val easyList: List<Kana>,
    val collectList: List<Kana>,
    val errorList: List<Kana>,
    val todayReciteList: List<Kana>,
    val todayReviewList: List<Kana>,
    val memoryCardTotalReviewList: List<Kana>,
    val memoryCardReviewList: List<Kana>,
    val quickVoiceTotalReviewList: List<Kana>,
    val quickVoiceReviewList: List<Kana>,
    val multiTestTotalReviewList: List<Kana>,
    val multiTestReviewList: List<Kana>,
    val voiceChoiceHiraTotalReviewList: List<Kana>,
    val voiceChoiceHiraReviewList: List<Kana>,
    val voiceChoiceKataTotalReviewList: List<Kana>,
    val voiceChoiceKataReviewList: List<Kana>,
    val voiceChoiceRomajiTotalReviewList: List<Kana>,
    val voiceChoiceRomajiReviewList: List<Kana>,
    val hiraChoiceVoiceTotalReviewList: List<Kana>,
    val hiraChoiceVoiceReviewList: List<Kana>,
    val kataChoiceVoiceTotalReviewList: List<Kana>,
    val kataChoiceVoiceReviewList: List<Kana>,
    val romajiChoiceVoiceTotalReviewList: List<Kana>,
    val romajiChoiceVoiceReviewList: List<Kana>,
    val hiraChoiceKataTotalReviewList: List<Kana>,
    val hiraChoiceKataReviewList: List<Kana>,
    val hiraChoiceRomajiTotalReviewList: List<Kana>,
    val hiraChoiceRomajiReviewList: List<Kana>,
    val kataChoiceHiraTotalReviewList: List<Kana>,
    val kataChoiceHiraReviewList: List<Kana>,
    val kataChoiceRomajiTotalReviewList: List<Kana>,
    val kataChoiceRomajiReviewList: List<Kana>,
    val romajiChoiceHiraTotalReviewList: List<Kana>,
    val romajiChoiceHiraReviewList: List<Kana>,
    val romajiChoiceKataTotalReviewList: List<Kana>,
    val romajiChoiceKataReviewList: List<Kana>,
    val voiceHwrHiraTotalReviewList: List<Kana>,
    val voiceHwrHiraReviewList: List<Kana>,
    val voiceHwrKataTotalReviewList: List<Kana>,
    val voiceHwrKataReviewList: List<Kana>,
    val hiraHwrKataTotalReviewList: List<Kana>,
    val hiraHwrKataReviewList: List<Kana>,
    val kataHwrHiraTotalReviewList: List<Kana>,
    val kataHwrHiraReviewList: List<Kana>,
    val romajiHwrHiraTotalReviewList: List<Kana>,
    val romajiHwrHiraReviewList: List<Kana>,
    val romajiHwrKataTotalReviewList: List<Kana>,
    val romajiHwrKataReviewList: List<Kana>
) : Serializable
