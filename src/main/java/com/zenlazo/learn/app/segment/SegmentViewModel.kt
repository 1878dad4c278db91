/*
 * Holds the screen's request result in state, the history list in segments, and the selected
 * Segment. Segmentation goes through requestWithCache. History reads, deletes and clears go
 * through launchWithCache with an action plus success and failure handlers.
 */
package com.zenlazo.learn.app.segment

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.ResultState
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.requestWithCache

class SegmentViewModel : BaseViewModel() {
    val state = MutableLiveData<ResultState<Segment>>()
    val segments = MutableLiveData<ArrayList<Segment>>()
    var selected: Segment? = null

    /**
     * Asks the server to segment [src]; the result goes into the history before [state] shows it.
     */
    fun segment(src: String) =
        requestWithCache<Segment>({ requestSegment(hashMapOf("text" to src)) },
            { state.value = ResultState.Success(it) },
            { state.value = ResultState.Error(it) },
            { addSegmentToHistory(it) })

    /**
     * Loading history uses the shared GetHistoryDefault and GetHistoryFailure objects; only the
     * success handler is built with this view model.
     */
    fun getHistory() = launchWithCache(GetHistoryDefault, GetHistorySuccess(this), GetHistoryFailure)

    fun deleteHistory(segment: Segment) =
        launchWithCache(DeleteHistoryAction(this, segment), DeleteHistorySuccess(this), DeleteHistoryFailure)

    fun clearHistory(list: List<Segment>) =
        launchWithCache(ClearHistoryAction(this, list), ClearHistorySuccess(this), ClearHistoryFailure)
}
