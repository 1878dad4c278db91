/*
 * Holds a LiveData and a nullable field for a Kanji, and fetches the daily kanji from the API
 * service.
 */
package com.zenlazo.learn.app.kanji

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.ApiResponse
import app.result.ResultState
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

class KanjiViewModel : BaseViewModel() {
    val kanjiLiveData: MutableLiveData<ResultState<Kanji>> = MutableLiveData()
    var kanji: Kanji? = null

    /**
     * Suspends, so it must be called from a coroutine; level is passed straight into the request.
     */
    suspend fun kanjiDaily(level: Int): ApiResponse<Kanji> {
        return getApiService().getDailyKanji(level)
    }
}
