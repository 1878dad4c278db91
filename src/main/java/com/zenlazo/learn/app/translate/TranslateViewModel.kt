/*
 * Drives the translate screen: it holds the latest result, the shared history list and the source
 * and target language codes. A translation goes through request, and on success it is added to
 * history before resultLiveData is set. Loading, deleting and clearing history each pass a work
 * step, a success callback and a failure callback to launchWithCache.
 */
package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.ResultState
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil

class TranslateViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<ResultState<Translate>>()

    /**
     * Delete and clear change this same ArrayList in place, so observers only hear of it when the
     * success step reposts it.
     */
    val historyLiveData = MutableLiveData<ArrayList<Translate>>()

    var currentTranslate: Translate? = null

    var srcLang = "zh"

    var dstLang = "en"

    /**
     * Translates [src] from srcLang to dstLang; a success goes into the history before
     * [resultLiveData] shows it.
     */
    fun translate(src: String) {
        request(
            executor = { translateRequest(hashMapOf("text" to src, "from" to srcLang, "to" to dstLang)) },
            onSuccess = {
                addTranslateToHistory(it)
                resultLiveData.value = ResultState.Success(it)
            },
            onError = { resultLiveData.value = ResultState.Error(it) }
        )
    }

    fun getHistory() = launchWithCache(GetHistoryDefault, GetHistorySuccess(this)) { LogUtil.log("获取翻译历史记录出错了") }

    fun deleteHistory(translate: Translate) =
        launchWithCache(DeleteHistoryRemove(this, translate), DeleteHistorySuccess(this), DeleteHistoryFailure)

    fun clearHistory(list: List<Translate>) =
        launchWithCache(ClearHistoryRemoveAll(this, list), ClearHistorySuccess(this), ClearHistoryFailure)
}
