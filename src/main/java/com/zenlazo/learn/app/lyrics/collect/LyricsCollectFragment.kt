/*
 * Shows the collected lyrics in a refreshable list with an edit mode. The view model's listState
 * fills the adapter through bindResult, and its editable flag is copied onto every item and
 * relabels the edit button. A successful collect action from actionState is republished on the
 * shared appViewModel.wordBookRefLiveData, which this fragment also observes to update the
 * matching row, so the same event posted by any screen updates this list. loadsir is lateinit and
 * must be assigned in initView before loadData or the listState handler uses it.
 */
package com.zenlazo.learn.app.lyrics.collect

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.ui.click.ClickHandler
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.dict.common.WordBookRef
import com.zenlazo.learn.app.kanji.detail.KanjiDetailObserver2
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.ListenerRouter
import viewext.setOnClick
import viewext.show

class LyricsCollectFragment : BaseVbFragment<LyricsCollectViewModel, FragmentListBinding>() {

    val listAdapter by lazy {
        LyricsCollectAdapter(mutableListOf(), R.layout.item_lyrics_collect_list)
    }

    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner, KanjiDetailObserver2(10) {
            LogUtil.log("collect listDataState 收到值")
            // The edit button is made visible here, once any list result arrives.
            binding.textEdit.show()
            bindResult(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        })

        // 监听收藏事件
        appViewModel.wordBookRefLiveData.observe(viewLifecycleOwner, KanjiDetailObserver2(2) {
            val active = it.active
            val id = it.id
            LogUtil.log("收藏列表收到收藏事件${active} id =  ${id}")
            // 找到列表对应的item, 刷新收藏状态
            listAdapter.data.forEachIndexed { index, lyrics ->
                if (lyrics.objectId == id) {
                    // Only the first row with a matching objectId is updated, because
                    // forEachIndexed is inline and the labelled return leaves the whole observer;
                    // if no row matches, nothing changes.
                    lyrics.selected = it.active
                    listAdapter.notifyItemChanged(index)
                    return@KanjiDetailObserver2
                }
            }
        })

        viewModel.actionState.observe(viewLifecycleOwner, KanjiDetailObserver2(3) {
            // On success this fragment does not touch the row directly; its own wordBookRef
            // observer reacts to the posted value instead.
            if (it.isSuccess) {
                // 发送收藏事件
                appViewModel.wordBookRefLiveData.value = WordBookRef(it.actionId, "", it.collect)
            } else {
                showFragmentToast(it.errorMessage)
            }
        })

        viewModel.editable.observe(viewLifecycleOwner, KanjiDetailObserver2(10) {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            // Every item gets the flag, and the whole list is redrawn because every row has
            // changed.
            for (kanji in listAdapter.data) {
                kanji.editable = it
            }
            listAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("歌词收藏") { findNavController().navigateUp() }

        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        // The spacing decoration added next turns 8 dp into pixels as 8 × system density + 0.5,
        // truncated: a density of 2.75 gives 22.5, so 22 px.
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 列表项间距 8dp
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                (8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", ListenerRouter(
            this@LyricsCollectFragment,
            11
        ))

        binding.swipeRefresh.setup {
            viewModel.getListData(true)
        }

        binding.textEdit.setOnClick {
            // A null value counts as false, so the first tap enters edit mode and each later tap
            // flips it.
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }

        listAdapter.run {
            setOnItemClickListener(ListEventDispatcher(this@LyricsCollectFragment,
                11
            ))
            // Child clicks on iv_check reach the handler only because this id is registered first.
            addChildClickViewIds(R.id.iv_check)
            setOnItemChildClickListener(ClickHandler(
                this@LyricsCollectFragment,
                12
            ))
        }
    }

    override fun loadData() {
        // The loading view appears only when the list is empty, so a reload keeps existing rows
        // visible; getListData(true) runs either way, just as on swipe refresh and retry.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }
}
