/*
 * Backs the kana screens. Each public action launches a coroutine in viewModelScope and hands the
 * kana and this view model to a helper or a callable update object. The outcome comes back on one
 * of the LiveData fields below. One-shot results use EventLiveData, while lasting state (the
 * tuple, detail, review list and reset) uses MutableLiveData so a screen that subscribes again
 * gets the last value. Actions run on viewModelScope's main dispatcher except the tuple load,
 * which uses Dispatchers.IO. resetPlan and loadKanaDetail read kanaTuple directly, so they depend
 * on a tuple having arrived first.
 */
package com.zenlazo.learn.app.kana

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.dao.KanaDao
import app.livedata.EventLiveData
import app.result.ResultState
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.KanaActionResult
import result.KanaReviewResult
import result.ReviewListState
import result.ReviewState

/**
 * Activity-scoped view model of the kana screens: the kana tuple computed from the local kana table.
 */
class KanaViewModel : BaseViewModel() {

    /**
     * Holds the last computed tuple. Until one arrives its value is null, and readers such as
     * loadKanaDetail, resetPlan and the chart screen then find no kana.
     */
    val kanaTuple = MutableLiveData<KanaTuple>()

    // The results of an action are one-shot: a screen opened later is not handed an old one.

    /** Collect and un-collect of one kana. */
    val collectResult = EventLiveData<KanaActionResult>()

    /** A kana marked easy, or taken back from easy. */
    val easyResult = EventLiveData<KanaActionResult>()

    /** A kana whose recite started today. */
    val actionResult = EventLiveData<KanaActionResult>()

    /** Saved answers of the review cards: right, wrong, and marked easy. */
    val correctResult = EventLiveData<KanaReviewResult>()
    val errorResult = EventLiveData<KanaReviewResult>()
    val reviewEasyResult = EventLiveData<KanaReviewResult>()
    val reviewResult = EventLiveData<KanaReviewResult>()

    /** One kana's review mark saved (quick voice). */
    val reviewState = EventLiveData<ReviewState>()

    /** A review type's list after its marks were reset, ready to review again. */
    val reviewListState = MutableLiveData<ReviewListState>()

    /** The kana shown on the detail page. */
    val kanaDetailResult = MutableLiveData<ResultState<Kana>>()

    /** The study plan reset. */
    val resetResult = MutableLiveData<ResultState<Any?>>()

    /**
     * This is a getter, so every access asks AppDatabase.getInstance() for the DAO again.
     */
    val dao: KanaDao get() = AppDatabase.getInstance().kanaDao()

    fun getKanaTupleData() {
        viewModelScope.launch(Dispatchers.IO) {
            // This resolves to a helper that takes the view model, not to this no-argument method;
            // it runs on Dispatchers.IO.
            getKanaTupleData(this@KanaViewModel)
        }
    }

    /** Finds the kana written [hira] in the loaded tuple, or else in the kana table. */
    fun loadKanaDetail(hira: String) {
        viewModelScope.launch {
            // The loaded tuple is searched before the table. runCatching turns a failed read into
            // null, so any failure ends as the same not-found error.
            val kana = runCatching {
                kanaTuple.value?.allKanaList?.firstOrNull { it.hiragana == hira }
                    ?: dao.getAll().firstOrNull { it.hiragana == hira }
            }.getOrNull()
            // Example: "あ" found in the tuple or the table gives Success with that kana; a kana
            // found in neither gives an Error with code 0.
            kanaDetailResult.value = if (kana != null) ResultState.Success(kana)
            else ResultState.Error(AppException(0, "没有找到该假名"))
        }
    }

    fun collect(kana: Kana) {
        viewModelScope.launch { kanaCollect(kana, this@KanaViewModel) }
    }

    /** Writes collect = 0 to a copy first, so a failed save leaves the shown kana as it was. */
    fun unCollect(kana: Kana) {
        viewModelScope.launch {
            runCatching {
                kana.copy().apply {
                    // objectId is set on the copy explicitly, since a data-class copy() carries
                    // only primary-constructor properties.
                    objectId = kana.objectId
                    collect = 0
                }.also { dao.update(it) }
            }.onSuccess {
                // The shown kana changes only after the save succeeds. On failure its collect
                // stays as it was and the result carries false with a message.
                kana.collect = it.collect
                collectResult.value = KanaActionResult(true, kana)
            }.onFailure {
                collectResult.value = KanaActionResult(false, kana, "取消收藏出错了")
            }
        }
    }

