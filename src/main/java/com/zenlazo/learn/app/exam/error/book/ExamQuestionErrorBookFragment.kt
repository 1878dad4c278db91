/*
 * Shows the user's error books in a refreshable list and lets the user delete a book or open it as
 * an exam. Both swipe-to-refresh and the load-state retry call viewModel.loadUserBooks(true), and
 * bookListResult feeds the adapter through bindResult. Tapping a row asks the view model for that
 * book's paper; paperResult then loads it into the activity-scoped ExamStartViewModel and
 * navigates to the exam start screen. Deleting goes from the menu popup to a confirm dialog to
 * viewModel.deleteUserBook, and the deletedBook observer removes the row. The app-wide
 * wordBookRefLiveData lowers a book's error count in place.
 */
package com.zenlazo.learn.app.exam.error.book

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.navigateToExamStart
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamQuestionErrorBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import androidx.navigation.fragment.findNavController

/**
 * 错题本
 */
class ExamQuestionErrorBookFragment :
    BaseVbFragment<ExamQuestionErrorBookViewModel, FragmentExamQuestionErrorBookBinding>() {

    /**
     * Assigned in initView; the observers and loadData call it, so it must be registered before
     * they run, or Kotlin throws on the uninitialized lateinit.
     */
    private lateinit var loadService: LoadService<Any>

    /**
     * Scoped to the activity, so the exam start screen reached by navigateToExamStart shares this
     * instance and finds the paper loaded here.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()

    val listAdapter: ExamQuestionErrorBookAdapter by lazy {
        ExamQuestionErrorBookAdapter(mutableListOf(), R.layout.item_exam_question_error_book)
    }

    /**
     * Keeps the most recent popup so its own click listener can dismiss it. Each menu tap builds a
     * new Balloon and replaces this reference.
     */
    var editPopup: Balloon? = null

    /**
     * Read when paperResult arrives, not when the row is tapped, so the mode selected at that
     * moment is the one passed to startViewModel.load.
     */
    var paperMode = ExamPaperMode.EXERCISE

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick { findNavController().navigateUp() }
        // The retry callback first shows the loading state, then reloads the first page.
        loadService = loadSirRegister(binding.swipeRefresh) {
            loadService.showLoadingState()
            viewModel.loadUserBooks(true)
        }
        binding.swipeRefresh.setup {
            viewModel.loadUserBooks(true)
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 8dp to pixels with the system density and rounds half up. For example, at
        // density 2.0 the sum is 16.5, which truncates to 16 px.
        val spaceDivider = SpacingItemDecoration(
            (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
        )
        binding.recycler.addItemDecoration(spaceDivider)
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", ListEventDispatcher(this, 3))

        // Child clicks fire only for image_menu. The position indexes the adapter's current data.
        listAdapter.addChildClickViewIds(R.id.image_menu)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            showItemEditPopup(view, listAdapter.data[position])
        }

        // Only requests the paper; navigation waits for the paperResult observer.
        listAdapter.setOnItemClickListener { _, _, position ->
            val book = listAdapter.data[position]
            viewModel.getPaper(book.objectId)
        }

        binding.switchPaperMode.setOnTabClickListener(ExamModeSwitchListener(this))
    }

    private fun showItemEditPopup(view: View, userBook: ExamQuestionErrorBook) {
        editPopup = Balloon.Builder(requireContext())
            .setPadding(4)
            .setCornerRadius(8f)
            .setBackgroundColorResource(R.color.colorEditPopBg)
            .setDismissWhenTouchOutside(true)
            .setOnBalloonClickListener {
                // The popup is dismissed before the confirm dialog opens, so the two never show
                // together.
                editPopup?.dismiss()
                deleteUserBook(userBook)
            }
            .setLayout(R.layout.item_exam_question_popup)
            .build()

        editPopup?.showAlignBottom(view)
    }

    private fun deleteUserBook(userBook: ExamQuestionErrorBook) {
        showConfirmDialogWithDefaults(
            "是否删除该错题本？",
            positiveAction = {
                viewModel.deleteUserBook(userBook)
            },
            negativeButtonText = "取消"
        )
    }


    override fun createObserver() {
        viewModel.bookListResult.observe(viewLifecycleOwner, dataObs@{
            LogUtil.log("bookDataState 收到值")
            // The refresh spinner stops on every result, whether it succeeded or failed.
            binding.swipeRefresh.isRefreshing = false
            LogUtil.log("collect listDataState 收到值")
            bindResult(it, listAdapter, loadService, binding.recycler, binding.swipeRefresh)
        })

        // 删除错题本成功事件
        viewModel.deletedBook.observe(viewLifecycleOwner, deleteObs@{
            // Removes only the first row whose objectId matches. If none matches, the list is left
            // unchanged.
            for (i in listAdapter.data.indices) {
                if (listAdapter.data[i].objectId == it.objectId) {
                    listAdapter.removeAt(i)
                    break
                }
            }

            // Deleting the last book switches straight to the empty state without reloading.
            if (listAdapter.data.isEmpty()) {
                loadService.showEmptyState()
            }
        })

        // 所有题本的 错题数量减少事件
        appViewModel.wordBookRefLiveData.observe(viewLifecycleOwner, {
            // Lowers the count of the matching book in place and redraws only that row. For
            // example, num 5 becomes 4. Other books are untouched.
            for (i in listAdapter.data.indices) {
                val book: ExamQuestionErrorBook = listAdapter.data[i]
                if (book.objectId == it.bookId) {
                    book.num--
                    listAdapter.notifyItemChanged(i)
                    break
                }
            }
        })

        viewModel.paperResult.observe(viewLifecycleOwner, {
            parseState(
                it,
                { data ->
                    startViewModel.load(data.paper, paperMode, data.list, 1)
                    navigateToExamStart()
                },
                { e ->
                    showFragmentToast(e.errorMsg)
                })
        })
    }

    override fun loadData() {
        // The loading state shows only when nothing is listed yet, so reloading over existing rows
        // keeps them visible.
        if (listAdapter.data.isEmpty()) loadService.showLoadingState()
        viewModel.loadUserBooks(true)
    }


}
