package com.zenlazo.learn.app.reading.history

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import callbacks.ReadingHistoryEmptyRetryListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kana.review.ReviewObserver
import com.zenlazo.learn.app.kanji.collect.list.TaggedObserver
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import listeners.ReadingHistoryClickListener
import androidx.navigation.fragment.findNavController

/**
 * Lists the reading history, with pull-to-refresh and delete by long press.
 */
class ReadingHistoryFragment : BaseVbFragment<ReadingHistoryViewModel, FragmentListBinding>() {

    private val listAdapter by lazy { ReadingHistoryAdapter(mutableListOf(), R.layout.item_reading) }

    private lateinit var loadsir: LoadService<Any>

    override fun observeData() {
        viewModel.readingHistory.observe(viewLifecycleOwner, TaggedObserver(8) { readingList ->
            LogUtil.log("readingHistoryData 收到值")
            // The list is replaced whole, and refresh stops once data arrives.
            listAdapter.setList(readingList)
            // An empty result is passed as the first flag to loadMoreFinish.
            binding.recycler.loadMoreFinish(readingList.isEmpty(), false)
            binding.swipeRefresh.isRefreshing = false
        })

        // Fires after a delete succeeds; the matching row is removed locally, without reloading.
        viewModel.selectedReading.observe(viewLifecycleOwner, ReviewObserver(18) { reading ->
            for (i in 0 until listAdapter.data.size) {
                // Matched by objectId, so only the first matching row is removed.
                if (listAdapter.data[i].objectId == reading.objectId) {
                    listAdapter.removeAt(i)
                    break
                }
            }
            // Removing the last row switches to the empty state.
            if (listAdapter.data.isEmpty()) {
                loadsir.showEmptyState()
            }
        })
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("阅读历史") {
            findNavController().navigateUp()
        }

        // The load service's retry action reloads the history.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            viewModel.getReadingHistory()
        }

        val recycler = binding.recycler
        recycler.setup(LinearLayoutManager(context), listAdapter)
        recycler.addItemDecoration(
            SpacingItemDecoration(
                (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        recycler.setEmptyView("暂时没有数据", ReadingHistoryEmptyRetryListener(this, 20))

        binding.swipeRefresh.setup {
            viewModel.getReadingHistory()
        }

        listAdapter.apply {
            setOnItemClickListener(ReadingHistoryClickListener(this@ReadingHistoryFragment, 14))
            setOnItemLongClickListener(ReadingHistoryLongClickListener(this@ReadingHistoryFragment))
        }
    }

    override fun initData() {
        viewModel.getReadingHistory()
    }
}
