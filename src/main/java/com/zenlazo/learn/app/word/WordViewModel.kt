/*
 * Holds the word tab's state and actions in one view model. refreshData builds a WordTuple from
 * the stored plan, that plan's words in the database and today's date. The tuple splits the words
 * into today's recite and review lists and one pending list for each review mode. Study actions
 * each launch a coroutine in viewModelScope that calls a save helper, while detail loads report
 * through detailResult. The choice-review options are cleared and refilled on every tuple build,
 * and loadDetails fills entries from the local dictionary table first and from the API after.
 */
package com.zenlazo.learn.app.word

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.EventLiveData
import com.zenlazo.learn.app.word.common.RecitePlan
import app.result.ResultState
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.common.VoiceReviewState
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordActionEvent
import com.zenlazo.learn.app.word.common.WordActionResult
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.app.word.common.WordReviewReset
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.CacheDirs
import kotlin.math.ceil

/**
 * The word tab's data, shared by the tab and the study screens (activity scope): today's plan
 * built from the current plan's words in the local database, and the results of saving study
 * steps.
 */
class WordViewModel : BaseViewModel() {

    /**
     * These are getters, so every use goes through AppDatabase.getInstance() again instead of
     * holding a DAO in a field.
     */
    val wordDao get() = AppDatabase.getInstance().wordDao()

    val studyRecordDao get() = AppDatabase.getInstance().studyRecordDao()

    /** The dictionary entries (DWord) of the words, read by loadWordWithDetail. */
    val dWordDao get() = AppDatabase.getInstance().dWordDao()

    /**
     * refresh sets this to Loading before every detail load; screens read the page of words, with
     * their entries, from it.
     */
    val detailResult = MutableLiveData<ResultState<WordPageResult>>()

    /** Dictionary words the choice reviews draw their wrong options from, read with the plan. */
    private val options = arrayListOf<WordSelect>()

    /**
     * Returns the live list itself, so callers see it emptied and refilled by each loadWordTuple.
     */
    fun reviewOptions() = options

    /**
     * Written only by refreshData, with a failed tuple when building throws; studyRecordUpload
     * reads its latest value.
     */
    val wordTuple = MutableLiveData<WordTuple>()

    /**
     * Written by resetReview: a success carries the words, and a failure carries the no-words
     * message with an empty list.
     */
    val reviewResetLiveData = MutableLiveData<WordReviewReset>()

    /** Words handed to the recite screen for a review session; loadWordWithDetail fills in their entries. */
    var reviewParams = WordPageResult(0, emptyList(), false)

    /**
     * Nullable, so resetEvent(null) can clear a pending event.
     */
    val wordEvent = MutableLiveData<WordActionEvent?>()

    // The results of a study step are one-shot, like the app-wide events: a screen opened later
    // (a second recite or review session) is not handed the step of an earlier one.
    val learnResult = EventLiveData<WordActionEvent>()

    val easyResult = EventLiveData<WordActionEvent>()

    val reviewResult = EventLiveData<WordActionResult>()

    val forgetResult = EventLiveData<WordActionResult>()

    val reviewEasyResult = EventLiveData<WordActionResult>()

    /** A review screen's answer saved (normalReviewCorrect), apart from the recite screen's reviewResult. */
    val correctResult = EventLiveData<WordActionResult>()

    /** A review screen's wrong answer saved (normalReviewError), apart from the recite screen's forgetResult. */
    val errorResult = EventLiveData<WordActionResult>()

    /** A word list's easy mark set or cleared (setWordEasy, listWordUnEasy). */
    val easyEvent = MutableLiveData<WordActionEvent>()

    /** A word's error counts cleared (deleteWordErrors). */
    val deleteEvent = MutableLiveData<WordActionEvent>()

    val quickVoiceResult = MutableLiveData<VoiceReviewState>()

    /** Whether the last clearWordData removed the cached words. */
    val clearWordDataResult = MutableLiveData<Boolean>()

    /** Results of uploading and downloading a plan's study records (plan list, word/plan/RecitePlanActions.kt). */
    val uploadResult = MutableLiveData<ResultState<Any>>()

    val downloadResult = MutableLiveData<ResultState<RecitePlan>>()

    /** Result of uploading a plan's records before "recite all" (plan edit); code -1: nothing to upload. */
    val reciteAllResult = MutableLiveData<ResultState<Any>>()

    /** Removes the words cached in the local database (the cache page's "word data"). */
    fun clearWordData() {
        viewModelScope.launch {
            // runCatching turns a database failure into false instead of letting it escape the
            // coroutine; true means deleteAll returned normally.
            clearWordDataResult.value = runCatching { wordDao.deleteAll() }.isSuccess
        }
    }

