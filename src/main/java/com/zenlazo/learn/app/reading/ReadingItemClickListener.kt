package com.zenlazo.learn.app.reading

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.reading.common.Reading

/**
 * Opens the tapped article of a reading list (the reading list, the reading history).
 */
class ReadingItemClickListener(private val fragment: Fragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.navToReadingDetail((adapter.getItem(position) as Reading).objectId)
    }
}
