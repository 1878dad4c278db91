/*
 * Fetches one group's conversations for the current user and publishes each outcome as a single
 * ListDataUiState in conversationData.
 */
package com.zenlazo.learn.app.conversation.common.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import app.ui.state.ListDataUiState
class ConversationViewModel : BaseViewModel() {

    /**
     * Set by the fragment from its arguments before fetching; it stays 0 when there are none.
     */
    var groupId = 0

    val conversationData = MutableLiveData<ListDataUiState<Conversation>>()

    fun getConversation() {
        request({
            getApiService().getConversations(groupId, UserSession.getCurrentUserId())
        }, {
            conversationData.value = ListDataUiState(
                isSuccess = true,
                isRefresh = false,
                isEmpty = it.isEmpty(),
                hasMore = false,
                isFirstEmpty = false,
                listData = it
            )
        }, {
            // A failure carries an empty list and the error text, which the fragment shows in its
            // error view.
            conversationData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = false,
                listData = arrayListOf()
            )
        })
    }
}
