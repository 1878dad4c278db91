/*
 * Holds the latest result, the history list and the chosen scripts, and hands each operation to
 * launchWithCache as an action plus success and error callbacks.
 */
package com.zenlazo.learn.app.kana.transform

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache

class KanaTransformViewModel : BaseViewModel() {

    val transformed = MutableLiveData<KanaTransform>()

    /**
     * Actions edit this list in place and then post it again; while it is null, TransformAction
     * and ClearHistoryAction skip their edits.
     */
    val history = MutableLiveData<ArrayList<KanaTransform>>()

    /**
     * TransformAction reads these values when it runs, not when it is created.
     */
    var fromScript = "hiragana"
    var toScript = "katakana"

    fun getHistory() {
        launchWithCache(GetHistoryAction, GetHistorySuccess(this), GetHistoryError)
    }

    fun transform(text: String) {
        launchWithCache(TransformAction(text, this), TransformIgnored)
    }

    fun deleteHistory(element: KanaTransform) {
        launchWithCache(DeleteHistoryAction(this, element), DeleteHistorySuccess(this), DeleteHistoryError)
    }

    fun clearHistory(elements: List<KanaTransform>) {
        launchWithCache(ClearHistoryAction(this, elements), ClearHistorySuccess(this), ClearHistoryError)
    }

}
