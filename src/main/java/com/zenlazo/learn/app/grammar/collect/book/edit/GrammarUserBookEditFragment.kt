/*
 * Lists the user's grammar books in a manageable list where items can be refreshed, edited,
 * deleted or switched, and new ones can be added. Every load goes through
 * viewModel.getUserBookData, started from loadData, the LoadSir retry callback or a swipe refresh.
 * Each result arrives on userBookState, which stops the refresh spinner and switches the LoadSir
 * page between empty, list and error. Taps on an item's delete, edit and mode views go to
 * GrammarUserBookClickListener. A book returned on userBookResult becomes the app-wide
 * selectedUserBook. The lateinit loadsir is assigned in initView, so loadData and any state
 * delivery must come after it.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookViewModel
import com.zenlazo.learn.app.grammar.collect.book.observeUserBooks
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import viewext.show
import viewext.setOnClick

class GrammarUserBookEditFragment : BaseVbFragment<GrammarUserBookViewModel, FragmentDictUserBookBinding>() {

    val listAdapter: GrammarUserBookAdapter by lazy { GrammarUserBookAdapter() }
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.userBookState.observe(viewLifecycleOwner) { state ->
            LogUtil.log("bookDataState 收到值")
            // Any result, success or failure, ends a pull-to-refresh, so the spinner does not stay
            // on.
            binding.swipeRefresh.isRefreshing = false
            if (state.isSuccess) {
                // The "Add" text is shown whenever a load succeeds, including an empty result.
                binding.textEdit.show()

                // An empty success only shows the empty page and leaves the adapter's previous
                // list in place.
                if (state.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    listAdapter.setList(state.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showErrorState(state.errMessage)
            }
        }

        viewModel.userBookResult.observe(viewLifecycleOwner) {
            // On success the returned book is published to appViewModel.selectedUserBook; on
            // failure only a toast with the error message is shown.
            parseState(it, { data ->
                appViewModel.selectedUserBook.value = data
            }, { error -> showFragmentToast(error.errorMsg) })
        }

        observeUserBooks(viewLifecycleOwner, listAdapter, binding.recycler)
    }

    override fun initView() = with(binding) {
        toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
        toolbar.setTitle("管理收藏本")

        // The retry callback shows the loading page itself, while a swipe refresh relies on the
        // spinner alone.
        loadsir = loadSirRegister(swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getUserBookData()
        }
        swipeRefresh.setup {
            viewModel.getUserBookData()
        }

        recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 8 dp to pixels with the system density, adding 0.5 before truncating to round;
        // at density 2.75 that is 22 + 0.5 = 22.5, which becomes 22.
        recycler.addItemDecoration(SpacingItemDecoration((8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))

        listAdapter.apply {
            // Only these three child views fire the child-click listener below.
            addChildClickViewIds(R.id.item_book_set_delete, R.id.item_book_set_edit, R.id.item_book_set_mode)

            setOnItemChildClickListener(GrammarUserBookClickListener(this@GrammarUserBookEditFragment))
        }

        textEdit.text = "添加"
        textEdit.setOnClick {
            // Members open the add dialog with null, meaning no existing book; everyone else goes
            // through navigateIfMember with an empty action.
            if (UserSession.isMember()) {
                navToGrammarUserBookUpdateDialog2(null)
            } else {
                navigateIfMember(findNavController()) { }
            }
        }
    }

    override fun loadData() {
        // The loading page covers only an empty list, so a reload keeps any items already shown
        // until new data arrives.
        if (listAdapter.data.isEmpty()) loadsir.showLoadingState()
        viewModel.getUserBookData()
    }
}
