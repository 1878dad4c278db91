/*
 * Shows a lyrics home screen: a list of lyric entries under a header that holds a banner carousel
 * and shortcut tiles for search, ranking, collection, creation and the user's own lyrics. initData
 * requests cached data and loadData requests fresh data, and both results arrive through the
 * single mainData observer, which fills the header, banner and list. The observer touches lateinit
 * fields assigned in initView, so initView must have run before any result is delivered, or those
 * reads throw.
 */
package com.zenlazo.learn.app.lyrics

import app.dispatch.MessageAction
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToLyricsCollect
import com.zenlazo.learn.app.common.ext.navToLyricsMake
import com.zenlazo.learn.app.common.ext.navToLyricsMine
import com.zenlazo.learn.app.common.ext.navToLyricsSearch
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.explore.Banner
import com.zenlazo.learn.app.explore.BannerAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.LayoutLyricsHeadViewBinding
import com.kingja.loadsir.core.LoadService
import com.zhpan.bannerview.BannerViewPager
import app.ui.callbacks.ListenerHelper
import navigation.navigateAction
import app.listener.ListenerRouter
import viewext.setOnClick
import viewext.hide
import viewext.show

class LyricsMainFragment : BaseVbFragment<LyricsMainViewModel, FragmentListBinding>() {

    lateinit var loadsir: LoadService<Any>
    val listAdapter: LyricsSearchAdapter by lazy { LyricsSearchAdapter(arrayListOf(), R.layout.item_lyrics_main) }

    lateinit var viewPager: BannerViewPager<Banner>
    lateinit var headBinding: LayoutLyricsHeadViewBinding

    override fun createObserver() {
        viewModel.mainData.observe(viewLifecycleOwner) { resultState ->
            LogUtil.log("lyricsMainData 收到数据")
            // The spinner is cleared before parsing, so it stops on both success and error
            // results.
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    headBinding.root.show()
                    loadsir.showSuccess()
                    // A null or empty banner list hides the carousel instead of showing an empty
                    // pager.
                    if (it.banners.isNullOrEmpty()) {
                        viewPager.hide()
                    } else {
                        viewPager.show()
                        viewPager.post(MessageAction(8, viewPager, it.banners))
                    }
                    listAdapter.setList(it.lyrics)
                    binding.recycler.loadMoreFinish(false, false)
                },
                {
                    // An error replaces the page only when no rows are shown, so cached or earlier
                    // content stays visible after a failed refresh.
                    if (listAdapter.data.isNullOrEmpty()) loadsir.showErrorState(it.errorMsg)
                }
            )
        }
    }

    override fun loadData() {
        // The loading state is shown only over an empty list, so reloading with rows already on
        // screen does not blank the page.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getMainData()
    }

    override fun initData() {
        viewModel.getCacheData()
    }

    override fun initView() {
        // 设置标题栏
        binding.toolbar.setTitleOnBackClick("日语歌词") {
            findNavController().navigateUp()
        }
        // This retry callback runs from the error or empty page and re-requests the main data with
        // the loading state shown.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getMainData()
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 8dp spacing between items
        binding.recycler.addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))

        binding.recycler.setEmptyAndLoadMore("暂时没有数据", ListenerHelper(14))

        binding.swipeRefresh.setup {
            viewModel.getMainData()
        }

        binding.recycler.apply {
            // The header is inflated without a parent and attached as a list header; the binding
            // is kept so the observer can reveal it once data arrives.
            headBinding = LayoutLyricsHeadViewBinding.inflate(LayoutInflater.from(context)).also {
                addHeaderView(it.root)

                viewPager = it.root.findViewById<BannerViewPager<Banner>>(R.id.banner_view).apply {
                    adapter = BannerAdapter()
                    // Registers the pager as a lifecycle observer so it can react to lifecycle
                    // events.
                    lifecycle.addObserver(this)
                    setOnPageClickListener { data, position ->

                    }
                    create()
                }
                it.textRecommend.paint.isFakeBoldText = true

                it.layoutSearch.setOnClick {
                    this@LyricsMainFragment.navToLyricsSearch()
                }

                it.layoutLyricsRanking.setOnClick {
                    findNavController().navigateAction(R.id.nav_lyrics_tag_list)
                }
                it.layoutLyricsCollect.setOnClick {
                    this@LyricsMainFragment.navToLyricsCollect()
                }
                it.layoutLyricsMake.setOnClick {
                    this@LyricsMainFragment.navToLyricsMake("")
                }
                it.layoutLyricsMine.setOnClick {
                    this@LyricsMainFragment.navToLyricsMine()
                }
            }
        }

        // Item clicks go through a shared router instead of an inline lambda.
        listAdapter.setOnItemClickListener(ListenerRouter(this, 10))
    }
}
