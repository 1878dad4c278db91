/*
 * Handles taps on the collect and voice icons inside rows of the user word-book list. A collect
 * tap sends one request that adds or removes the word for the view model's current word book,
 * chosen by the row's selected flag. The outcome is published through the view model's
 * collectState for observers to react to. A voice tap passes the row's objectId and sound to the
 * playback helper, along with the fragment's player and download view model.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.common.ext.request
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.json.JSONArray

class DictUserBookItemChildClickListener(private val fragment: DictUserBookListFragment): OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the same adapter data list that the rows are rendered from.
        val dWordSearch = fragment.listAdapter.data[position]
        when(view.id) {
            R.id.iv_collect -> {
                val wordId = dWordSearch.objectId
                val selected = dWordSearch.selected

                val map = HashMap<String, String>()
                val saveIdArray = JSONArray()
                val deleteIdArray = JSONArray()
                // Only one of the two arrays gets the word book id: an unselected row puts it in
                // the save array, a selected row in the delete array, and the other array is sent
                // empty.
                if (!selected) {
                    //收藏
                    saveIdArray.put(fragment.viewModel.wordBook?.objectId ?: "")
                } else {
                    //取消收藏
                    deleteIdArray.put(fragment.viewModel.wordBook?.objectId ?: "")
                }
                map["d"] = deleteIdArray.toString()
                map["s"] = saveIdArray.toString()
                map["wordId"] = wordId

                fragment.viewModel.request(
                    { getApiService().addWordCollectState(UserSession.getCurrentUserId(), map) },
                    {
                        // On success, the state keeps the arrays that were sent, so observers know
                        // which way the toggle went.
                        fragment.viewModel.collectState.value = CollectUiState2(
                            true,
                            it.count,
                            it.def,
                            it.objectId,
                            saveIdArray,
                            deleteIdArray
                        )
                    }, {
                        // On failure, the state carries the tapped wordId and empty arrays, so
                        // observers can still tell which row failed.
                        fragment.viewModel.collectState.value = CollectUiState2(false, 0, false, wordId, JSONArray(), JSONArray(), it.errorMsg)
                    }
                )
            }
            R.id.iv_voice -> {
                VoicePlaybackHelper.playWord(fragment.player, dWordSearch.objectId, dWordSearch.sound, fragment.voiceDownloadViewModel, null)
            }
        }
    }
}
