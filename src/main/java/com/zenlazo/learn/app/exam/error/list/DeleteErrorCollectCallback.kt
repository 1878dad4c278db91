/*
 * Sends a delete request that removes one question from the view model's current error book when
 * invoked. The request result goes to two handler objects, and the first one also gets the
 * question id and book id.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.common.ext.request
import org.json.JSONArray

class DeleteErrorCollectCallback(
    private val fragment: ExamQuestionErrorBookListFragment,
    private val questionId: String,
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            // The body holds the book id, falling back to an empty string when no book is set, and
            // a JSON array string with only this question id, for example ["q1"].
            request({ requestDeleteErrorCollect(hashMapOf(
                "bookId" to (errorBook?.objectId ?: ""),
                "d" to JSONArray().apply {
                    put(questionId)
                }.toString()
            )) }, ExamQuestionErrorBookListViewModelDeleteErrorCollect2(questionId, errorBook?.objectId ?: ""),
                ExamQuestionErrorBookListViewModelDeleteErrorCollect3()
            )
        }
    }
}
