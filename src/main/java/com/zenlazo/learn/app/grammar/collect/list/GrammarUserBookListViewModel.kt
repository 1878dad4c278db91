/*
 * Loads the grammars collected in one user book, page by page, and adds a grammar to or removes it
 * from that book. Both calls send the current user id and a string map through request, then post
 * a success or failure state to LiveData. Set book before either call, because a null book sends
 * an empty id.
 */
package com.zenlazo.learn.app.grammar.collect.list

import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import java.util.HashMap
import org.json.JSONArray

class GrammarUserBookListViewModel : BaseViewModel() {

    /**
     * hasMore is true only when a page returns exactly this many items, for example 20 of 20.
     */
    private val pageSize: Int = 20
    /**
     * Zero-based page index. A refresh resets it, and only a successful load advances it, so a
     * failed load asks for the same page again.
     */
    private var page: Int = 0
    var book: GrammarUserBook? = null
        set(value) {
            field = value
        }

    val editable = MutableLiveData<Boolean>() // 是否编辑模式
    val searchResult = MutableLiveData<ListDataUiState<GrammarSearch>>()
    val collectState = MutableLiveData<CollectUiState2>()

    /** 获取收藏列表 **/
    fun getListData(isRefresh: Boolean) {
        if(isRefresh){
            page = 0
        }
        val hashMap: HashMap<String, String> = HashMap<String, String>().apply {
            put("page", page.toString())
            put("size", pageSize.toString())
        }
        val bookId = book?.objectId ?: ""
        hashMap.put("bookId", bookId)
        request({ getApiService().findGrammarCollects(UserSession.getCurrentUserId(), hashMap) }
            , {
                page++

                // 遍历每一个元素
                for (item in it) {
                    // 将 selected 字段设置为 true
                    item.selected = true
                    // Every loaded item is marked as in the book and takes the current edit mode,
                    // which is false if editable was never set.
                    item.editable = editable.value ?: false
                }

                it.forEach { item ->
                    LogUtil.log(item.objectId + " " + item.grammar)
                }

                // A refresh that returns 0 items sets isEmpty and isFirstEmpty, and hasMore is
                // false.
                searchResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.size == pageSize,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it
                )
            }, {
                // A failure posts an empty list with the error message and keeps isRefresh.
                searchResult.value =
                    ListDataUiState(isSuccess = false, isRefresh = isRefresh, errMessage = it.errorMsg,listData = arrayListOf())
            })
    }

    /** 将语法加入或移出当前单词本 **/
    fun bookUserCollectUpdate(grammarId: String, selected: Boolean) {
        val hashMap = HashMap<String, String>()
        val saveIdArray = JSONArray()
        val deleteIdArray = JSONArray()
        // The book id goes into exactly one array, so the other one is sent empty as "[]".
        if (!selected) {
            saveIdArray.put(book?.objectId ?: "")
        } else {
            deleteIdArray.put(book?.objectId ?: "")
        }
        hashMap.put("d", deleteIdArray.toString())
        hashMap.put("s", saveIdArray.toString())
        hashMap.put("grammarId", grammarId)
        request({ getApiService().addGrammarCollectState(UserSession.getCurrentUserId(), hashMap) }
            , {
                // The state returns both sent arrays, so an observer can tell whether the grammar
                // was added or removed.
                collectState.value = CollectUiState2(
                    true,
                    it.collectCount,
                    it.collectDef,
                    it.objectId,
                    saveIdArray,
                    deleteIdArray
                )
            }, {
                // The failure state carries the grammar id and error message but not the arrays.
                collectState.value =
                    CollectUiState2(isSuccess = false, id = grammarId, errorMsg = it.errorMsg)
            })
    }

}
