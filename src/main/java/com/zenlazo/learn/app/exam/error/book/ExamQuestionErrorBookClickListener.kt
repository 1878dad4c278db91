/*
 * Handles a tap on an error book row according to the mode chosen on the fragment's switch. In
 * exam mode it navigates to the test screen with the book in the bundle. In exercise or answer
 * mode it loads the book's questions and posts the outcome to paperResult, showing a loading
 * message while it waits.
 */
package com.zenlazo.learn.app.exam.error.book

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.common.ext.request
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickEventListener
import navigation.nav
import navigation.navigateAction

class ExamQuestionErrorBookClickListener(private val fragment: ExamQuestionErrorBookFragment) :
    ClickEventListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The mode is read at click time, so a tab change applies to the next tap without
        // rebuilding this listener.
        when (fragment.paperMode) {
            ExamPaperMode.EXAM -> {
                val userBook = fragment.listAdapter.data[position]
                fragment.nav().navigateAction(R.id.action_to_ExamQuestionTestFragment,
                    Bundle().apply {
                        // putSerializable takes a Serializable, so ExamQuestionErrorBook must
                        // implement it for this call to compile.
                        putSerializable("bundle_key_book", userBook)
                    })
            }
            else -> {
                val viewModel = fragment.viewModel
                // Builds the same request as getPaper in the view model, issued here directly with
                // the row's objectId.
                val map = hashMapOf("bookId" to fragment.listAdapter.data[position].objectId)
                viewModel.request(
                    {
                        getErrorBookExamQuestion(map)
                    },
                    viewModel.paperResult,
                    loadingMessage = "正在加载试题，请稍后…"
                )
            }
        }
    }
}
