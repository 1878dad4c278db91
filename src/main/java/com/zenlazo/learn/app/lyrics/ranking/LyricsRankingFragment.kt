/*
 * Shows the lyrics ranking as a pull-to-refresh list backed by LyricsRankingViewModel. initView
 * wires the toolbar, a LoadSir wrapper around the refresh layout and the list. initData shows the
 * loading page only while the list is empty, then asks the view model to fetch. createObserver
 * turns each posted ListDataUiState into list contents or an empty, error or success page.
 */
package com.zenlazo.learn.app.lyrics.ranking

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.dispatch.MultiListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService

class LyricsRankingFragment:BaseVbFragment<LyricsRankingViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView and read by initData and the observer, so initView must run before
     * either uses it.
     */
    lateinit var loadService: LoadService<Any>

    val listAdapter by lazy { LyricsRankingAdapter(arrayListOf(), R.layout.item_lyrics_ranking) }

    override fun createObserver() {
        viewModel.rankingData.observe(viewLifecycleOwner) { state->
            LogUtil.log("rankingDataState 收到值")
            // Cleared on every result, success or failure, so a pull-to-refresh spinner stops on
            // either outcome.
            binding.swipeRefresh.isRefreshing = false
            if (state.isSuccess) {
                if (state.isEmpty) {
                    loadService.showEmptyState()
                } else {
                    listAdapter.setList(state.listData)
                    loadService.showSuccess()
                }
            } else {
                loadService.showErrorState(state.errMessage)
            }
        }
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
        binding.toolbar.title = "歌词排行榜"
        //初始化 loadService
        loadService = loadSirRegister(binding.swipeRefresh) {
            loadService.showLoadingState()
            viewModel.getLyricsRankingData()
        }
        //初始化 SwipeRefreshLayout
        binding.swipeRefresh.setup {
            viewModel.getLyricsRankingData()
        }
        binding.recycler.setup(
            LinearLayoutManager(context),
            listAdapter
        )
        //设置间距
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        listAdapter.setOnItemClickListener(MultiListener(this, 15))
    }

    override fun initData() {
        if (listAdapter.data.isEmpty()) loadService.showLoadingState()
        viewModel.getLyricsRankingData()
    }
}
