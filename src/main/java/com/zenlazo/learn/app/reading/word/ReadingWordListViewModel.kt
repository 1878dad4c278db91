/*
 * Loads pages of an article's words and posts each page, or a failure, to wordListLiveData as a
 * ListDataUiState. Callers set articleId and sourceType before calling getWordListData. A
 * sourceType of 0 calls findArticleNewWords and any other value calls findListeningNewWords; both
 * use the same query map and handle the result the same way. The page counter only advances after
 * a successful response, so a failed load can be retried for the same page.
 */
package com.zenlazo.learn.app.reading.word

import app.ui.state.ListDataUiState
import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/**
 * 文章单词列表 viewModel
 *
 */
class ReadingWordListViewModel : BaseViewModel() {

    /**
     * 单词本分页
     */
    private var page = 0

    /**
     * 分页最多显示数量
     */
    private val pageSize = 20

    /**
     * 阅读文章 id
     */
    var articleId = ""

    /**
     * 单词来源类型，0 与其他值请求不同的接口
     */
    var sourceType = 0

    /**
     * 单词本数据
     */
    val wordListLiveData = MutableLiveData<ListDataUiState<DWordSearch>>()

    /**
     * 加载单词数据
     */
    fun getWordListData(isRefresh: Boolean) {
        // A refresh starts again from page 0. Otherwise the page after the last successful load is
        // requested.
        if (isRefresh) {
            page = 0
        }
        // Pages count from 0, so the third load after a refresh sends page=2 and size=20.
        val map = HashMap<String, String>().apply {
            put("page", "$page")
            put("size", "$pageSize")
            put("articleId", articleId)
        }
        // The two branches differ only in the endpoint they call. The user id is read from
        // UserSession each time a request is made.
        if (sourceType == 0) {
            // On success, page goes up by one. The fifth state argument is true only when exactly
            // 20 words come back: 20 words means more may follow, while 13 means this was the last
            // page. The sixth argument is true only for an empty refresh. On error, an empty list
            // is posted with the message and page stays the same.
            request(
                executor = {
                    getApiService().findArticleNewWords(UserSession.getCurrentUserId(), map)
                },
                onSuccess = { result ->
                    page += 1
                    val state = ListDataUiState(
                        true,
                        "",
                        isRefresh,
                        result.isEmpty(),
                        result.size == pageSize,
                        isRefresh && result.isEmpty(),
                        result
                    )
                    wordListLiveData.value = state
                },
                onError = { throwable ->
                    val state = ListDataUiState(
                        false,
                        throwable.errorMsg,
                        isRefresh,
                        false,
                        false,
                        false,
                        arrayListOf<DWordSearch>()
                    )
                    wordListLiveData.value = state
                })
        } else {
            request(
                executor = {
                    getApiService().findListeningNewWords(UserSession.getCurrentUserId(), map)
                },
                onSuccess = { result ->
                    page += 1
                    val state = ListDataUiState(
                        true,
                        "",
                        isRefresh,
                        result.isEmpty(),
                        result.size == pageSize,
                        isRefresh && result.isEmpty(),
                        result
                    )
                    wordListLiveData.value = state
                },
                onError = { throwable ->
                    val state = ListDataUiState(
                        false,
                        throwable.errorMsg,
                        isRefresh,
                        false,
                        false,
                        false,
                        arrayListOf<DWordSearch>()
                    )
                    wordListLiveData.value = state
                })
        }
    }
}
