/*
 * Shows a paged list of listening articles with pull-to-refresh, load-more, loading and error
 * states, and opens a detail screen when an item is tapped. initView wires up the toolbar, the
 * state layer, the list and the refresh layout. loadData requests the first page. createObserver
 * passes every result from the view model's listeningData to bindResult, along with the adapter
 * and the views it updates.
 */
package com.zenlazo.learn.app.listening

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import androidx.navigation.fragment.NavHostFragment

class ListeningFragment : BaseVbFragment<ListeningViewModel, FragmentListBinding>() {

    override fun createObserver() {
        viewModel.listeningData.observe(viewLifecycleOwner) {
            LogUtil.log("listeningDataState 收到值")
            binding.run {
                // Each ListDataUiState goes to one helper with the adapter, state layer, list and
                // refresh layout, so success, failure and paging are applied to all of them in one
                // place.
                bindResult(it, listAdapter, loadsir, recycler, swipeRefresh)
            }
        }
    }

    override fun initView() {
        binding.run {
            toolbar.setTitleOnBackClick("日语听力") {
                NavHostFragment.findNavController(this@ListeningFragment).navigateUp()
            }
            // loadsir is lateinit and is first assigned here, so any earlier read throws
            // UninitializedPropertyAccessException. Its retry callback shows the loading state and
            // reloads from page 0.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.loadListeningData(true)
            }
            val mLayoutManager = LinearLayoutManager(context)
            recycler.run {
                setup(mLayoutManager, listAdapter)
                // 8dp spacing between items
                addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
                // Load-more passes false so pageNo keeps counting from the last successful page.
                setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener {
                    viewModel.loadListeningData(false)
                })
            }
            swipeRefresh.setup {
                viewModel.loadListeningData(true)
            }
        }

        // The tapped position indexes the adapter's current data, and that item's objectId selects
        // the detail screen.
        listAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            navToListeningDetail(listAdapter.data[position].objectId)
        })
    }

    override fun loadData() {
        // The full-screen loading state appears only when the list is empty, so reloading keeps
        // existing items visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.loadListeningData(true)
    }

    /**
     * Created lazily once per fragment, so the observer, the list setup and the click listener all
     * share the same adapter.
     */
    private val listAdapter: ListeningViewModel2 by lazy { ListeningViewModel2(arrayListOf(), R.layout.item_listening) }

    //出现异常的提示界面
    lateinit var loadsir: LoadService<Any>
}
