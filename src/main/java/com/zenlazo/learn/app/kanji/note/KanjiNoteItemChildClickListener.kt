/*
 * Handles taps on a row's edit icon: after the user confirms, the fragment's view model deletes
 * that note and reports the outcome through the global deletion result.
 */
package com.zenlazo.learn.app.kanji.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.kanji.common.KanjiSearch

class KanjiNoteItemChildClickListener(val fragment: KanjiNoteListFragment) :
    OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = fragment.listAdapter.data[position] as KanjiSearch
        when (view.id) {
            R.id.imageEdit -> {
                // Captured before the dialog opens, so the confirm action deletes this row's note
                // even if the list shifts in the meantime.
                val id = entity.objectId
                fragment.showConfirmDialogWithDefaults(
                    "确定删除该条汉字笔记吗？",
                    positiveAction = { fragment.viewModel.deleteNote(id) },
                    negativeButtonText = "取消"
                )
            }
        }
    }
}
