/*
 * Shows the exam-question note list with load states, pull-to-refresh, paging and an edit-mode
 * toggle. Each page from the view model's listResult goes through bindResult into the adapter, the
 * load service, the recycler and the refresh layout. The editMode LiveData flag is copied into
 * each item's editable field. App-wide noteResult and noteDeletes events patch or remove single
 * rows by objectId, so no reload is needed. loadsir is lateinit, so initView must assign it before
 * initData or any observer uses it.
 */
package com.zenlazo.learn.app.exam.note

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.*
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.ui.click.ClickHandler
import views.ViewUtils

class ExamQuestionNoteListFragment : BaseVbFragment<ExamQuestionNoteListViewModel, FragmentDictUserbookListBinding>() {

    val listAdapter by lazy { ExamQuestionNoteAdapter(ArrayList(), R.layout.item_exam_question_note) }

    lateinit var loadsir: LoadService<Any>

    val showEditButton: Boolean = true

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("试题笔记") {
            findNavController().navigateUp()
        }

        // The retry lambda reads loadsir only when it runs, after the assignment has finished.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
            ViewUtils.setEmptyView(view, "暂时没有数据")
        }
        binding.recycler.setup(LinearLayoutManager(context), listAdapter).run {
            // 8dp spacing between items
            addItemDecoration(SpacingItemDecoration((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
            setEmptyAndLoadMore("暂时没有数据", ListEventDispatcher(this@ExamQuestionNoteListFragment, 5))
        }
        binding.swipeRefresh.setup { viewModel.getListData(true) }
        ViewUtils.setOnClick(binding.textEdit) {
            // A null value counts as false, so the first tap turns edit mode on.
            viewModel.editMode.value = !(viewModel.editMode.value ?: false)
        }

        listAdapter.apply {
            setOnItemClickListener(ClickHandler(this@ExamQuestionNoteListFragment, 5))
            addChildClickViewIds(R.id.image_collect)
            setOnItemChildClickListener(ExamNoteDeleteClickListener(this@ExamQuestionNoteListFragment))
        }
    }

    override fun initData() {
        // The loading state is shown only when the list is empty, so a refresh keeps the rows
        // already on screen.
        if (listAdapter.data.isEmpty()) loadsir.showLoadingState()
        viewModel.getListData(true)
    }

    override fun createObserver() {
        viewModel.listResult.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            // The edit button appears only after a successful load, because showEditButton is
            // always true.
            if (it.isSuccess && showEditButton) {
                ViewUtils.show(binding.textEdit)
            }
            bindResult(it,
                listAdapter,
                loadsir,
                binding.recycler,
                binding.swipeRefresh
            )
        }

        viewModel.editMode.observe(viewLifecycleOwner) {
            if (it) binding.textEdit.text = "取消" else binding.textEdit.text = "编辑"
            // Items are changed in place and every row may change, so the whole list is redrawn.
            listAdapter.data.forEach { item -> item.editable = it }
            listAdapter.notifyDataSetChanged()
        }

        appViewModel.noteResult.observe(viewLifecycleOwner) {
            if (it.success) {
                listAdapter.data.forEachIndexed { index, examQuestionSearch ->
                    if (examQuestionSearch.objectId == it.id) {
                        examQuestionSearch.note = it.note
                        listAdapter.notifyItemChanged(index)
                        // Stops at the first matching objectId, so any duplicate rows keep their
                        // old note.
                        return@observe
                    }
                }
            }
        }

        appViewModel.noteDeletes.observe(viewLifecycleOwner) {
            if (it.success) {
                for (i in listAdapter.data.indices) {
                    val item = listAdapter.data[i]
                    if (item.objectId == it.id) {
                        // Removing a row shifts the later indices, so the loop must break after
                        // the first match.
                        listAdapter.removeAt(i)
                        break
                    }
                }
                // When the last row is removed, the edit button is hidden and the empty state
                // replaces the list.
                if (listAdapter.data.isEmpty()) {
                    ViewUtils.hide(binding.textEdit)
                    loadsir.showEmptyState()
                }
            } else {
                // A failed delete leaves the list unchanged and only shows the error message.
                this@ExamQuestionNoteListFragment.showFragmentToast(it.errorMsg)
            }
        }
    }
}
