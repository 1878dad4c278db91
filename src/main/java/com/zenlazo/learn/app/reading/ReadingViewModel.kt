/*
 * Loads reading articles page by page, turning the first three items of a refreshed first page
 * into banner items and caching that page for later launches. getCacheData fills bannerReadings
 * and readingState from the cache before any network result. getReadingData requests the page at
 * currentPage and advances it only on success. getReadingDetailData needs readingId set first; it
 * fills detailState and moves the article to the front of a per-user history list.
 */
package com.zenlazo.learn.app.reading

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.requestWithCache
import com.zenlazo.learn.common.ext.launchWithCache
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.ui.state.ListDataUiState
import app.result.ResultState
class ReadingViewModel: BaseViewModel() {

    val pageSize = 10
    /**
     * Zero-based index of the next page to request.
     */
    var currentPage = 0
    var readingId: String = ""

    val readingState = MutableLiveData <ListDataUiState<Reading>> ()
    val detailState = MutableLiveData <ResultState<ReadingDetail>> ()

    val bannerReadings = MutableLiveData <ArrayList<Reading>> ()

    fun getCacheData() {
        launchWithCache({
            SolifyArrayList<Reading>("key_reading", 10)
        },{
            // A cache of fewer than five items is ignored, so the list always gets at least two.
            // For example, 10 cached items give 3 banner items and 7 list items.
            if (it.size >= 5) {
                LogUtil.log("has reading cache")
                // The first three readings feed the banner, the rest the list
                bannerReadings.value = arrayListOf(it[0], it[1], it[2])
                val newReadings = arrayListOf<Reading>()
                for (i in 3 until it.size) {
                    newReadings.add(it[i])
                }
                readingState.value = ListDataUiState(true, "", false, false, false, false, newReadings)
            } else {
                LogUtil.log("no reading cache")
            }
        },{
            it.message?.let { it1 -> LogUtil.log(it1) }
        })
    }


    fun getReadingData(isRefresh: Boolean) {
        if (isRefresh) currentPage = 0
        val map = HashMap<String, String>()
        map["page"] = currentPage.toString()
        map["size"] = pageSize.toString()
        requestWithCache({
            getApiService().findArticles(map)
        },{
            var newReadings = it
            // Only a refresh returning five or more items is split. Later pages and short first
            // pages go to the list whole.
            if (isRefresh && it.size >= 5) {
                bannerReadings.value = arrayListOf(it[0], it[1], it[2])
                newReadings = arrayListOf()
                for (i in 3 until it.size) {
                    newReadings.add(it[i])
                }
            }
            // The page advances after every success, even an empty one.
            ++currentPage
            // These flags use the full response size, not the list left after the split. For
            // example, 10 results make it.size == pageSize true although only 7 reach the list.
            readingState.value = ListDataUiState(true, "", isRefresh,it.isEmpty(),it.size == pageSize ,isRefresh && it.isEmpty(), newReadings)
        },{
            // On failure currentPage stays unchanged, so the next call requests the same page
            // again.
            readingState.value = ListDataUiState(false, it.errorMsg, isRefresh, false, false, false,ArrayList())
        },{
            // The cache is replaced only by a refreshed page of five or more items, the same
            // threshold getCacheData requires.
            if (it != null && isRefresh && it.size >= 5) {
                LogUtil.log("save reading cache")
                val cacheReading = SolifyArrayList<Reading>("key_reading", 10)
                cacheReading.clear()
                cacheReading.addAll(it)
            }
            true
        })
    }

    fun getReadingDetailData() {
        request({
            getApiService().findVipArticleDetail(readingId, UserSession.getCurrentUserId())
        },detailState,{
            if (it != null) {
                // Appending the user id to the key keeps a separate history for each user.
                val cacheHistory = SolifyArrayList<Reading>("key_reading_history" + UserSession.getCurrentUserId(), 50)
                var p: Reading? = null
                for (obj in cacheHistory) {
                    if (it.objectId == obj.objectId) {
                        p = obj
                        break
                    }
                }
                // Dropping any entry with the same objectId before inserting at index 0 moves a
                // re-read article to the front instead of duplicating it.
                if (p != null) cacheHistory.remove(p)
                // readNum and wordNum are converted to strings for the Reading model.
                val newP = Reading(
                    it.title,
                    it.titleKana,
                    it.titleTrans,
                    it.image,
                    it.time,
                    it.readNum.toString(),
                    it.wordNum.toString(),
                    it.tag,
                )
                // objectId is assigned separately after construction.
                newP.objectId = it.objectId
                cacheHistory.add(0,newP)
            }
            true
        })
    }

}
