/*
 * Keeps a user book list adapter in sync with two app-wide LiveData events, both observed for this
 * owner's lifecycle. An update event leaves at most one book marked default (def == 1), moves that
 * book to the top and inserts books not yet listed; a removal event drops the item whose objectId
 * matches.
 */
package com.zenlazo.learn.app.kanji.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

/**
 * 订阅汉字单词本数据变化的接口
 * @param listAdapter 汉字单词本的适配器
 * @param recyclerView 汉字单词本的recyclerView
 */
fun LifecycleOwner.userBookDataObserver(listAdapter: BaseQuickAdapter<KanjiUserBook, *>, recyclerView: RecyclerView?) {

    appViewModel.kanjiUserBookUpdated.observe(this) { eventUserBook ->
        var index = -1
        // When the event's def is 1, every item is cleared to 0 and the matching item then gets 1
        // back, so only one default remains.
        listAdapter.data.forEachIndexed { i, item ->
            if (eventUserBook.def == 1) {
                item.def = 0
            }
            if (item.objectId == eventUserBook.objectId) {
                item.def = eventUserBook.def
                index = i
            }
        }
        if (index == -1) {
            if (eventUserBook.def == 1) {
                listAdapter.addData(0, eventUserBook)
                listAdapter.notifyDataSetChanged()
            } else {
                // Inserted after position 0, which the default book holds, so it stays on top; an
                // empty list takes it at 0.
                listAdapter.addData(minOf(1, listAdapter.data.size), eventUserBook)
            }
        } else {
            // Example: a new default found at index 3 keeps the listed num, is removed, is
            // reinserted at 0 and the list scrolls up; a book already at index 0 only gets its
            // name refreshed.
            if (eventUserBook.def == 1 && index > 0) {
                eventUserBook.num = listAdapter.data[index].num
                listAdapter.removeAt(index)
                listAdapter.addData(0, eventUserBook)
                listAdapter.notifyDataSetChanged()
                recyclerView?.scrollToPosition(0)
            } else {
                listAdapter.data[index].name = eventUserBook.name
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    appViewModel.userBookRemoved.observe(this) {
        for (index in 0 until listAdapter.data.size) {
            if (listAdapter.data[index].objectId == it.objectId) {
                listAdapter.removeAt(index)
                return@observe
            }
        }
    }
}
