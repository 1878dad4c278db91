/*
 * Builds a reading list under a banner header, with a loading/empty page, pull-to-refresh and a
 * link to the reading history. The ViewModel publishes two LiveData streams: the list state goes
 * through bindResult into the adapter and status views, and the banner list replaces the banner's
 * pages. Loading shows cached data first, then calls refreshData. initView must run before
 * loadData and before any observer fires, because loadsir and bannerViewPager are lateinit and
 * throw if they are read before assignment.
 */
package com.zenlazo.learn.app.reading

import android.content.res.Resources
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.BannerPageListener
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.navToReadingHistory
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentReadingBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import navigation.nav
import viewext.clickNoRepeat

class ReadingFragment : BaseVbFragment<ReadingViewModel, FragmentReadingBinding>() {

    /**
     * Created on first access and starts empty. refreshData checks its data list to choose the
     * loading indicator.
     */
    val readingAdapter by lazy {
        ReadingAdapter(mutableListOf(), R.layout.item_reading)
    }
    lateinit var loadsir: LoadService<Any>
    lateinit var bannerViewPager: BannerViewPager<Reading>

    override fun createObserver() {
        viewModel.readingState.observe(viewLifecycleOwner) { state ->
            // Dismisses the loading page, stops the swipe spinner, updates the load-more footer and
            // then fills or appends the rows.
            bindResult(state, readingAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        viewModel.bannerReadings.observe(viewLifecycleOwner) { cs ->
            cs.run {
                bannerViewPager.refreshData(cs)
            }
        }
    }

    override fun loadData() {
        // Cached data is shown first, then the first page is fetched from the network.
        viewModel.getCacheData()
        refreshData()
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("日语阅读") { nav().navigateUp() }
        // The retry lambda reads loadsir only when it is invoked, which is after this assignment
        // has finished.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getReadingData(true)
        }
        binding.recycler.run {
            setup(
                linearLayoutManager = LinearLayoutManager(this@ReadingFragment.context),
                bindAdapter = readingAdapter
            )
            // RecyclerView 间距
            val spacingInPixels = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // spacingInPixels is 8 dp rounded to the nearest pixel. For example, at density 2.75
            // it is 8*2.75+0.5 = 22.5, truncated to 22 px.
            val spacingItemDecoration = SpacingItemDecoration(spacingInPixels, false)
            addItemDecoration(spacingItemDecoration)
            setEmptyAndLoadMore("暂时没有数据", ListEventDispatcher(this@ReadingFragment, 13))
        }
        // A pull calls the ViewModel directly rather than refreshData, so the full-page loader is
        // not shown over the list.
        binding.swipeRefresh.setup {
            viewModel.getReadingData(true)
        }
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_reading_banner, null)
        binding.recycler.addHeaderView(inflate)
        bannerViewPager = inflate.findViewById(R.id.bannerView)
        bannerViewPager.run {
            adapter = ReadingBannerAdapter()
            // Registers the banner with the fragment's lifecycle so it receives that lifecycle's
            // events.
            lifecycle.addObserver(this)
            setOnPageClickListener(BannerPageListener(this@ReadingFragment, this))
            create()
        }
        readingAdapter.run {
            setOnItemClickListener(ReadingItemClickListener(this@ReadingFragment))
        }
        binding.textReadingHistory.clickNoRepeat {
            navToReadingHistory()
        }
    }

    fun refreshData() {
        // With no rows yet, the full-page loader covers the list. If rows are already shown, for
        // example from the cache, they stay visible and only the swipe spinner turns.
        if (readingAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.getReadingData(true)
    }

}
