/*
 * Lists the user's collection books with loading, empty and error states, pull-to-refresh and an
 * add button. Data flows from viewModel.getUserBookData into bookListState, whose observer fills
 * listAdapter and switches loadsir; book actions report through bookActionState. App-wide
 * collectUiState and mDictUpdate only set needsRefresh, which onResume consumes to reload. The
 * click handler classes take this fragment and use its viewModel, recitePlanViewModel, planId and
 * editPopup. planId and isCreatePlan come from the arguments and decide whether the add button and
 * the row actions show.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import app.base.BaseVbFragment
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.setOnClick

class DictUserBookFragment :
    BaseVbFragment<DictUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Empty unless the caller passed a plan id; PlanAddUserBookAction sends it along with the
     * chosen book.
     */
    var planId: String = ""

    /**
     * True when opened while creating a plan; it sets the learning mark and keeps the add button
     * visible.
     */
    var isCreatePlan: Boolean = false

    val recitePlanViewModel: RecitePlanViewModel by viewModels()

    override fun initView() {
        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""
        isCreatePlan = arguments?.getBoolean("bundle_key_is_create_plan", false) ?: false
        attachViewModel(recitePlanViewModel)

        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }

        // Retry callback for the load-state view, which shows loading again before refetching.
        // loadsir is lateinit, so it must be assigned here before loadData or the list observer
        // touch it.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getUserBookData()
        }
        // Pull-to-refresh refetches without the loading state; the list observer stops the
        // spinner.
        binding.swipeRefresh.setup { viewModel.getUserBookData() }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)

        // 8dp converted to pixels
        val spacing = (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val itemDecoration = SpacingItemDecoration(spacing, false)
        binding.recycler.addItemDecoration(itemDecoration)

        listAdapter.run {
            setOnItemClickListener(UserBookItemClickListener(this@DictUserBookFragment))
            addChildClickViewIds(2131297063)
            setOnItemChildClickListener(DictUserBookItemClickListener(this@DictUserBookFragment))
        }

        binding.textEdit.text = "增加"
        // Members open the update dialog with no book, the add path; others go through
        // navigateIfMember with an empty callback.
        binding.textEdit.setOnClick {
            if (UserSession.isMember()) {
                navToDictUserBookUpdateDialog2(null)
            } else {
                navigateIfMember(findNavController()) {}
            }
        }
    }

    override fun loadData() {
        // Shows the full loading state only when the list is empty, so already shown rows stay
        // visible while refreshing.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }

    override fun createObserver() {
        viewModel.bookListState.observe(viewLifecycleOwner) { userBooks ->
            LogUtil.log("bookDataState 收到值")
            // Stops the pull-to-refresh spinner on both success and failure.
            binding.swipeRefresh.isRefreshing = false
            if (userBooks.isSuccess) {
                // Only with no plan id and no plan being created: hide the add button and show the
                // row's right-side action.
                if (planId.isEmpty()) {
                    if (!isCreatePlan) {
                        binding.textEdit.hide()
                        listAdapter.showRightAction = true
                    }
                }

                if (userBooks.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    // The learning mark follows isCreatePlan and is set only when there are rows
                    // to show.
                    listAdapter.showLearningMark = isCreatePlan
                    listAdapter.setList(userBooks.listData)
                    loadsir.showSuccess()
                }

            } else {
                loadsir.showErrorState(userBooks.errMessage)
            }
        }

        // A book action's result is pushed to the app-wide userBookUpdate value so that other
        // screens see it; failures only show a toast.
        viewModel.bookActionState.observe(viewLifecycleOwner) { state ->
            parseState(state, onSuccess = { userBook ->
                appViewModel.userBookUpdate.value = userBook
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }

        userBookDataObserver(viewLifecycleOwner, listAdapter, null)

        // App-wide events only mark the list stale; the reload waits for the next onResume.
        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            LogUtil.log("收藏本列表需要刷新")
            needsRefresh = true
        }

        appViewModel.mDictUpdate.observe(viewLifecycleOwner) {
            needsRefresh = true
        }

        // After a book is added to the plan, pop back to planFragment, keeping it on the stack.
        recitePlanViewModel.addUserbookWordResult.observe(viewLifecycleOwner) { result ->
            parseState(result, onSuccess = {
                findNavController().popBackStack(R.id.planFragment, false)
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    private var needsRefresh = false

    override fun onResume() {
        super.onResume()
        // Clears the flag before loading, so one resume triggers one fetch however many events
        // arrived.
        if (needsRefresh) {
            needsRefresh = false
            viewModel.getUserBookData()
        }
    }

    lateinit var loadsir: LoadService<Any>
    /**
     * Created on first access with an empty list; setList in the list observer replaces the rows.
     */
    val listAdapter: DictUserBookAdapter by lazy {
        DictUserBookAdapter(mutableListOf(), R.layout.item_collect_book)
    }

    /**
     * Click handlers dismiss this popup, if shown, before acting.
     */
    var editPopup: Balloon? = null
}
