/*
 * One object serves two roles, casting host and peer differently per callback. On a banner click
 * host must be a ReadingFragment and peer a BannerViewPager of Reading. On load-more, host must be
 * a DefineLoadMoreView and peer another LoadMoreListener.
 */
package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.common.Reading
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhpan.bannerview.BannerViewPager

class BannerPageListener(private val host: Any, private val peer: Any):BannerViewPager.OnPageClickListener,SwipeRecyclerView.LoadMoreListener {
    override fun onPageClick(clickedView: android.view.View, position: Int) {
        // position indexes peer's current data list, so a position outside it throws
        // IndexOutOfBoundsException.
        @Suppress("UNCHECKED_CAST")
        (host as ReadingFragment).navToReadingDetail( (peer as BannerViewPager<Reading>).data[position].objectId)
    }
    /**
     * host's loading state is set before peer does the actual loading.
     */
    override fun onLoadMore() {
        (host as DefineLoadMoreView).onLoading()
        (peer as SwipeRecyclerView.LoadMoreListener).onLoadMore()
    }
}
