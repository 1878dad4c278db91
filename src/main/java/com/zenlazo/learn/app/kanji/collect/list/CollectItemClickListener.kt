/*
 * Handles child-view clicks in a kanji book list and acts only on the edit icon. It reads the
 * clicked KanjiSearch from the fragment's listAdapter. It builds request params from the item's
 * selected flag and the view model's current book, then sends them through the view model's
 * request helper. The outcome, success or failure, is posted to the view model's collectState for
 * observers to act on.
 */
package com.zenlazo.learn.app.kanji.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.request
import org.json.JSONArray

class CollectItemClickListener(private val fragment: KanjiUserBookListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = fragment.listAdapter.data
        val item = data[position]
        when (view.id) {
            R.id.imageEdit -> {  // 单词本收藏，不是用户收藏
                updateDep(item)
            }
        }
    }

    private fun updateDep(kanji: KanjiSearch) {
        val objectId = kanji.objectId
        val isLove = kanji.selected
        val dep = JSONArray()
        val add = JSONArray()
        val params = HashMap<String, String>()
        // Falls back to an empty string when no book is current.
        val cid: String = fragment.viewModel.currentBook?.objectId ?: ""
        // A selected item puts the current book id into dep, sent as "d"; an unselected one puts
        // it into add, sent as "s", leaving the other array empty.
        if (isLove) {
            dep.put(cid)
        } else {
            add.put(cid)
        }
        params["d"] = dep.toString()
        params["s"] = add.toString()
        params["kanjiId"] = objectId
        fragment.viewModel.request({  getApiService().addKanjiCollectState(UserSession.getCurrentUserId(), params) },
            {
                // On success, echoes the sent add and dep arrays alongside the server's count,
                // flag and id.
                fragment.viewModel.collectState.value =
                    CollectUiState2(true, it.collectCount, it.collectDef, it.objectId, add, dep)
            }, {
                // On failure, posts a zero count, false and empty arrays, keeping the kanji id and
                // error message.
                fragment.viewModel.collectState.value = CollectUiState2(
                    false,
                    0,false, objectId, JSONArray(), JSONArray(), it.errorMsg
                )
            }
        )
    }
}
