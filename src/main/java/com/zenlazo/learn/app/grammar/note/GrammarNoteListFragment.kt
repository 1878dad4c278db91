/*
 * Shows the user's grammar notes in a refreshable, paged list and keeps the rows in sync with note
 * edits and deletions published on the shared app view model. initView wires up the toolbar, the
 * load-state container, the recycler, swipe refresh and the click handlers. loadData starts the
 * first load, and createObserver reacts to list results, edit-mode toggles and note change events.
 * The loadsir field is assigned in initView and read by the observers and loadData, so it must be
 * set before they run.
 */
package com.zenlazo.learn.app.grammar.note

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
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
import app.dispatch.MultiListener
import app.listener.ListenerRouter
import views.ViewUtils

class GrammarNoteListFragment : BaseVbFragment<GrammarNoteListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Built once on first use with an empty list, so every observer callback works on the same
     * adapter instance.
     */
    val listAdapter: GrammarNoteAdapter by lazy {
        GrammarNoteAdapter(
            arrayListOf(),
            R.layout.item_grammar_search
        )
    }
    /**
     * Constant; if set to false, a successful load never shows the edit button.
     */
    val showEditButton = true

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) { listData ->
            LogUtil.log("collect listDataState 收到值")
            // The edit button only appears after a successful load; a failed load does not hide it
            // here.
            if (listData.isSuccess && showEditButton) {
                ViewUtils.show(binding.textEdit)
            }
            bindResult(listData,
                listAdapter,
                loadsir,
                binding.recycler,
                binding.swipeRefresh
            )
        }

        // Every row's editable flag changes, so the whole list is redrawn rather than single
        // items.
        viewModel.editMode.observe(viewLifecycleOwner) { editMode ->
            binding.textEdit.text = if (editMode) "取消" else "编辑"
            listAdapter.data.forEach {
                it.editable = editMode
            }
            listAdapter.notifyDataSetChanged()
        }

        // Only the first row whose objectId matches result.id gets the new note and is redrawn;
        // with no match the list stays unchanged.
        appViewModel.noteResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // 找到并更新对应语法的笔记
                for (i in 0 until listAdapter.data.size) {
                    val item = listAdapter.data[i]
                    if (item.objectId == result.id) {
                        item.note = result.note
                        listAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }

        // Removes only the first row that matches the deleted id; a failed delete just shows its
        // error as a toast.
        appViewModel.noteDeletes.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                for (i in 0 until listAdapter.data.size) {
                    if (listAdapter.data[i].objectId == result.id) {
                        listAdapter.removeAt(i)
                        break
                    }
                }
                // 列表删空后隐藏编辑按钮并显示空页面
                if (listAdapter.data.isEmpty()) {
                    ViewUtils.hide(binding.textEdit)
                    loadsir.showEmptyState()
                }
            } else {
                showFragmentToast(result.errorMsg)
            }
        }
    }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick(
            titleStr = "语法笔记",
            onBack = { findNavController().navigateUp() }
        )

        // The retry lambda refers to loadsir itself, which works because the lambda runs only
        // after this assignment has finished.
        loadsir = loadSirRegister(binding.swipeRefresh, 
            callback = {
                loadsir.showLoadingState()
                viewModel.getListData(true)
            }
        )
        loadsir.setCallBack(EmptyCallback::class.java, ListenerRouter("暂时没有数据", 11))

        binding.recycler.setup(
            linearLayoutManager = LinearLayoutManager(context),
            bindAdapter = listAdapter
        )
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                spacing = (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                includeEdges = false
            )
        )
        // Load-more passes false, while refresh, retry and the first load pass true.
        binding.recycler.setEmptyAndLoadMore("暂时没有数据") { viewModel.getListData(false) }

        binding.swipeRefresh.setup(
            onRefresh = { viewModel.getListData(true) }
        )

        ViewUtils.clickNoRepeat(binding.textEdit) {
            // A null value counts as false, so the first tap turns edit mode on.
            viewModel.editMode.value = !(viewModel.editMode.value ?: false)
        }

        listAdapter.setOnItemClickListener(
            MultiListener(
                this@GrammarNoteListFragment,
                7
            )
        )
        // Registers the delete icon so that taps on it go to DeleteClickListener instead of the
        // row click listener.
        listAdapter.addChildClickViewIds(
            R.id.iv_delete
        )
        listAdapter.setOnItemChildClickListener(DeleteClickListener(this@GrammarNoteListFragment))
    }

    override fun loadData() {
        // The loading page is shown only when the list is empty, so reloading keeps the existing
        // rows visible.
        if (listAdapter.data.isEmpty()) loadsir.showLoadingState()
        viewModel.getListData(true)
    }

}
