/*
 * Screen for managing the user's collection books. It lists them in a pull-to-refresh recycler
 * wrapped in a load-state view, and opens an add dialog for members. List results from the view
 * model choose between the empty, content and error states. Successful book actions are
 * republished through appViewModel, and failed ones show a toast. The lateinit loadsir is assigned
 * in initView, so loadData and the list observer depend on initView having run first.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.content.res.Resources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.book.DictUserBookViewModel
import com.zenlazo.learn.app.dict.collect.book.userBookDataObserver
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.result.ResultState
import app.ui.state.ListDataUiState
import viewext.setOnClick
import viewext.show

class DictUserBookEditFragment : BaseVbFragment<DictUserBookViewModel, FragmentDictUserBookBinding>() {
    /**
     * Assigned in initView; reading it before then throws, because it is lateinit.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Created on first use with an empty list, and shows rows with the detail item layout.
     */
    val listAdapter: DictUserBookAdapter by lazy { DictUserBookAdapter(ArrayList(), R.layout.item_dict_user_book_detail) }

    override fun createObserver() {
        viewModel.bookListState.observe(viewLifecycleOwner, Observer<ListDataUiState<DUserBook>> { listData ->
            LogUtil.log("bookDataState 收到值")

            // Every list result, success or failure, ends a running pull-to-refresh spinner.
            binding!!.swipeRefresh.isRefreshing = false
            if (listData.isSuccess) {
                // The add button becomes visible after any successful load, including one that
                // returns no books.
                binding!!.textEdit.show()
                // An empty result does not call setList, so rows from an earlier load stay in the
                // adapter behind the empty state.
                if (listData.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    listAdapter.setList(listData.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showErrorState(listData.errMessage)
            }
        })

        // On success, the returned book is written to the app-wide userBookUpdate value; on error,
        // only a toast with the error message is shown.
        viewModel.bookActionState.observe(viewLifecycleOwner, Observer<ResultState<DUserBook>> { resultState ->
            parseState(
                resultState,
                onSuccess = {  book ->
                    appViewModel.userBookUpdate.value = book
                },
                onError = { exception ->
                    showFragmentToast(exception.errorMsg)
                }
            )
        })

        userBookDataObserver(viewLifecycleOwner, listAdapter, binding!!.recycler)
    }

    override fun initView() {
        binding!!.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }
        binding!!.toolbar.setTitle("管理收藏本")

        // The retry callback shows the loading state again before refetching, while the swipe
        // callback below only refetches.
        loadsir = loadSirRegister(binding!!.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getUserBookData()
        }
        binding!!.swipeRefresh.setup { viewModel.getUserBookData() }

        binding!!.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 8dp spacing, rounded to whole pixels
        binding!!.recycler.addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
        // Only these three child views pass clicks on to the listener registered next.
        listAdapter.addChildClickViewIds(R.id.ib__edit, R.id.ib_default, R.id.ib_delete)
        listAdapter.setOnItemChildClickListener(DictUserBookItemClickListener(this))

        binding!!.textEdit.text = "添加"
        binding!!.textEdit.setOnClick {
            // Members open the update dialog with null, meaning no existing book; other users go
            // through navigateIfMember with an empty follow-up.
            if (UserSession.isMember()) {
                navToDictUserBookUpdateDialog2(null)
            } else {
                navigateIfMember(nav()) {  }
            }
        }
    }

    override fun loadData() {
        // The full loading state appears only while no rows are shown; with rows present, the
        // refetch runs behind them.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }
}
