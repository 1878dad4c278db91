/*
 * Holds the lyrics main-page result in mainData, which is filled either by a network request
 * through getMainData or from the cached list through getCacheData.
 */
package com.zenlazo.learn.app.lyrics

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.result.ResultState
class LyricsMainViewModel : BaseViewModel() {
    val mainData = MutableLiveData<ResultState<LyricsMain>>()

    /** 主页数据 **/
    fun getMainData() {
        request({
            getApiService().getLyricsMain()
        }, mainData, {
            // 成功后缓存主页数据
            SolifyArrayList<LyricsMain>("key_lyrics_main", 1).apply {
                // clear() before add keeps only the latest response, so LyricsMainCacheSuccess
                // finds it as element 0.
                clear()
                add(it)
            }
            true
        })
    }

    /** 读取缓存的主页数据 **/
    fun getCacheData() {
        launchWithCache(LyricsMainCacheSupplier, LyricsMainCacheSuccess(this), LyricsMainCacheError)
    }
}
