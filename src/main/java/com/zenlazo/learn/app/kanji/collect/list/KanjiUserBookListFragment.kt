/*
 * Shows the kanji saved to one user book as a refreshable list and keeps each row's selected and
 * editable flags in step with collect events. initView reads the book from the arguments and wires
 * the toolbar, load-state layer, list, refresh and edit toggle; loadData then asks the view model
 * for the first page. Results arrive through listLiveData and are bound into the adapter, while
 * collect results from the view model are republished on the shared appViewModel so every observer
 * applies the same change. The loadsir field is lateinit and set in initView, so loadData and the
 * list observer need initView to have run first.
 */
package com.zenlazo.learn.app.kanji.collect.list

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.ui.callbacks.ListenerHelper
import app.ui.callbacks.TaggedListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.kanji.search.KanjiSearchAdapter
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.listener.ListenerRouter
import androidx.navigation.fragment.findNavController
import views.ViewUtils

class KanjiUserBookListFragment : BaseVbFragment<KanjiUserBookListViewModel, FragmentListBinding>() {

    /**
     * The adapter starts with an empty list; rows are filled by bindResult, and the selected and
     * editable flags are set on these data objects in place.
     */
    val listAdapter by lazy { KanjiSearchAdapter(arrayListOf(), 2131493066) }
    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            LogUtil.log("collect listDataState 收到值")
            // The edit button stays hidden until the first result arrives.
            ViewUtils.show(binding.textEdit)
            bindResult(it, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
        }

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            LogUtil.log("汉字收藏列表收到收藏事件${it.collect} id =  ${it.id}")
            for (i in listAdapter.data.indices) {
                val data = listAdapter.data[i]
                // Only the first row with the event's id is updated, because the loop returns
                // right after handling it; if no row matches, nothing changes.
                if (data.objectId == it.id) {
                    // A row becomes selected when the save list names this book's objectId, or
                    // holds "default" while this book is the default one (def == 1).
                    for (j in 0 until it.saveBookArray.length()) {
                        if (it.saveBookArray.get(j) == viewModel.currentBook?.objectId) {
                            data.selected = true
                            break
                        }
                        if (viewModel.currentBook?.def == 1 && "default" == it.saveBookArray.get(j)) {
                            data.selected = true
                            break
                        }

                    }
                    // The delete list is scanned after the save list, so when both name this book
                    // the row ends unselected.
                    for (j in 0 until it.deleteBookArray.length()) {
                        if (it.deleteBookArray.get(j) == viewModel.currentBook?.objectId) {
                            data.selected = false
                            break
                        }
                        if (viewModel.currentBook?.def == 1 && "default" == it.deleteBookArray.get(j)) {
                            data.selected = false
                            break
                        }
                    }
                    listAdapter.notifyDataSetChanged()
                    return@observe
                }
            }
        }
        viewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Successful collect results are rebroadcast as the shared event, so this list and
                // other screens receive the same update through the collectUiState observer above.
                appViewModel.collectUiState.value = it
            } else {
                showFragmentToast(it.errorMsg)
            }
        }
        // Besides switching the button text, the flag is copied onto every row and all rows are
        // redrawn.
        viewModel.editable.observe(viewLifecycleOwner) {
            if (it) {
                binding.textEdit.text = "取消"
            } else {
                binding.textEdit.text = "编辑"
            }
            listAdapter.data.forEach { data ->
                data.editable = it
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        // Without a book from the arguments there is nothing to load, so the screen closes
        // instead.
        if (viewModel.currentBook == null) {
            findNavController().navigateUp()
            return
        }
        // The full loading view appears only when no rows exist yet, so reloading keeps the
        // current rows on screen.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.loadList(true)
    }

    override fun initView() {
        var title = ""
        arguments?.run {
            // The argument is cast to KanjiUserBook, and the toolbar title falls back to an empty
            // string when the book has no name.
            getSerializable("bundle_key_book")?.let {
                viewModel.currentBook = it as KanjiUserBook
                title = viewModel.currentBook?.name ?: ""
            }
        }

        binding.toolbar.setTitleOnBackClick(title) {
            findNavController().navigateUp()
        }

        // Retrying from the load-state layer shows the loading view again and reloads from the
        // first page.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            loadsir.showLoadingState()
            viewModel.loadList(true)
        }
        loadsir.setCallBack(EmptyCallback::class.java, ListenerHelper(13))

        //items
        binding.recycler.run {
            setup(LinearLayoutManager(this@KanjiUserBookListFragment.context), listAdapter)
            addItemDecoration(
                SpacingItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
            //数据为空时自定义
            setEmptyAndLoadMore(
                "暂时没有数据",
                TaggedListener(this@KanjiUserBookListFragment, 14)
            )
        }
        //刷新
        binding.swipeRefresh.setup {
            viewModel.loadList(true)
        }
        //编辑
        ViewUtils.setOnClick(binding.textEdit) {
            // A null value counts as false, so the first tap turns editing on.
            viewModel.editable.value = !(viewModel.editable.value ?: false)
        }
        //adapter
        listAdapter.run {
            setOnItemClickListener(ListenerRouter(this@KanjiUserBookListFragment, 9))
            // Taps on imageEdit in a row go to CollectItemClickListener rather than the item click
            // listener.
            addChildClickViewIds(R.id.imageEdit)
            setOnItemChildClickListener(CollectItemClickListener(this@KanjiUserBookListFragment))
        }

    }


}
