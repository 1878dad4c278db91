/*
 * Shows the user's question books in a list with loading, empty and error states, refreshed by
 * swipe, by retry and on resume. Each row opens the book's contents, and its menu icon opens a
 * small popup whose Edit and Delete handlers call back into this fragment. The view model's list
 * result fills the adapter. Its update result is republished as an app-wide event, which this
 * fragment also observes to patch rows in place. The app-wide delete event removes rows in the
 * same way.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.content.res.Resources
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookCollect
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import navigation.nav
import viewext.show
import viewext.setOnClick

/**
 * 考题收藏夹列表
 */
class ExamQuestionUserBookFragment : BaseVbFragment<ExamQuestionUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Starts empty; listState results and the update and delete events are the only things that
     * change its rows.
     */
    val listAdapter by lazy {
        ExamQuestionUserBookAdapter(arrayListOf(), R.layout.item_exam_question_user_book)
    }

    lateinit var loadsir: LoadService<Any>

    /**
     * Set by any collect event while this screen may be off-screen; onResume consumes it to
     * refetch once.
     */
    var needsReload = false

    /**
     * Holds only the most recently built popup so the Edit and Delete handlers can dismiss it.
     */
    var editPopup: Balloon? = null

    override fun initView() {
        with(binding) {

            toolbar.setNavigationOnBackClick { nav().navigateUp() }
            toolbar.setTitle("试题收藏")

            // Retry callback from the state layout: show loading again, then refetch.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getUserBookData()
            }

            swipeRefresh.setup {
                viewModel.getUserBookData()
            }

            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Converts 8 dp to pixels with rounding, for example density 2.0 gives 8 × 2 + 0.5 =
            // 16.5, truncated to 16 px.
            recycler.addItemDecoration(
                SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )

            listAdapter.apply {
                addChildClickViewIds(R.id.image_menu)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.image_menu -> {
                            showItemEditPopup(view, listAdapter.data[position])
                        }
                    }
                }

                setOnItemClickListener { _, _, position ->
                    navToExamQuestionUserBookCollect(listAdapter.data[position])
                }
            }

            // Adding a book is open only to members; for others, navigateIfMember is called with
            // an empty action.
            binding.textEdit.apply {
                text = "添加"
                setOnClick {
                    if (UserSession.isMember()) {
                        navToExamQuestionUserBookUpdateDialog(null)
                    } else {
                        navigateIfMember(nav()) { }
                    }
                }
            }
        }
    }

    private fun showItemEditPopup(view: View, userBook: ExamQuestionUserBook) {
        // A new popup is built on each tap and tied to the view lifecycle, so it is dismissed
        // along with the view.
        val popup = Balloon.Builder(requireContext())
            .setLayout(R.layout.popup_exam_user_book_edit)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
        editPopup = popup
        popup.getContentView().findViewById<View>(R.id.textEdit).setOnClick(EditUserBookClick(this, userBook))
        popup.getContentView().findViewById<View>(R.id.textDelete).setOnClick(DeleteUserBookClick(this, userBook))
        popup.showAlignBottom(view)
    }

    /**
     * listState drives the list and page state. updateState feeds the app-wide update event. The
     * two app events patch the adapter without a refetch.
     */
    override fun createObserver() {
        viewModel.listState.observe(viewLifecycleOwner) {
            LogUtil.log("bookDataState 收到值")
            with(binding) {
                // Runs for every result, so the spinner stops and the Add button appears whether
                // loading succeeded or failed.
                textEdit.show()
                swipeRefresh.isRefreshing = false
            }
            if (it.isSuccess) {
                // An empty success shows the empty state and leaves the adapter contents
                // untouched.
                if (it.isEmpty) {
                    loadsir.showEmptyState()
                    return@observe
                }
                listAdapter.setList(it.listData)
                loadsir.showSuccess()
            } else {
                loadsir.showErrorState(it.errMessage)
            }
        }

        // A successful save is republished app-wide, so the update observer below applies it to
        // this list too.
        viewModel.updateState.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = {
                    appViewModel.examUserBookUpdateEvent.value = it
                },
                onError = {
                    showFragmentToast(it.errorMsg)
                }
            )
        }

        appViewModel.examUserBookUpdateEvent.observe(viewLifecycleOwner) {
            // Ends up as the index of the row with the same objectId as the event, or -1 when no
            // row matches.
            var lastDefaultIndex = -1
            // Example: rows [A def 1, B def 0], event B with def 1: A.def becomes 0, B.def becomes
            // 1, index 1, so the branch below moves B to the top.
            listAdapter.data.forEachIndexed { index, bean ->
                if (it.def == 1) {
                    bean.def = 0
                }
                if (bean.objectId == it.objectId) {
                    bean.def = it.def
                    lastDefaultIndex = index
                }
            }
            // No matching row means a new book. A default one goes to index 0 with a full refresh,
            // because every other row's def was just cleared; an ordinary one goes to index 1,
            // keeping the default first (index 0 while the list is empty).
            if (lastDefaultIndex == -1) {
                when (it.def == 1) {
                    true -> {
                        // 新增默认收藏本
                        listAdapter.addData(0, it)
                        listAdapter.notifyDataSetChanged()
                    }

                    false -> {
                        // 新增普通收藏本
                        listAdapter.addData(minOf(1, listAdapter.data.size), it)
                    }
                }
            } else {
                when {
                    // An existing book became default and is not already first: it is moved to
                    // index 0 and keeps the row's num.
                    it.def == 1 && lastDefaultIndex > 0 -> {
                        // 更新了其他默认收藏本
                        it.num = listAdapter.data[lastDefaultIndex].num
                        listAdapter.removeAt(lastDefaultIndex)
                        listAdapter.addData(0, it)
                        listAdapter.notifyDataSetChanged()
                        binding.recycler.scrollToPosition(0)
                    }

                    else -> {
                        // Any other edit of an existing row copies only the name; def was already
                        // set by the loop above.
                        listAdapter.data[lastDefaultIndex].name = it.name
                        listAdapter.notifyItemChanged(lastDefaultIndex)
                    }
                }
            }
        }

        // Removes at most the first row whose objectId matches; nothing happens when no row
        // matches.
        appViewModel.examUserBookDeleteEvent.observe(viewLifecycleOwner) {
            for (index in 0 until listAdapter.data.size) {
                if (listAdapter.data[index].objectId == it.objectId) {
                    // 移除了某个收藏本
                    listAdapter.removeAt(index)
                    return@observe
                }
            }
        }

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            needsReload = true
        }
    }

    override fun initData() {
        // The loading state is shown only on a first load, so rows that are already there stay
        // visible while data is fetched again.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        // Reset before fetching so that a single collect event triggers only one reload.
        if (needsReload) {
            needsReload = false
            viewModel.getUserBookData()
        }
    }
}