    fun markEasy(kana: Kana) {
        viewModelScope.launch { listKanaEasy(kana, this@KanaViewModel) }
    }

    /** The easy list's button: the kana is no longer easy; the save comes back on easyResult. */
    fun unEasy(kana: Kana) {
        // The update object is built and invoked at once with ().
        viewModelScope.launch { KanaUnEasyUpdate(kana, this@KanaViewModel)() }
    }

    /** The learner moves on from a kana: its recite starts today; the save comes back on actionResult. */
    fun onNextClicked(kana: Kana) {
        viewModelScope.launch { recite(kana) }
    }

    /** Resets the review marks of [list] in the mode [reviewType]; the list comes back on reviewListState. */
    fun startReview(reviewType: Int, list: List<Kana>, notify: Boolean) {
        viewModelScope.launch { reviewAutoReset(list, reviewType, notify) }
    }

    fun reviewCorrect(reviewType: Int, review: KanaReview, isSelectedError: Boolean) {
        // Each review update takes the card's kana, the card itself and the review mode; here
        // isSelectedError is passed through as well.
        viewModelScope.launch { NormalReviewCorrectUpdate(review.kana, isSelectedError, this@KanaViewModel, reviewType, review)() }
    }

    fun reviewWrong(reviewType: Int, review: KanaReview) {
        viewModelScope.launch { NormalReviewErrorUpdate(review.kana, this@KanaViewModel, review, reviewType)() }
    }

    fun reviewEasy(reviewType: Int, review: KanaReview) {
        viewModelScope.launch { NormalReviewEasyUpdate(review.kana, this@KanaViewModel, reviewType, review)() }
    }

    /** A kana heard through in quick voice (review type 2); the save comes back on reviewState. */
    fun recordAnswer(kana: Kana) {
        viewModelScope.launch { quickVoiceReview(kana, 2) }
    }

    /** A memory card swiped forward: marked reviewed in the card mode. */
    fun saveLearned(kana: Kana) {
        // The card-mode update is built and invoked at once with ().
        viewModelScope.launch { MemoryCardReviewUpdate(kana, this@KanaViewModel)() }
    }

    /** A memory card brought back: its card-mode mark is cleared. */
    fun restoreUnlearned(kana: Kana) {
        viewModelScope.launch { MemoryCardUnReviewUpdate(kana, this@KanaViewModel)() }
    }

    fun resetPlan() {
        // Without a loaded tuple nothing is reset and resetResult gets no value.
        val tuple = kanaTuple.value ?: return
        // This calls the one-argument helper with the tuple, not this no-argument method again.
        viewModelScope.launch { resetPlan(tuple) }
    }

    companion object {
        /**
         * Lets code outside the class reach the DAO through the companion.
         */
        fun dao(model: KanaViewModel) = model.dao

        /** (该复习方式的全部假名, 其中今天还没用该方式复习过的) */
        fun filterByFlags(model: KanaViewModel, list: List<Kana>, now: Long, flag: Int): Pair<List<Kana>, List<Kana>> =
            Pair(list, list.filter { it.review and flag == 0 })

        /**
         * Builds a tuple in which every list is empty and every count is 0; only the success flag
         * varies, so callers get a complete tuple even with nothing loaded.
         */
        fun emptyTuple(success: Boolean): KanaTuple {
            // One shared empty list fills every list slot; emptyList is read-only, so no slot can
            // be changed through another.
            val e = emptyList<Kana>()
            // The two booleans after success are false and the three counts are 0. The arguments
            // are positional, so their order must follow KanaTuple's constructor.
            return KanaTuple(
                success, false, false, e, 0, 0, 0,
                e, e, e, e, e, e, e,
                e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e,
                e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e,
            )
        }
    }
}
