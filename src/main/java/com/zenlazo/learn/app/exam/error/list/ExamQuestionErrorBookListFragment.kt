/*
 * Shows the questions of one error book, which arrives in the fragment arguments, and loads them
 * through the view model. Results go into the adapter along with loading, empty and refresh
 * states. Tapping the edit label flips the view model's editMode, and the observer then updates
 * the label and every item's editable flag. Ids emitted by appViewModel.wordBookRefLiveData remove
 * the matching row. Item clicks go to ListEventDispatcher and delete-icon clicks go to
 * ErrorBookItemChildClickListener.
 */
package com.zenlazo.learn.app.exam.error.list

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
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.ListenerRouter
import androidx.navigation.fragment.findNavController
import views.ViewUtils

class ExamQuestionErrorBookListFragment : BaseVbFragment<ExamQuestionErrorBookListViewModel, FragmentListBinding>() {

    /**
     * Created lazily with an empty list, and rows are filled in by bindResult.
     */
    val listAdapter: ExamQuestionErrorBookAdapter by lazy {
        ExamQuestionErrorBookAdapter(
            mutableListOf(),
            R.layout.item_exam_question
        )
    }
    /**
     * Assigned in initView, so the observers and loadData rely on initView having run first.
     */
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.listResult.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            bindResult(it,
                listAdapter,
                loadsir,
                binding.recycler,
                binding.swipeRefresh
            )
            // After each result, the edit toggle is shown only when the list has rows.
            if (listAdapter.data.isEmpty()) {
                ViewUtils.hide(binding.textEdit)
            } else {
                ViewUtils.show(binding.textEdit)
            }
        }
        // Each change rewrites the label and the editable flag of every item, then redraws the
        // whole list, since every row may look different.
        viewModel.editMode.observe(viewLifecycleOwner) {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            for (item in listAdapter.data) {
                item.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
        // Removes only the first item whose objectId equals the emitted id; when nothing matches,
        // the list stays unchanged.
        appViewModel.wordBookRefLiveData.observe(viewLifecycleOwner) {
            for (index in listAdapter.data.indices) {
                if (listAdapter.data[index].objectId == it.id) {
                    listAdapter.removeAt(index)
                    break
                }
            }
            // An emptied list hides the edit toggle and switches to the empty state without a
            // reload.
            if (listAdapter.data.isEmpty()) {
                ViewUtils.hide(binding.textEdit)
                loadsir.showEmptyState()
            }
        }
    }

    override fun initView() {
        // Stores the book in the view model for later requests and uses its name as the title. A
        // missing argument leaves errorBook null and the title empty, and a value of another type
        // makes the cast throw.
        val title = arguments?.getSerializable("bundle_key_book")?.let {
            val book = it as ExamQuestionErrorBook
            viewModel.errorBook = book
            viewModel.errorBook?.name
        }?:""
        binding.toolbar.setTitleOnBackClick(title) { findNavController().navigateUp() }

        // Retry from the load-state view shows loading and calls getListData(true), the same call
        // that pull-to-refresh and loadData use.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        //初始化 recyclerView
        binding.recycler.setup(
            LinearLayoutManager(context),
            listAdapter,
        )
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        binding.recycler.setEmptyAndLoadMore(
            "暂时没有数据",
            ListenerRouter(this, 5)
        )

        binding.swipeRefresh.setup {
            viewModel.getListData(true)
        }
        ViewUtils.setOnClick(binding.textEdit) {
            // A null editMode counts as false, so the first tap turns edit mode on.
            viewModel.editMode.value = !(viewModel.editMode.value ?: false)
        }
        listAdapter.setOnItemClickListener(ListEventDispatcher(this, 4))
        listAdapter.addChildClickViewIds(R.id.iv_delete)
        listAdapter.setOnItemChildClickListener(ErrorBookItemChildClickListener(this))
    }

    override fun loadData() {
        // Without a book there is nothing to load, so the screen navigates back.
        if (viewModel.errorBook == null) {
            findNavController().navigateUp()
        } else {
            // The loading state appears only while the list is empty, so a reload with rows
            // present keeps the current content visible.
            if (listAdapter.data.isEmpty()) {
                loadsir.showLoadingState()
            }
            viewModel.getListData(true)
        }
    }
}
