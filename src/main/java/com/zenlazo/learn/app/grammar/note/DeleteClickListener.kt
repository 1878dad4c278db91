/*
 * Handles taps on a note row's delete icon. It looks up the tapped GrammarSearch in the fragment's
 * list adapter and shows a confirmation dialog, which runs DeleteNoteAction with that note's
 * objectId when the user confirms.
 */
package com.zenlazo.learn.app.grammar.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.grammar.common.GrammarSearch

class DeleteClickListener(private val fragment: GrammarNoteListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the fragment's listAdapter rather than from the adapter argument,
        // and it is read before the view id is checked.
        val data = fragment.listAdapter.data[position] as GrammarSearch
        if (view.id == R.id.iv_delete) {
            val id = data.objectId
            fragment.showConfirmDialogWithDefaults("确定删除该条语法笔记吗？", positiveAction = DeleteNoteAction(fragment, id), negativeButtonText = "取消")
        }
    }
}
