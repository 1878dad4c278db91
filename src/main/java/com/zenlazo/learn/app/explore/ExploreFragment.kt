/*
 * Builds the explore screen: a recommendation list whose header holds a banner pager, shortcut
 * tiles to other screens and a nested reading list. Observers route banner results through
 * BannerDataCallback, recommendation results into recommendAdapter along with the load-state and
 * refresh views, and readings into readingListAdapter. initData asks both view models for cached
 * data, while loadData, pull-to-refresh and load-more request fresh pages. The observers read
 * loadsir and viewPager, which stay unassigned until initView sets them.
 */
package com.zenlazo.learn.app.explore

import android.content.res.Resources
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.*
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.reading.ReadingViewModel
import com.zenlazo.learn.app.reading.history.ReadingHistoryAdapter2
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentExploreBinding
import com.zenlazo.learn.databinding.LayoutExploreHeadViewBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import navigation.navigateAction
import androidx.navigation.fragment.findNavController
import views.ViewUtils
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.navToConversationMain
import com.zenlazo.learn.app.common.ext.navToDictVerbSearch

class ExploreFragment : BaseVbFragment<ExploreViewModel, FragmentExploreBinding>() {

    /**
     * Scoped to this fragment and separate from the base viewModel; its readings fill the header's
     * nested list.
     */
    val readingViewModel by viewModels<ReadingViewModel>()

    /**
     * Lazy, so initView and the observers share one instance created on first use.
     */
    val recommendAdapter by lazy { RecommendState(arrayListOf(), R.layout.item_recommend) }
    val readingListAdapter by lazy { ReadingHistoryAdapter2(arrayListOf(), R.layout.item_reading_list2) }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        //轮播图数据
        viewModel.bannerData.observe(viewLifecycleOwner) {
            // A new callback is made per emission, bound to this fragment so it can reach
            // viewPager.
            parseState(it, BannerDataCallback(this))
        }
        //推荐数据
        viewModel.recommendData.observe(viewLifecycleOwner) {
            // bindResult is given the load-state service, list and refresh layout as well as the
            // adapter, so it can update all of them for one result.
            bindResult(it, recommendAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        //发现页阅读收到数据
        readingViewModel.bannerReadings.observe(viewLifecycleOwner) {
            LogUtil.log("发现页收到reading数据")
            readingListAdapter.setList(it)
        }

    }

    override fun initData() {
        // Cached data is requested here, apart from the network calls in loadData.
        viewModel.getCacheData()

        readingViewModel.getCacheData()
    }

    lateinit var viewPager: BannerViewPager<Banner>

    override fun initView() {
        // The retry lambda runs later, after loadsir is assigned, and re-requests banners and the
        // first recommendation page but not readings.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getBannerData()
            // true is passed for a fresh load here and on refresh; load-more passes false.
            viewModel.getRecommendData(true)
        }
        binding.recycler.setup(LinearLayoutManager(context), recommendAdapter)
        // Converts 8dp to pixels with the system density, rounding half up: at density 2.75, 8 ×
        // 2.75 + 0.5 = 22.5, which truncates to 22.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt(), false)
        )
        binding.recycler.setEmptyAndLoadMore("暂时没有数据") {
            viewModel.getRecommendData(false)
        }

        //刷新
        binding.swipeRefresh.setup {
            viewModel.getBannerData()
            viewModel.getRecommendData(true)
            readingViewModel.getReadingData(true)
        }

        //初始化轮播图
        val bannerBinding = LayoutExploreHeadViewBinding.inflate(LayoutInflater.from(context), binding.recycler, false).apply {
            // The header takes its size from the recycler it is handed to, which owns
            // its layout.
            binding.recycler.addHeaderView(root)
        }
        //获取控件
        viewPager = bannerBinding.root.findViewById(R.id.banner_view)

        // The adapter is set before create(), which builds the pager from it.
        viewPager.adapter = BannerAdapter()
        // Registered with the fragment's lifecycle, not viewLifecycleOwner, so it gets the
        // fragment's lifecycle events.
        lifecycle.addObserver(viewPager)
        //设置监听
        viewPager.setOnPageClickListener(ExploreClickListener(this, viewPager))

        viewPager.create()

        //假名学习
        ViewUtils.setOnClick(bannerBinding.layoutKana) {
            // Most tiles navigate by an action id from the explore destination; the conversation
            // and verb tiles use shared helpers.
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_kana)
        }
        //中日互译
        ViewUtils.setOnClick(bannerBinding.layoutTranslate) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_translation)
        }
        //单词速查
        ViewUtils.setOnClick(bannerBinding.layoutLyrics) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_lyrics)
        }
        //常用汉字
        ViewUtils.setOnClick(bannerBinding.layoutCommonKanji) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_common_kanji)
        }
        //听力练习
        ViewUtils.setOnClick(bannerBinding.layoutListening) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_listening)
        }
        //汉字变换
        ViewUtils.setOnClick(bannerBinding.layoutKanjiTransform) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_kanji_transform)
        }
        //日语会话
        ViewUtils.setOnClick(bannerBinding.layoutJapaneseConversation) {
            navToConversationMain()
        }
        //动词变形
        ViewUtils.setOnClick(bannerBinding.layoutVerbTransform) {
            navToDictVerbSearch()
        }
        //推荐阅读
        ViewUtils.setOnClick(bannerBinding.layoutReading) {
            this.findNavController().navigateAction(R.id.action_dest_explore_to_dest_reading)
        }

        // This nested list sits inside the header, so it scrolls with the recommendation list.
        bannerBinding.recyclerReading.setup(LinearLayoutManager(context), readingListAdapter)
        bannerBinding.recyclerReading.addItemDecoration(
            SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        readingListAdapter.setOnItemClickListener { _, _, position ->
            val reading = readingListAdapter.data[position]
            // This list has no header, so position indexes data directly, unlike the
            // recommendation click, which subtracts headerCount.
            navToReadingDetail(reading.objectId)
        }

        //视频详情点击
        recommendAdapter.setOnItemClickListener { _, _, position ->
            navToWebView(recommendAdapter.data[position - binding.recycler.headerCount].link)
        }

    }

    override fun loadData() {
        // The loading state is shown only when no recommendations exist yet, so content already on
        // screen stays visible.
        if (recommendAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getBannerData()
        viewModel.getRecommendData(true)
        // Unlike the load-state retry, this also refreshes readings.
        readingViewModel.getReadingData(true)
    }

}
