/*
 * Loads a paged list of the words collected in one word book. It exposes that list, the collect
 * results and an edit-mode flag as LiveData. The page counter is shared state: a refresh resets it
 * to zero and each successful load advances it, so load-more calls continue from the last page
 * that succeeded.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.ListDataUiState
class DictUserBookListViewModel: BaseViewModel() {

  val wordListState = MutableLiveData<ListDataUiState<DWordSearch>>()

  val collectState = MutableLiveData<CollectUiState2>()

  val editMode = MutableLiveData<Boolean>()

  var wordBook: DUserBook? = null

  val pageSize = 20

  var page = 0

  fun getListData(isRefresh: Boolean) {
    if (isRefresh) page = 0
    val map = HashMap<String, String>()
    map["page"] = page.toString()
    map["size"] = pageSize.toString()
    map["wordbookId"] = wordBook?.objectId ?: ""

    request(
      { getApiService().findWordCollects(UserSession.getCurrentUserId(), map) },
      {
        // The page only advances on success, so a failed load-more asks for the same page again.
        page++
        it.forEach { word ->
          word.selected = true
          word.editable = editMode.value ?: false
          LogUtil.log("${word.objectId} ${word.word}")
        }
        // A full page of 20 items sets hasMore, while a short page of, say, 7 ends paging;
        // isFirstEmpty is only true for an empty refresh.
        val listState = ListDataUiState(
          isSuccess = true,
          isRefresh = isRefresh,
          isEmpty = it.isEmpty(),
          hasMore = it.size == pageSize,
          isFirstEmpty = isRefresh && it.isEmpty(),
          listData = it
        )
        wordListState.value = listState
      }, {
        val listState = ListDataUiState(
          isSuccess = false,
          errMessage = it.errorMsg,
          isRefresh = isRefresh,
          listData = ArrayList<DWordSearch>()
        )
        wordListState.value = listState
      }
    )

  }

}
