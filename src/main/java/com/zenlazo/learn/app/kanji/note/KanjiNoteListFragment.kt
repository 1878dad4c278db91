/*
 * Shows the user's kanji notes in a paged, swipe-to-refresh list and keeps rows in sync with
 * app-wide note results. loadsir is lateinit and assigned in initView, so the observers and
 * loadData need initView to have run first. The list view model feeds pages through listResult
 * into bindResult, while its editable flag switches every row's edit mode. Note edits and
 * deletions arrive through appViewModel and patch the matching row by objectId without reloading
 * the list.
 */
package com.zenlazo.learn.app.kanji.note

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.ListenerRouter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.dispatch.MultiListener
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 汉字笔记列表页
 */
class KanjiNoteListFragment :
    BaseVbFragment<KanjiNoteListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * Starts empty; the observers below read and mutate its data list directly.
     */
    val listAdapter: KanjiNoteAdapter by lazy { KanjiNoteAdapter(ArrayList(), R.layout.adapter_kanji_note) }
    lateinit var loadsir: LoadService<Any>
    /**
     * Fixed to true, so the edit button appears once any result that is not loading arrives.
     */
    val showEditButton: Boolean = true

    override fun createObserver() {
        viewModel.listResult.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            if (!it.isLoading) {
                if (showEditButton) {
                    binding!!.textEdit.show()
                }
            }
            bindResult(
                it,
                listAdapter,
                loadsir,
                binding!!.recycler,
                binding!!.swipeRefresh
            )
        }
        // Switches the label between 取消 and 编辑, copies the flag onto every loaded row, then
        // redraws the whole list since each row changed.
        viewModel.editable.observe(viewLifecycleOwner) { editable ->
            if (editable) {
                binding!!.textEdit.text = "取消"
            } else {
                binding!!.textEdit.text = "编辑"
            }
            val data = listAdapter.data
            for (datum in data) {
                datum.editable = editable
            }
            listAdapter.notifyDataSetChanged()
        }
        // Only successful updates count; the first row with the same objectId gets the new note
        // and just that position is redrawn. If no row matches, nothing changes.
        appViewModel.noteResult.observe(viewLifecycleOwner) { it ->
            if (it.success) {
                val data = listAdapter.data
                for (i in data.indices) {
                    val datum = data[i]
                    if (datum.objectId == it.id) {
                        datum.note = it.note
                        listAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
        // data is the adapter's own list, so after removeAt the emptiness check sees the removal;
        // deleting the last note hides the edit button and shows the empty state. Failures only
        // show the error message.
        appViewModel.noteDeletes.observe(viewLifecycleOwner) {
            if (it.success) {
                val data = listAdapter.data
                for (i in data.indices) {
                    if (data[i].objectId == it.id) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
                if (data.isEmpty()) {
                    binding!!.textEdit.hide()
                    loadsir.showEmptyState()
                }
            } else {
                showFragmentToast(it.errorMsg)
            }
        }
    }

    override fun initView() {
        binding!!.toolbar.setTitleOnBackClick("汉字笔记") {
            nav().navigateUp()
        }
        binding!!.swipeRefresh.let {
            // Retry from the load-state view shows loading and reloads with true, the same flag
            // swipe refresh uses, while load-more passes false.
            loadsir = loadSirRegister(it) {
                loadsir.showLoadingState()
                viewModel.getListData(true)
            }
            loadsir.setCallBack(EmptyCallback::class.java, ListenerRouter("暂时没有数据", 12))
        }
        binding!!.recycler.let { recy ->
            recy.setup(
                LinearLayoutManager(super.getContext()),
                listAdapter
            )
            // 8dp converted to pixels with rounding from the system density: at density 2.75, 8 ×
            // 2.75 + 0.5 = 22.5, truncated to 22 px.
            recy.addItemDecoration(
                SpacingItemDecoration(
                    (8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
            recy.setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener { viewModel.getListData(false) })
        }
        listAdapter.setOnItemClickListener(MultiListener(this@KanjiNoteListFragment, 13))
        // Only the edit image is registered for child clicks, so KanjiNoteItemChildClickListener
        // receives taps on it alone.
        listAdapter.addChildClickViewIds(R.id.imageEdit)
        listAdapter.setOnItemChildClickListener(KanjiNoteItemChildClickListener(this@KanjiNoteListFragment))

        binding!!.swipeRefresh.setup {
            viewModel.getListData(true)
        }

        binding!!.textEdit.setOnClick {
            // A null flag counts as false, so the first tap turns edit mode on.
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }
    }

    override fun loadData() {
        // The loading state only covers an empty list, so returning with rows already shown
        // refreshes without hiding them.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }
}
