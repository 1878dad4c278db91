/*
 * Handles taps on the select icon of a question row, asking the server to add the question to, or
 * remove it from, the view model's current book. It reads the row item from the fragment's
 * adapter, puts the book id into a save or delete JSON array, and sends both arrays with the
 * question id through the view model's request helper. The outcome is reported only through the
 * view model's collectState.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.ext.request
import org.json.JSONArray

class ExamQuestionUserBookChildClickListener(private val fragment: ExamQuestionUserBookListFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the fragment's own listAdapter data, not the adapter passed in.
        val item = fragment.listAdapter.data[position]
        if (view.id == R.id.select) {
            val model = fragment.viewModel
            val id: String = item.objectId
            val select: Boolean = item.selected
            val param: HashMap<String, String> = HashMap()
            val s = JSONArray()
            val d = JSONArray()
            // A selected question is removed from the book, an unselected one is added to it
            if (select) {
                // With no book set, an empty string is still added as the id.
                d.put(model.book?.objectId ?: "")
            } else {
                s.put(model.book?.objectId ?: "")
            }
            // Both arrays are always sent: for a selected item d is ["<bookId>"] and s is "[]",
            // and for an unselected one the reverse.
            param["d"] = d.toString()
            param["s"] = s.toString()
            param["questionId"] = id
            // On success the arrays go into the state, so observers can tell whether the question
            // was saved or deleted.
            model.request(
                { getApiService().addExamQuestionCollect(UserSession.getCurrentUserId(), param) },
                { data ->
                    model.collectState.value = CollectUiState2(
                        isSuccess = true,
                        collect = data.collect,
                        collectDef = data.collectDef,
                        id = data.objectId,
                        saveBookArray = s,
                        deleteBookArray = d
                    )
                },
                {
                    // On failure the question id that was sent is reported back so the failed row
                    // can be found.
                    model.collectState.value = CollectUiState2(
                        isSuccess = false,
                        id = id,
                        errorMsg = it.errorMsg
                    )
                }
            )
        }
    }
}
