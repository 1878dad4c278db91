/*
 * Holds the paging state and results for the listening list and for one article's detail.
 * loadListeningData sends page and size as query values; on success it advances pageNo and posts a
 * ListDataUiState. loadListeningDetail fetches the detail for listeningId into detailData.
 * showConfig reads three display flags from shared preferences once, when the view model is
 * created.
 */
package com.zenlazo.learn.app.listening

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.request
import app.result.ResultState
import model.ListeningSettings
import app.ui.state.ListDataUiState
class ListeningViewModel : BaseViewModel() {
    /**
     * Zero-based page index: it is reset on refresh and incremented only after a successful
     * response, so a failed load retries the same page.
     */
    var pageNo: Int = 0
    val pageSize = 15//分页数量

    var listeningId = ""                  //听力id
    //日语听力显示配置
    val showConfig = ListeningSettings(sp("shared_file_config_all").getBoolean("key_listening_show_source", true),
        sp("shared_file_config_all").getBoolean("key_listening_show_translate", true),
        sp("shared_file_config_all").getBoolean("key_listening_show_kanji", true))

    val listeningData = MutableLiveData<ListDataUiState<Listening>>()
    val detailData = MutableLiveData<ResultState<ListeningDetail>>()

    //获取听力分页数据
    fun loadListeningData(reFresh: Boolean) {
        if (reFresh) {
            pageNo = 0
        }
        val map = HashMap<String, String>()
        map["page"] = "$pageNo"
        map["size"] = "$pageSize"
        // hasMore is inferred from a full page. 15 items means more may follow, while 14 or 0
        // means the end. If the total is a multiple of 15, one extra request returns empty.
        request({ getApiService().findListeningArticles(map) }, {
            // After page 0 succeeds on refresh, pageNo becomes 1, so the next load-more asks for
            // page 1.
            pageNo++
            listeningData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = reFresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = reFresh && it.isEmpty(),
                listData = it
            )
        }, {
            // On failure pageNo stays unchanged, and an empty list is emitted together with the
            // error message.
            listeningData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = reFresh,
                listData = arrayListOf()
            )
        })
    }

    //获取听力详情
    fun loadListeningDetail() {
        // listeningId must be assigned before this call. The request writes its result straight
        // into detailData.
        request({ getApiService().findVipListeningDetail(listeningId, UserSession.getCurrentUserId()) }, detailData)
    }
}
