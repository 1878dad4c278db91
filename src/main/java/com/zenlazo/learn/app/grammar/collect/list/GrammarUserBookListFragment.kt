/*
 * Shows the grammar entries saved in one user book as a paged list with pull-to-refresh, load-more
 * and an edit toggle. initView reads the book from the fragment arguments into the view model and
 * wires up the toolbar, the load-state layer, the recycler and the adapter listeners. loadData
 * then asks for the first page, or navigates back when no book was passed. createObserver binds
 * page results to the adapter and forwards successful collect results to the app-wide
 * collectUiState. It also reacts to that shared state by updating the matching item's selected
 * flag, while the editable LiveData drives both the button label and every item's editable flag.
 */
package com.zenlazo.learn.app.grammar.collect.list

import android.content.res.Resources
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.grammar.search.GrammarSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.hide
import viewext.setOnClick

class GrammarUserBookListFragment : BaseVbFragment<GrammarUserBookListViewModel, FragmentListBinding>() {

    override fun initView() {
        // The title stays empty when the book argument is missing; loadData then leaves the
        // screen.
        var name = ""
        arguments?.getSerializable("bundle_key_book")?.let {
            viewModel.book = it as GrammarUserBook
            name = viewModel.book?.name ?: ""
        }

        binding.toolbar.setTitleOnBackClick(name) {
            nav().navigateUp()
        }

        // Retry from the load-state layer shows the loading state and reloads from the first page,
        // since true means refresh and false means the next page.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.getListData(true)
        }
        // Gives the empty view's action button its own label instead of the layout default.
        loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
            (view.findViewById<View>(R.id.btnEmptyAction) as Button).text = "添加语法试试"
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 8dp spacing converted to pixels
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        binding.recycler.setEmptyAndLoadMore("暂时没有数据") {
            viewModel.getListData(false)
        }

        binding.swipeRefresh.setup {
            viewModel.getListData(true)
        }

        // A null value counts as false, so the first tap turns editing on.
        binding.textEdit.setOnClick {
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }

        listAdapter.apply {
            //单个item点击
            setOnItemClickListener { _, _, position ->
                navToGrammarDetail(listAdapter.data[position], 0)
            }
            //添加子view点击事件
            addChildClickViewIds(R.id.checkbox)
            // Only taps on the checkbox child view reach this listener, which receives the
            // fragment itself.
            setOnItemChildClickListener(BookCollectClickListener(this@GrammarUserBookListFragment))
        }
    }

    /**
     * Starts empty and is filled by bindResult when searchResult delivers a page.
     */
    val listAdapter by lazy { GrammarSearchAdapter(mutableListOf(), R.layout.item_grammar) }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun loadData() {
        if (viewModel.book == null) {
            nav().navigateUp()
            return
        }
        // The loading placeholder is shown only when no rows are loaded yet, so a reload keeps the
        // current rows visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }

    override fun createObserver() {
        viewModel.searchResult.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            binding.textEdit.hide()
            bindResult(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }
        appViewModel.collectUiState.observe(viewLifecycleOwner) { state ->
            //收藏事件回调后，修改列表数据
            LogUtil.log("语法收藏列表收到收藏事件" + state.collect + " id =  " + state.id)
            // Only the first item whose objectId equals state.id changes. The save array is
            // checked before the delete array, so if this book is in both, the item ends up
            // unselected. For example, with saveBookArray ["default"] and book.def == 1, the item
            // becomes selected.
            for (index in 0 until listAdapter.data.size){
                val item = listAdapter.data[index]
                if (item.objectId == state.id){
                    //把这一条收藏变更为true和false
                    for (j in 0 until state.saveBookArray.length()){
                        val saveId = state.saveBookArray.get(j)
                        if (saveId == viewModel.book?.objectId){
                            item.selected = true
                            break
                        }else if (viewModel.book?.def == 1 && saveId == "default"){
                            item.selected = true
                            break
                        }
                    }
                    for (j in 0 until state.deleteBookArray.length()) {
                        val deleteId = state.deleteBookArray.get(j)
                        if (deleteId == viewModel.book?.objectId) {
                            item.selected = false
                            break
                        } else if (viewModel.book?.def == 1 && deleteId == "default") {
                            item.selected = false
                            break
                        }
                    }
                    // The whole list is redrawn, then the search stops at the matched item.
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }
        }

        // Only successful results are published to the shared state, which then triggers the
        // observer above; failures show errorMsg as a toast.
        viewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                appViewModel.collectUiState.value = it
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        viewModel.editable.observe(viewLifecycleOwner) {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            // Applies the flag to every item already loaded before the list is redrawn.
            for (item in listAdapter.data) {
                item.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
    }


}
