/*
 * Handles taps on the delete and edit icons inside a row of the fragment's list.
 */
package com.zenlazo.learn.app.lyrics.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsMake
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults

class LyricsMineChildClickListener(private val fragment: LyricsMineFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row entity is read from the adapter data by position.
        val entity = fragment.listAdapter.data[position]
        when (view.id) {
            // Delete only runs after confirmation: a DeleteLyricsCallback holding the entity's
            // objectId is passed as the positive action.
            R.id.iv_delete -> fragment.showConfirmDialogWithDefaults(
                "是否删除该自制歌词？",
                positiveAction = DeleteLyricsCallback(fragment, entity.objectId),
                negativeButtonText = "取消"
            )
            // Edit goes straight to the editing screen with the same objectId, without asking
            // first.
            R.id.iv_edit -> fragment.navToLyricsMake(entity.objectId)
        }
    }
}
