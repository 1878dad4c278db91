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
import com.zenlazo.learn.app.common.ext.navigateToHistory
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.databinding.FragmentReadingBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import listeners.ReadingItemClickListener
import navigation.nav
import viewext.clickNoRepeat

class ReadingFragment : BaseVbFragment<ReadingViewModel, FragmentReadingBinding>() {

    private val readingAdapter by lazy {
        ReadingAdapter(mutableListOf(), R.layout.item_reading)
    }
    lateinit var loadsir: LoadService<Any>
    lateinit var bannerViewPager: BannerViewPager<Reading>

    override fun observeData() {
        viewModel.readingState.observe(viewLifecycleOwner) { state ->
            val isRefresh = state.isRefresh
            state.listDataUiState.run {
                // The loading page is dismissed on every result, success or failure, and the swipe
                // spinner stopped.
                loadsir.showSuccess()
                binding.swipeRefresh.isRefreshing = false
                // Load-more state is updated before the list is replaced, using the same response
                // and refresh flag.
                readingAdapter.disabledLoadMore(responseData, isLoadMore, isRefresh)
                if (isSuccess) {
                    readingAdapter.setList(responseData)
                } else {
                    readingAdapter.loadMoreFail()
                    // A failed refresh clears the list so stale rows don't stay; a failed
                    // load-more keeps what is shown.
                    if (isRefresh) {
                        readingAdapter.setList(null)
                    }
                }
            }
        }
        viewModel.bannerReadings.observe(viewLifecycleOwner) { cs ->
            cs.run {
                bannerViewPager.refreshData(cs)
            }
        }
    }

    override fun loadInitialData() {
        // Cached data is loaded first; a network load happens on refresh or retry.
        viewModel.loadCacheData()
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("日语阅读") { nav().navigateUp() }
        // The retry callback reads loadsir only after this assignment has finished, so the
        // lateinit is already set when it runs.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.loadReadingData(true)
        }
        binding.recycler.run {
            setup(
                linearLayoutManager = LinearLayoutManager(this@ReadingFragment.context),
                bindAdapter = readingAdapter
            )
            // RecyclerView 间距
            val spacingInPixels = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val spacingItemDecoration = SpacingItemDecoration(spacingInPixels, false)
            addItemDecoration(spacingItemDecoration)
            setEmptyView("暂时没有数据", ListEventDispatcher(this@ReadingFragment, 13))
        }
        binding.swipeRefresh.setRefreshListener {
            viewModel.loadReadingData(true)
        }
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_reading_banner, null)
        binding.recycler.a(inflate)
        bannerViewPager = inflate.findViewById(R.id.bannerView)
        bannerViewPager.run {
            adapter = ReadingBannerAdapter()
            // Registered with the fragment lifecycle so the banner follows the fragment's
            // lifecycle events.
            lifecycle.addObserver(this)
            setOnPageClickListener(BannerPageListener(this@ReadingFragment, this))
            create()
        }
        readingAdapter.run {
            onItemClickListener = ReadingItemClickListener(this@ReadingFragment, 21)
        }
        binding.textReadingHistory.clickNoRepeat {
            navigateToHistory()
        }
    }

    override fun refreshData() {
        // With nothing shown yet, the full-page loading view is used; otherwise only the swipe
        // indicator, keeping the current rows visible.
        if (readingAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadReadingData(true)
    }

}
