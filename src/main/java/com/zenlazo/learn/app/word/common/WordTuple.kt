/*
 * Holds, in one serializable value, a set of status flags, plan identifiers, counters, one list of
 * WordSelect entries and many separate lists of Word entries, with no logic of its own.
 */
package com.zenlazo.learn.app.word.common

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare every property, including each list's contents,
 * while copy() is shallow, so a copy shares the same MutableList instances and changes made
 * through one are seen by the other. The properties are val, but the lists they point to stay
 * mutable. Java serialization succeeds only if every element of every list is itself Serializable;
 * otherwise writing the object throws NotSerializableException.
 */
data class WordTuple(
    val isSuccess: Boolean,
    val isEmpty: Boolean,
    val isComplete: Boolean,
    val isTodayComplete: Boolean,
    val selectWordList: MutableList<WordSelect>,
    val planId: String,
    val name: String,
    val cover: String,
    val totalNum: Int,
    val currentDailyNum: Int,
    val currentDays : Int,
    val totalRecitedNum: Int,
    val todayRecitedNum: Int,
    val todayReviewedNum: Int,
    val needSyncList: MutableList<Word>,
    val learnedList: MutableList<Word>,
    val notLearnList: MutableList<Word>,
    val easyList: MutableList<Word>,
    val collectList: MutableList<Word>,
    val errorList: MutableList<Word>,
    val todayReciteList: MutableList<Word>,
    val todayReviewList: MutableList<Word>,
    val memoryCardTotalReviewList: MutableList<Word>,
    val memoryCardReviewList: MutableList<Word>,
    val quickVoiceTotalReviewList: MutableList<Word>,
    val quickVoiceReviewList: MutableList<Word>,
    val multiTestTotalReviewList: MutableList<Word>,
    val multiTestReviewList: MutableList<Word>,
    val englishXuanyiTotalReviewList: MutableList<Word>,
    val englishXuanyiReviewList: MutableList<Word>,
    val chineseXuanciTotalReviewList: MutableList<Word>,
    val chineseXuanciReviewList: MutableList<Word>,
    val reserveOneTotalReviewList: MutableList<Word>,
    val reserveOneReviewList: MutableList<Word>,
    val reserveTwoTotalReviewList: MutableList<Word>,
    val reserveTwoReviewList: MutableList<Word>,
    val voiceXuanyiTotalReviewList: MutableList<Word>,
    val voiceXuanyiReviewList: MutableList<Word>,
    val wordCombineTotalReviewList: MutableList<Word>,
    val wordCombineReviewList: MutableList<Word>,
    val wordSpellTotalReviewList: MutableList<Word>,
    val wordSpellReviewList: MutableList<Word>,
    val blankSpellTotalReviewList: MutableList<Word>,
    val blankSpellReviewList: MutableList<Word>,
    val blankReadTotalReviewList: MutableList<Word>,
    val blankReadReviewList: MutableList<Word>,
    val wordCheckTotalReviewList: MutableList<Word>,
    val wordCheckReviewList: MutableList<Word>,
    val calendarWordList: MutableList<Word>,
    val calendarReviewList: MutableList<Word>,
    val errorReviewList: MutableList<Word>
): Serializable
