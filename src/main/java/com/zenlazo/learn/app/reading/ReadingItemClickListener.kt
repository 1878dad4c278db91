/*
 * Turns a tap on a reading row into navigation to that article's detail screen, first shifting the
 * position past any header rows of the list.
 */
package com.zenlazo.learn.app.reading

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.reading.common.Reading

/**
 * Opens the tapped article of a reading list (the reading list, the reading history). The position
 * counts the list's header rows (the reading list's banner), which the adapter data does not hold.
 */
class ReadingItemClickListener(private val fragment: Fragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With one header row, a tap at position 3 reads adapter item 2; a parent that is not a
        // SwipeRecyclerView counts no headers, so the position is used as it is.
        val index = position - ((view.parent as? SwipeRecyclerView)?.headerCount ?: 0)
        fragment.navToReadingDetail((adapter.getItem(index) as Reading).objectId)
    }
}
