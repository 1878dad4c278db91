/*
 * Shows the questions collected in one user book, with pull-to-refresh, load-more, an edit toggle
 * and a select icon per row. The book arrives as a serialized argument and is kept on the view
 * model, and loadData closes the screen when it is missing; otherwise list results flow from the
 * view model's listState into the adapter through bindResult. Select-icon taps go to
 * ExamQuestionUserBookChildClickListener, and a successful collect result is republished on the
 * app-wide collectUiState, which this fragment also observes to flip the matching row's selected
 * flag. The editable LiveData drives both the toggle's label and every row's editable flag.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class ExamQuestionUserBookListFragment : BaseVbFragment<ExamQuestionUserBookListViewModel, FragmentListBinding>() {
    lateinit var loadsir: LoadService<Any>
    val listAdapter: ExamQuestionUserBookListAdapter by lazy {
        ExamQuestionUserBookListAdapter()
    }

    override fun initView() {

        // The argument is cast and stored as the view model's book; with no argument the title
        // falls back to an empty string and viewModel.book is left untouched.
        val title = arguments?.getSerializable("bundle_key_book")?.let {
            viewModel.book = it as ExamQuestionUserBook
            viewModel.book?.name
        }?:""

        binding.toolbar.setTitleOnBackClick(title) {
            nav().navigateUp()
        }

        //加载失败,点击重试
        loadsir = loadSirRegister(binding.swipeRefresh) {
            // Retry shows the loading layout first, then reloads with true, the same flag refresh
            // uses.
            loadsir.showLoadingState()
            viewModel.getListData(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.recycler.setup(
            LinearLayoutManager(context),
            listAdapter
        )
        // The spacing converts 8dp to pixels with the system density, adding 0.5 before truncating
        // so it rounds; at density 1.33 that is 10.64 + 0.5 = 11.14, giving 11 rather than 10.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                (8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        // Load-more passes false, unlike refresh, retry and the first load, which pass true.
        binding.recycler.setEmptyAndLoadMore("暂时没有数据") {
            viewModel.getListData(false)
        }

        binding.swipeRefresh.setup {
            viewModel.getListData(true)
        }

        binding.textEdit.setOnClick {
            // A null editable value counts as false, so the first tap switches editing on.
            viewModel.editable.value = !(viewModel.editable.value?:false)
        }

        listAdapter.run {
            setOnItemClickListener { _, _, position ->
                // A tap opens the question; collecting and removing go through the select icon.
                navToExamQuestionDetail(listAdapter.data[position], 0)
            }
            // Only the select icon is registered as a child click target; taps elsewhere on the
            // row reach the item click listener and open the question.
            addChildClickViewIds(R.id.select)
            setOnItemChildClickListener(ExamQuestionUserBookChildClickListener(this@ExamQuestionUserBookListFragment))
        }
    }

    override fun loadData() {
        // Without a book there is nothing to load, so the screen closes instead of requesting
        // data.
        if (viewModel.book == null) {
            nav().navigateUp()
            return
        }
        // The full-page loading state shows only when no rows are displayed, so reloading a filled
        // list keeps its rows visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }

    override fun createObserver() {
        with(viewModel) {
            listState.observe(viewLifecycleOwner) {
                LogUtil.log("collect listDataState 收到值")
                bindResult(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
                // The edit toggle is hidden whenever the result is empty and shown otherwise.
                if (it.isEmpty) binding.textEdit.hide() else binding.textEdit.show()
            }

            collectState.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // Only successful results are published to the shared state, which this
                    // fragment's own observer below also receives; failures just show the error
                    // message.
                    appViewModel.collectUiState.value = it
                } else {
                    this@ExamQuestionUserBookListFragment.showFragmentToast(it.errorMsg)
                }
            }

            editable.observe(viewLifecycleOwner) {
                if (it) {
                    binding.textEdit.text = "取消"
                } else {
                    binding.textEdit.text = "编辑"
                }
                // The flag is copied onto every currently loaded row, then the whole list is
                // redrawn.
                listAdapter.data.forEach { multiItem ->
                    multiItem.editable = it
                }
                listAdapter.notifyDataSetChanged()
            }
        }

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            LogUtil.log("试题收藏列表收到收藏事件" + it.collect + " id =  " + it.id)
            // Scans for the first row whose objectId equals the event id and updates only that
            // row, stopping the scan after it.
            val size = listAdapter.data.size
            for (i in 0 until size) {
                if (listAdapter.data[i].objectId == it.id) {
                    val search = listAdapter.data[i]
                    // the default book is referenced as "default" instead of its id
                    for (index in 0 until it.saveBookArray.length()) {
                        // A match in saveBookArray marks the row selected; for the default book
                        // the literal "default" also counts as a match.
                        if (it.saveBookArray[index] == viewModel.book?.objectId) {
                            search.selected = true
                            break
                        } else if (viewModel.book?.def == 1 && it.saveBookArray[index] == "default") {
                            search.selected = true
                            break
                        }
                    }
                    // The delete list is checked after the save list, so if this book appears in
                    // both the row ends up unselected.
                    for (index in 0 until it.deleteBookArray.length()) {
                        if (it.deleteBookArray[index] == viewModel.book?.objectId) {
                            search.selected = false
                            break
                        } else if (viewModel.book?.def == 1 && it.deleteBookArray[index] == "default") {
                            search.selected = false
                            break
                        }

                    }
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

}
