/*
 * Lists the current user's reading history and lets rows be deleted. initData, pull-to-refresh,
 * load-more and the LoadSir retry all call getReadingHistory, and each result delivered to
 * readingHistory replaces the whole list. A finished deletion comes back through selectedReading
 * and removes only that row. loadsir is assigned in initView and read in the selectedReading
 * observer, so initView must run before a deletion result arrives.
 */
package com.zenlazo.learn.app.reading.history

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.reading.ReadingItemClickListener
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import androidx.navigation.fragment.findNavController

class ReadingHistoryFragment : BaseVbFragment<ReadingHistoryViewModel, FragmentListBinding>() {

    /**
     * Lazy, so one adapter is created on first use and then shared by initView and both observers.
     */
    val listAdapter by lazy { ReadingHistoryAdapter2(mutableListOf(), R.layout.item_reading_list2) }

    private lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.readingHistory.observe(viewLifecycleOwner) { readingList ->
            LogUtil.log("readingHistoryData 收到值")
            listAdapter.setList(readingList)
            // The first flag reports whether the result was empty. The second, false, tells the
            // recycler that no further page remains.
            binding.recycler.loadMoreFinish(readingList.isEmpty(), false)
            binding.swipeRefresh.isRefreshing = false
        }

        // Removes only the first row whose objectId matches the deleted reading. If no row
        // matches, the list is left as it is.
        viewModel.selectedReading.observe(viewLifecycleOwner) { reading ->
            for (i in 0 until listAdapter.data.size) {
                if (listAdapter.data[i].objectId == reading.objectId) {
                    listAdapter.removeAt(i)
                    break
                }
            }
            // Once the last row is gone, the LoadSir empty state is shown in place of the list.
            if (listAdapter.data.isEmpty()) {
                loadsir.showEmptyState()
            }
        }
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("阅读历史") {
            findNavController().navigateUp()
        }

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
        recycler.setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener { viewModel.getReadingHistory() })

        binding.swipeRefresh.setup {
            viewModel.getReadingHistory()
        }

        listAdapter.apply {
            setOnItemClickListener(ReadingItemClickListener(this@ReadingHistoryFragment))
            setOnItemLongClickListener(ReadingHistoryClickListener(this@ReadingHistoryFragment))
        }
    }

    override fun initData() {
        viewModel.getReadingHistory()
    }

    /** Deletes the reading from the stored history; the row goes once the delete succeeds. */
    fun deleteReadingHistory(reading: Reading) = ReadingHistoryDeleteAction(this, reading)()
}
