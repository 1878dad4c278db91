package com.zenlazo.learn.app.exam.error.book

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.common.ext.requestResult
import listener.ClickEventListener
import navext.navController
import navext.navigateAction

class ExamQuestionErrorBookClickListener(private val fragment: ExamQuestionErrorBookFragment) :
    ClickEventListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Exam mode opens the test screen directly. The other modes load the paper first and
        // deliver it through paperResult.
        when (fragment.paperMode) {
            ExamPaperMode.EXAM -> {
                val userBook = fragment.errorBookAdapter.data[position]
                fragment.navController().navigateAction(R.id.action_to_ExamQuestionTestFragment,
                    Bundle().apply {
                        // The receiving screen must read the book back as Serializable under this
                        // same key.
                        putSerializable("bundle_key_book", userBook)
                    })
            }
            else -> {
                val viewModel = fragment.viewModel
                val map = hashMapOf("bookId" to fragment.errorBookAdapter.data[position].objectId)
                // Shows a progress hint while the paper loads.
                viewModel.requestResult(
                    {
                        getErrorBookExamQuestion(map)
                    },
                    viewModel.paperResult,
                    progressHintMsg = "正在加载试题，请稍后…"
                )
            }
        }
    }
}
