/*
 * Shows the user's kanji books in a list where each row can be deleted, edited or made the
 * default, and a button adds a new one for members. Loading starts in loadData, a pull-to-refresh
 * or a retry, and each calls viewModel.getUserBookData. The result comes back through
 * bookListState, which fills the adapter and switches the loadsir page state. Delete and
 * set-default go through a confirm dialog and a callback object into the view model, and
 * actionResult reports the outcome. loadsir is lateinit and is set in initView, so initView must
 * run before loadData or either observer uses it.
 */
package com.zenlazo.learn.app.kanji.collect.book.edit

import android.content.res.Resources
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.collect.book.userBookDataObserver
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import viewext.setOnClick
import viewext.hide

/*管理汉字收藏本*/
class KanjiUserBookEditFragment : BaseVbFragment<KanjiUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Built lazily with an empty list, then filled only by setList in the bookListState observer.
     */
    val listAdapter by lazy { KanjiUserBookAdapter(arrayListOf(), R.layout.item_kanji_collect_book_edit) }

    private lateinit var loadsir: LoadService<Any>

    override fun initView() {
        binding.apply {

            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }
            toolbar.setTitle("管理汉字收藏本")

            // The retry shows the loading page again and re-fetches, and the bookListState
            // observer then replaces that page.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getUserBookData()
            }

            // A pull-to-refresh re-fetches without the loading page, and its spinner is stopped in
            // the bookListState observer.
            swipeRefresh.setup { viewModel.getUserBookData() }

            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Converts 8dp to pixels, with +0.5 rounding before truncation: at density 3, 8 × 3 +
            // 0.5 = 24.5 becomes 24.
            recycler.addItemDecoration(
                SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
            )
            // Only these registered child ids are sent to the child-click listener below.
            listAdapter.addChildClickViewIds(
                R.id.btnSetDefault,
                R.id.btnEdit,
                R.id.btnDelete
            )

            listAdapter.setOnItemChildClickListener { _, view, position ->
                listAdapter.getItemOrNull(position)?.let {
                    when (view.id) {
                        // def == 1 marks the default book, which only gets a toast, while any
                        // other book is deleted only after OK in a dialog showing its name.
                        R.id.btnDelete -> if (it.def == 1) showFragmentToast("不能删除默认汉字收藏本") else {
                            AlertDialog.Builder(requireContext())
                                .setMessage(it.name)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    DeleteUserBookCallback(this@KanjiUserBookEditFragment, it).invoke()
                                }
                                .setNegativeButton(android.R.string.cancel, null)
                                .show()
                        }
                        R.id.btnEdit -> {
                            // Passing the book opens the update dialog to edit it, and the add
                            // button passes null instead.
                            navToKanjiUserBookUpdateDialog2(it)
                        }
                        R.id.btnSetDefault -> {
                            // Confirms by the book's name, then SetDefaultUserBookCallback asks
                            // the view model to update this book.
                            AlertDialog.Builder(requireContext())
                                .setMessage(it.name)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    SetDefaultUserBookCallback(this@KanjiUserBookEditFragment, it).invoke()
                                }
                                .setNegativeButton(android.R.string.cancel, null)
                                .show()
                        }
                    }
                }
            }

            textEdit.text = "添加"
            textEdit.setOnClick {
                // Only members open the create dialog directly, and for anyone else the decision
                // goes to navigateIfMember with an empty follow-up block.
                if (UserSession.isMember()) {
                    navToKanjiUserBookUpdateDialog2(null)
                } else {
                    navigateIfMember(findNavController()) { }
                }
            }
        }
    }

    override fun createObserver() {
        viewModel.bookListState.observe(viewLifecycleOwner, Observer {
            LogUtil.log("bookDataState 收到值")
            // Runs before the branch so the refresh spinner stops on success, empty and error
            // alike.
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess) {
                binding.textEdit.hide()
                if (it.isEmpty) {
                    // The adapter is not given the empty list here, so setList is skipped.
                    loadsir.showEmptyState()
                }else {
                    listAdapter.setList(it.listData)/*界面数据刷新*/
                    loadsir.showSuccess()
                }
            } else {
                // The error page's retry runs the loadSirRegister callback set up in initView.
                loadsir.showErrorState(it.errMessage)
            }
        })

        viewModel.actionResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // A successful update is pushed to app.kanjiUserBookUpdated so other screens observing it
                // receive the new book.
                appViewModel.kanjiUserBookUpdated.value = it
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        viewLifecycleOwner.userBookDataObserver(listAdapter, binding.recycler)
    }
    override fun loadData() {
        // The loading page appears only while no rows are shown, so a reload keeps the current
        // list visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }

}