    /** Gives each word its dictionary entry, matched by word id. */
    fun mergeWordDetails(words: List<Word>, details: List<DWord>) {
        // The entries are indexed by objectId once, so each word needs a single lookup. A word
        // with no matching entry keeps its current dWord, and among duplicate ids the last entry
        // wins.
        val byId = details.associateBy { it.objectId }
        words.forEach { word -> byId[word.wordId]?.let { word.dWord = it } }
    }

    /** Loads the dictionary entries of reviewParams' words; the result comes back through detailResult. */
    fun refresh(isNeedDelay: Boolean) {
        // Loading first, so a screen that starts observing now does not take an earlier page's result.
        detailResult.value = ResultState.Loading("")
        viewModelScope.launch { loadWordWithDetail(isNeedDelay, this@WordViewModel) }
    }

    /** Page [pageIndex] (20 words) of a word list, with dictionary entries; it comes back through detailResult. */
    fun loadPage(type: Int, words: List<Word>, pageIndex: Int) {
        // Page 0 holds words 0–19 and page 2 words 40–59; a page past the end gives an empty list.
        reviewParams = WordPageResult(type, words.drop(pageIndex * 20).take(20), true)
        refresh(false)
    }

    /** Marks an easy word as not easy again and any other word as easy; the result comes through easyEvent. */
    fun toggleEasy(word: Word) {
        // An easy value of 1 goes to listWordUnEasy, called directly from here; any other value
        // launches setWordEasy in a coroutine.
        if (word.easy == 1) listWordUnEasy(word) else viewModelScope.launch { setWordEasy(word, this@WordViewModel) }
    }

    /** Clears the error counts of a word of the error list; the result comes through deleteEvent. */
    fun resetErrorCount(word: Word) {
        viewModelScope.launch { deleteWordErrors(word, this@WordViewModel) }
    }

    fun refreshData() {
        viewModelScope.launch {
            // Any exception while building becomes a failed empty tuple, so observers always
            // receive a value.
            wordTuple.value = runCatching { loadWordTuple() }.getOrElse { failedTuple() }
        }
    }

    fun resetEvent(event: WordActionEvent?) {
        wordEvent.value = event
    }

    fun studyRecordUpload() {
        val tuple = wordTuple.value ?: return
        // Nothing is uploaded before a tuple exists, after a failed build, or for a plan with no
        // words.
        if (!tuple.isSuccess || tuple.isEmpty) return
        viewModelScope.launch { studyRecordUploadBody(tuple) }
    }

    fun learnWord(word: Word) {
        // Each study action only launches its save helper in viewModelScope and returns nothing
        // directly.
        viewModelScope.launch { recite(word) }
    }

    fun markEasy(word: Word) {
        viewModelScope.launch { reciteEasy(word) }
    }

    fun reviewWord(wordReview: WordReview, isSelectedError: Boolean) {
        viewModelScope.launch { reviewCorrect(wordReview.word, isSelectedError, wordReview) }
    }

    fun forgetReview(wordReview: WordReview) {
        viewModelScope.launch { reviewErrorSave(wordReview.word, wordReview) }
    }

    fun markReviewEasy(wordReview: WordReview) {
        viewModelScope.launch { reviewEasy(wordReview.word, wordReview) }
    }

    /**
     * Starts a new round of one review mode: the mode's bit is cleared on every word of [reviewList]
     * and the words come back through reviewResetLiveData as the mode's pending list; with autoJump
     * the word tab opens the session.
     */
    fun resetReview(reviewList: List<Word>?, type: Int, delayTime: Int, autoJump: Boolean = true) {
        viewModelScope.launch {
            // The optional delay runs inside the coroutine, so the caller isn't blocked.
            if (delayTime > 0) delay(delayTime.toLong())
            // A null list is treated as empty, which leads to the no-words result below.
            val words = reviewList ?: emptyList()
            val result = runCatching {
                // review is a bit set of modes already done: with review 0b0110 and type 0b0010,
                // the word becomes 0b0100 and is marked unsynced, while words without that bit are
                // left as they are.
                val changed = words.filter { it.review and type != 0 }
                changed.forEach {
                    it.review = it.review and type.inv()
                    it.sync = false
                }
                // Only the words that changed are written, and the write finishes before any
                // result is posted.
                if (changed.isNotEmpty()) wordDao.updateAll(changed)
                words
            }
            // A database failure and an empty list both give the failure result, with its message
            // and an empty list.
            reviewResetLiveData.value = if (result.isSuccess && words.isNotEmpty()) {
                WordReviewReset(true, type, words, "", false, autoJump)
            } else {
                WordReviewReset(false, type, arrayListOf(), "没有可复习的单词", false, autoJump)
            }
        }
    }

