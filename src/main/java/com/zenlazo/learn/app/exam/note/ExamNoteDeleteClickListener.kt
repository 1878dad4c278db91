/*
 * Handles taps on child views inside a note list row; a tap on the delete icon asks for
 * confirmation and, if accepted, passes that row's objectId to the fragment's view model for
 * deletion, while other child view ids do nothing.
 */
package com.zenlazo.learn.app.exam.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ExamNoteDeleteClickListener(private val fragment: ExamQuestionNoteListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the fragment's own list adapter rather than the adapter argument,
        // and the cast throws if the item is not an ExamQuestionSearch.
        val data = fragment.listAdapter.data[position] as ExamQuestionSearch
        when (view.id) {
            R.id.image_collect -> {
                // The id is read before the dialog opens, so the later confirm action deletes the
                // note that was tapped.
                val wordId = data.objectId
                fragment.showConfirmDialogWithDefaults("确定删除该条试题笔记吗？",
                    positiveAction = { fragment.viewModel.deleteNote(wordId) },
                    negativeButtonText = "取消"
                )
            }
        }
    }
}
