/*
 * Shows the user's own lyrics as a list, with loading and empty pages, pull-to-refresh and paging.
 * Deleting and editing work through the view model, and the observers change the adapter in place.
 * The edit toggle flips viewModel.editable, which is copied onto each row. A delete click only
 * sends a request, and the row is removed when deleteState reports success. A lyricsUpdateEvent
 * from the app-level view model patches the matching row. loadsir is set in initView, so that
 * method must run before loadData or any observer.
 */
package com.zenlazo.learn.app.lyrics.mine

import app.base.BaseVbFragment
import app.dispatch.MultiListener
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.clickNoRepeat

class LyricsMineFragment : BaseVbFragment<LyricsMineViewModel, FragmentListBinding>() {
    /**
     * The adapter is created on first access with an empty list. Every handler below, including
     * bindResult, edit, delete and update, changes this same instance.
     */
    val listAdapter: LyricsSearchAdapter by lazy {
        LyricsSearchAdapter(ArrayList(), 2131493075)
    }

    /**
     * This is lateinit and assigned in initView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.apply {
            toolbar.setTitleOnBackClick("我的歌词") {
                findNavController().navigateUp()
            }
            // The retry lambda can refer to loadsir because it runs later, after this assignment
            // has set the field.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getListData(true)
            }
            loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
            // The spacing decoration below rounds 8dp to whole pixels: at density 2.0 it computes
            // 8 × 2.0 + 0.5 = 16.5, which truncates to 16.
            recycler.setup(LinearLayoutManager(context), listAdapter)
            // 8dp spacing between items
            recycler.addItemDecoration(
                SpacingItemDecoration((8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            // Load-more passes false, while refresh, retry and loadData all pass true.
            recycler.setEmptyAndLoadMore("暂时没有数据") {
                viewModel.getListData(false)
            }
            swipeRefresh.setup {
                viewModel.getListData(true)
            }
            textEdit.clickNoRepeat {
                // A null value counts as false, so the first tap turns editing on.
                viewModel.editable.value = !(viewModel.editable.value ?: false)
            }
            listAdapter.setOnItemClickListener(MultiListener(this@LyricsMineFragment, 14))
            listAdapter.addChildClickViewIds(R.id.text_share, R.id.text_delete)
            listAdapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id) {
                    R.id.text_share -> {

                    }
                    R.id.text_delete -> {
                        // This only sends the request. The row stays visible until the deleteState
                        // observer sees a success whose actionId matches.
                        viewModel.deleteLyricsCollect(listAdapter.data[position].objectId ?: "")
                    }
                }
            }
        }
    }

    override fun loadData() {
        // The loading page covers the list only when nothing is shown yet. With rows present, the
        // reload runs behind them.
        if (listAdapter.data.isEmpty()){
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }

    override fun createObserver() {
        viewModel.listResult.observe(viewLifecycleOwner) {
            LogUtil.log("mine lyrics listDataState 收到值")
            binding.apply {
                // The edit toggle is hidden while the list is empty after a list result arrives.
                textEdit.hide()
                // bindResult can change listAdapter's data, so the emptiness check must come after
                // it.
                bindResult(it, listAdapter, loadsir, recycler, swipeRefresh)
                if (listAdapter.data.isNotEmpty()) {
                    textEdit.visibility = View.VISIBLE
                }
            }
        }
        viewModel.deleteState.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it.isSuccess) {
                // Only the first row whose objectId equals actionId is removed. If no row matches,
                // nothing changes.
                for (index in listAdapter.data.indices) {
                    if (listAdapter.data[index].objectId == it.actionId) {
                        listAdapter.removeAt(index)
                        break
                    }
                }
                // Removing the last row switches straight to the empty page without a reload.
                if (listAdapter.data.isEmpty()) {
                    loadsir.showEmptyState()
                }
            } else {
                showFragmentToast(it.errorMessage)
            }
        }
        viewModel.editable.observe(viewLifecycleOwner) {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            // The flag goes onto each row now in the adapter. Every row may change, so the whole
            // list is redrawn.
            listAdapter.data.forEach { item ->
                item.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
        appViewModel.lyricsUpdateEvent.observe(viewLifecycleOwner) {
            // The edited name, artist, lyricist and composer are copied onto the first row with
            // the same objectId, and only that row is redrawn. return@observe stops the scan
            // there, and an event that matches no row is ignored.
            for (index in listAdapter.data.indices) {
                val lyrics = listAdapter.data[index]
                if (lyrics.objectId == it.objectId) {
                    lyrics.apply {
                        name = it.name
                        artist = it.artist
                        lyricist = it.lyricist
                        composer = it.composer
                    }
                    listAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }
    }
}