    /**
     * Gives [words] their dictionary entries: from the local table, else from the API (kept locally
     * then); words whose entries can't be had stay without, for the screens' own loading.
     */
    private suspend fun loadDetails(words: List<Word>) {
        // This is recomputed at each step, because merging fills dWord in place and shrinks what
        // is still missing.
        fun missing() = words.filter { it.dWord == null }.map { it.wordId }
        // Nothing is queried when every word already has an entry.
        if (missing().isEmpty()) return
        mergeWordDetails(words, dWordDao.getWordsByIds(missing()))
        val ids = missing()
        if (ids.isEmpty()) return
        // The remaining ids go out as one semicolon-joined string, so ids a, b and c become a;b;c.
        // A failed or empty response leaves those words without entries and raises no error.
        runCatching { apiService.findWordsByIds(UserSession.getCurrentUserId(), hashMapOf("wordIds" to ids.joinToString(";"))) }
            .getOrNull()?.responseData?.takeIf { it.isNotEmpty() }?.let {
                dWordDao.insertAll(it)
                // After inserting, the words are merged from rows read back from the table rather
                // than from the response itself.
                mergeWordDetails(words, dWordDao.getWordsByIds(ids))
            }
    }

    private suspend fun loadWordTuple(): WordTuple {
        val plan = RecitePlanStore.loadRecitePlan()
        // No stored plan gives a successful empty tuple, the same as a plan without words.
        if (plan.objectId.isEmpty()) return emptyTuple(true)
        // The words are ordered by their no field, so today's recite list takes the
        // lowest-numbered unlearned words.
        val words = wordDao.getByPlanId(plan.objectId).sortedBy { it.no }
        // The options are cleared before the empty check, so an empty plan keeps no options from
        // an earlier one.
        options.clear()
        if (words.isEmpty()) return emptyTuple(true)
        val today = CacheDirs.todayStart()
        // A startTime above 0 marks a word as learned. Unlearned words already marked easy are
        // left out of notLearned, so they are never recited.
        val learned = words.filter { it.startTime > 0 }.toMutableList()
        val notLearned = words.filter { it.startTime <= 0 && it.easy == 0 }.toMutableList()
        // Only learned words that aren't easy are reviewed, counted as errors or placed in the
        // review-mode lists.
        val studying = learned.filter { it.easy == 0 }
        // Words first learned today count against today's quota. With 20 a day, 5 more and 8
        // learned today, the quota is 17, and it floors at 0 when more have already been learned
        // than allowed.
        val todayRecitedNum = words.count { it.startTime == today }
        // These are words studied today that were first learned on an earlier day.
        val todayReviewed = studying.filter { it.endTime == today && it.startTime < today }
        val more = RecitePlanSyncHelper.loadWordReciteMore()
        val quota = (plan.dailyWordNum + more.moreNum - todayRecitedNum).coerceAtLeast(0)
        val todayRecite = notLearned.take(quota).toMutableList()
        // A word first learned today, or already studied today, is never due again today.
        val todayReview = studying.filter { it.startTime < today && it.endTime < today && isDue(it, today) }.toMutableList()
        // A daily number of 0 or less counts as 1, so the days estimate never divides by zero; 45
        // unlearned words at 20 a day give ceil(2.25) = 3 days.
        val daily = if (plan.dailyWordNum > 0) plan.dailyWordNum else 1
        // The recite screen shows today's words from their entries as soon as it opens.
        loadDetails(todayRecite + todayReview)
        // Read once loadDetails has stored today's entries, so a new plan's options are its words.
        options.addAll(dWordDao.getWordSelects())
        // Each call returns a fresh copy, so the per-mode total lists never share one mutable
        // list.
        fun total() = studying.toMutableList()
        // A word is pending for a mode while that mode's bit is clear, so right after resetReview
        // every word is pending for that mode.
        fun pending(type: Int) = studying.filter { it.review and type == 0 }.toMutableList()
        // isComplete means no unlearned words remain, and isTodayComplete means both of today's
        // lists are empty.
        return WordTuple(
            isSuccess = true,
            isEmpty = false,
            isComplete = notLearned.isEmpty(),
            isTodayComplete = todayRecite.isEmpty() && todayReview.isEmpty(),
            selectWordList = mutableListOf(),
            planId = plan.objectId,
            name = plan.name,
            cover = plan.cover,
            totalNum = words.size,
            currentDailyNum = plan.dailyWordNum,
            currentDays = ceil(notLearned.size.toDouble() / daily).toInt(),
            totalRecitedNum = learned.size,
            todayRecitedNum = todayRecitedNum,
            todayReviewedNum = todayReviewed.size,
            needSyncList = words.filter { !it.sync }.toMutableList(),
            learnedList = learned,
            notLearnList = notLearned,
            easyList = words.filter { it.easy == 1 }.toMutableList(),
            collectList = words.filter { it.collect == 1 }.toMutableList(),
            errorList = studying.filter { it.errorTimes > 0 }.toMutableList(),
            todayReciteList = todayRecite,
            todayReviewList = todayReview,
            memoryCardTotalReviewList = total(),
            memoryCardReviewList = pending(Word.WORD_REVIEW_TYPE_MEMORY_CARD),
            quickVoiceTotalReviewList = total(),
            quickVoiceReviewList = pending(Word.WORD_REVIEW_TYPE_QUICK_VOICE),
            multiTestTotalReviewList = total(),
            multiTestReviewList = pending(Word.WORD_REVIEW_TYPE_MULTI_TEST),
            englishXuanyiTotalReviewList = total(),
            englishXuanyiReviewList = pending(Word.WORD_REVIEW_TYPE_ENGLISH_XUANYI),
            chineseXuanciTotalReviewList = total(),
            chineseXuanciReviewList = pending(Word.WORD_REVIEW_TYPE_CHINESE_XUANCI),
            reserveOneTotalReviewList = total(),
            reserveOneReviewList = pending(Word.WORD_REVIEW_TYPE_RESERVE_ONE),
            reserveTwoTotalReviewList = total(),
            reserveTwoReviewList = pending(Word.WORD_REVIEW_TYPE_RESERVE_TWO),
            voiceXuanyiTotalReviewList = total(),
            voiceXuanyiReviewList = pending(Word.WORD_REVIEW_TYPE_VOICE_XUANYI),
            wordCombineTotalReviewList = total(),
            wordCombineReviewList = pending(Word.WORD_REVIEW_TYPE_WORD_COMBINE),
            wordSpellTotalReviewList = total(),
            wordSpellReviewList = pending(Word.WORD_REVIEW_TYPE_WORD_SPELL),
            blankSpellTotalReviewList = total(),
            blankSpellReviewList = pending(Word.WORD_REVIEW_TYPE_BLANK_SPELL),
            blankReadTotalReviewList = total(),
            blankReadReviewList = pending(Word.WORD_REVIEW_TYPE_BLANK_READ),
            wordCheckTotalReviewList = total(),
            wordCheckReviewList = pending(Word.WORD_REVIEW_TYPE_WORD_CHECK),
            calendarWordList = mutableListOf(),
            calendarReviewList = mutableListOf(),
            errorReviewList = studying.filter { it.errorTimes - it.errorReviewTimes > 0 }.toMutableList()
        )
    }

