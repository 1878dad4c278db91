/*
 * Keeps a collection-book list in step with edits and deletions published on the shared
 * appViewModel while owner's lifecycle allows. An update patches the matching row, moves it to the
 * top when it becomes the default, or inserts an unknown book; a delete removes the row with the
 * same objectId.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.appViewModel

fun userBookDataObserver(
    owner: LifecycleOwner,
    listAdapter: BaseQuickAdapter<DUserBook, *>,
    recyclerView: RecyclerView?,
) {
    appViewModel.userBookUpdate.observe(owner) { newUserBook ->
        var oldPosition = -1

        // At most one book is default: a new default clears def on every row, then the matching
        // row takes the new value.
        listAdapter.data.forEachIndexed { index, book ->
            if (newUserBook.def == 1) {
                book.def = 0
            }

            if (book.objectId == newUserBook.objectId) {
                book.def = newUserBook.def
                oldPosition = index
            }

        }

        // Unknown book: a new default goes to the top, any other goes to index 1, just below the
        // default, or to index 0 when the list is empty.
        if (oldPosition == -1) {
            if (newUserBook.def == 1) {
                listAdapter.addData(0, newUserBook)
                listAdapter.notifyDataSetChanged()
            } else listAdapter.addData(minOf(1, listAdapter.data.size), newUserBook)
        } else {
            // Example: [A(default), B, C] with C made default gives A.def 0 and oldPosition 2,
            // then [C, A, B]; wordNum is taken from the old row so the moved entry keeps its
            // count.
            if (newUserBook.def == 1 && oldPosition > 0) {
                newUserBook.wordNum = listAdapter.data[oldPosition].wordNum
                listAdapter.removeAt(oldPosition)
                listAdapter.addData(0, newUserBook)
                listAdapter.notifyDataSetChanged()
                //滚动到最顶部
                recyclerView?.scrollToPosition(0)
            } else {
                listAdapter.data[oldPosition].name = newUserBook.name
                listAdapter.notifyItemChanged(oldPosition)
            }
        }

    }
    appViewModel.userBookDelete.observe(owner) { newUserBook ->
        //删除事件
        for (index in 0 until listAdapter.data.size) {
            if (listAdapter.data[index].objectId == newUserBook.objectId) {
                listAdapter.removeAt(index)
                // Only the first match is removed, ending this observer call; an id not in the
                // list changes nothing.
                return@observe
            }
        }
    }
}
