/*
 * Shows the user's grammar collection books in a swipe-refresh list wrapped by a load-state
 * service, and renders loading, empty, error or list states from the view model's userBookState.
 * Tapping an item opens book selection, and tapping its edit icon goes to ItemEditClickListener.
 * That listener's popup is held in itemEditPopup so the edit and delete listeners can dismiss it.
 * A collectUiState emission only sets needsRefresh, and the actual reload waits for the next
 * onResume. loadsir is lateinit, so initView must assign it before any observer or loadData
 * touches it.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookSelect
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import navigation.nav
import viewext.setOnClick
import viewext.show

class GrammarUserBookFragment : BaseVbFragment<GrammarUserBookViewModel, FragmentDictUserBookBinding>() {

    lateinit var loadsir: LoadService<Any>
    val listAdapter: GrammarUserBookAdapter by lazy { GrammarUserBookAdapter(arrayListOf(), R.layout.item_grammar_user_book_list) }
    var itemEditPopup: Balloon? = null
    var needsRefresh = false

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("语法收藏") {
            nav().navigateUp()
        }

        // The retry callback shows the loading state again before re-requesting, whereas a swipe
        // refresh relies on the refresh spinner instead.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getUserBookData()
        }

        binding.swipeRefresh.setup {
            viewModel.getUserBookData()
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 8dp to pixels with rounding using the system density, e.g. density 2.75 gives
        // 8*2.75+0.5 = 22.5, truncated to 22.
        binding.recycler.addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))

        // The clicked position indexes the adapter's current data, so the list must match what is
        // displayed.
        listAdapter.setOnItemClickListener { _, _, position -> navToGrammarUserBookSelect(listAdapter.data[position]) }
        listAdapter.addChildClickViewIds(R.id.ivItemEdit)
        listAdapter.setOnItemChildClickListener(ItemEditClickListener(this))

        binding.textEdit.text = "增加"
        binding.textEdit.setOnClick {
            // 添加收藏本
            val isMember = UserSession.isMember()
            if (isMember) {
                navToGrammarUserBookUpdateDialog2(null)
            } else {
                navigateIfMember(nav()) { }
            }
        }
    }

    override fun createObserver() {
        viewModel.userBookState.observe(viewLifecycleOwner) {
            LogUtil.log("bookDataState 收到值")
            // The spinner is cleared on every emission, success or failure, so a failed refresh
            // does not leave it running.
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                // 显示编辑按钮
                binding.textEdit.show()
                // Edit controls are enabled on any success, including an empty result.
                listAdapter.showEdit = true
                // On an empty result the adapter list is not replaced; only the empty state view
                // is shown over it.
                if (it.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showErrorState(it.errMessage)
            }
        }

        viewModel.userBookResult.observe(viewLifecycleOwner) {
            // A successful result is published to the shared selectedUserBook so other observers
            // of appViewModel receive it; a failure only shows a toast.
            parseState(it, { book ->
                appViewModel.selectedUserBook.value = book
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }

        observeUserBooks(viewLifecycleOwner, listAdapter, null)

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            LogUtil.log("语法书列表需要刷新")
            // Only a flag is set here; the reload is deferred to onResume so it runs when the
            // screen is visible again.
            needsRefresh = true
        }
    }

    override fun loadData() {
        // The full loading view is shown only when nothing is listed yet, so reloads keep existing
        // items on screen.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        // 需要刷新提示
        if (needsRefresh) {
            // The flag is cleared before requesting, so one collectUiState signal produces one
            // reload.
            needsRefresh = false
            // 刷新书籍
            viewModel.getUserBookData()
        }
    }
}