    /** A learned word is due once its familiarity's interval has passed since it was last studied. */
    private fun isDue(word: Word, today: Long): Boolean {
        // The thresholds are tested in rising order, so the first one the familiarity falls below
        // picks the interval, and higher familiarity waits longer.
        val interval = when {
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_1 -> Word.REVIEW_POINT_TODAY
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_2 -> Word.REVIEW_POINT_DAY_1
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_4 -> Word.REVIEW_POINT_DAY_2
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_7 -> Word.REVIEW_POINT_DAY_4
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_15 -> Word.REVIEW_POINT_DAY_7
            word.familiarity < Word.FAMILIARITY_REVIEW_POINT_DAY_31 -> Word.REVIEW_POINT_DAY_15
            else -> Word.REVIEW_POINT_DAY_31
        }
        // The interval is counted from the later of startTime and endTime, so a word studied again
        // after learning waits from its last study, and reaching exactly the interval counts as
        // due.
        return maxOf(word.startTime, word.endTime) + interval <= today
    }

    /**
     * The arguments are positional: success fills both isSuccess and isEmpty, so a successful
     * empty tuple reads as an empty plan and a failed one as neither a success nor empty.
     */
    private fun emptyTuple(success: Boolean) = WordTuple(
        success, success, false, false, mutableListOf(), "", "", "", 0, 0, 0, 0, 0, 0,
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(),
        mutableListOf()
    )

    private fun failedTuple() = emptyTuple(false)
}
