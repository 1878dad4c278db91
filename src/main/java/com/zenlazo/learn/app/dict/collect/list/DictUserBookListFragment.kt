/*
 * Shows the words of one user word book as a pull-to-refresh list, with per-row voice and collect
 * buttons, an edit-mode toggle and a batch-add entry. initView reads the book and an editable flag
 * from the arguments, then sets up the toolbar, the load-state wrapper, the recycler and the click
 * handlers. createObserver feeds view-model and app-wide LiveData back into the list, and loadData
 * either leaves when no book was passed or requests the list. The adapter's data list is shared
 * state that several observers change in place.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.NavToWordPatchAdd
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import viewext.setOnClick
import viewext.hide
import app.listener.ListenerRouter
import app.ui.callbacks.ListenerHelper

class DictUserBookListFragment: BaseVbFragment<DictUserBookListViewModel,FragmentDictUserbookListBinding>() {

    /**
     * Assigned in initView; loadData and the retry callback read it, so they rely on initView
     * having run first.
     */
    lateinit var loadsir: LoadService<Any>

    val listAdapter by lazy { DictWordSearchAdapter(arrayListOf(),R.layout.recycler_item_dict_word_search_collect) }

    val player by lazy { VoicePlayer() }
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private val recitePlanViewModel: RecitePlanViewModel by viewModels()

    /**
     * When false, the edit and batch-add buttons get hidden and the toolbar shows the full book
     * name.
     */
    private var editable: Boolean = true

    override fun initView() {
        lifecycle.addObserver(player)
        val arguments = arguments
        var bookName = ""
        if (arguments != null) {
            val book = arguments.getSerializable("bundle_key_book")
            if (book != null) {
                // The cast throws if the argument holds a Serializable of another type.
                viewModel.wordBook = book as DUserBook?
                val wordBook = viewModel.wordBook
                if (wordBook != null && wordBook.name != null) {
                    bookName = wordBook.name!!
                }
            }
            editable = arguments.getBoolean("bundle_key_editable", true)
        }
        attachViewModel(recitePlanViewModel)
        binding.apply {
            // Names are cut only when editable: "Vocabulary" (10 chars) becomes "Vocab...", while
            // a five-character name stays whole.
            toolbar.setTitleOnBackClick(if(editable && bookName.length>5) bookName.substring(0,5)+"..." else bookName){
                findNavController().navigateUp()
            }

            // Retry shows the loading layout and repeats getListData(true), the same call used by
            // pull-to-refresh and loadData.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getListData(true)
            }
            loadsir.setCallBack(EmptyCallback::class.java, ListenerHelper(16))

            recycler.setup(LinearLayoutManager(context),listAdapter)
            recycler.run {
                // Converts 8dp to pixels with rounding from the system display density: at density
                // 2.75, 8 * 2.75 + 0.5 = 22.5, which becomes 22 px.
                addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false))
                setEmptyAndLoadMore("暂时没有数据", ListenerRouter(this@DictUserBookListFragment,4))
            }

            swipeRefresh.setup{
                viewModel.getListData(true)
            }

            textEdit.setOnClick {
                // A null value counts as false, so the first tap turns edit mode on.
                viewModel.editMode.value = !(viewModel.editMode.value == true)
            }

            textPatchAdd.setOnClick {
                // With no book, an empty id is passed on.
                val bookId = viewModel.wordBook?.objectId ?: ""
                navigateIfLoggedIn(findNavController(), NavToWordPatchAdd(this@DictUserBookListFragment, bookId, ""))
            }

            listAdapter.run {
                setOnItemClickListener(ListEventDispatcher(this@DictUserBookListFragment,0))
                addChildClickViewIds(R.id.iv_collect,R.id.iv_voice)
                setOnItemChildClickListener(DictUserBookItemChildClickListener(this@DictUserBookListFragment))
            }
        }
    }

    override fun createObserver() {
        viewModel.wordListState.observe(viewLifecycleOwner, Observer {
            LogUtil.log("collect listDataState 收到值")
            // When editing is not allowed the edit and batch-add buttons are hidden whenever this
            // state arrives; the edit button stays visible only while a load is still running.
            if (!it.isLoading && !editable){
                binding.textEdit.hide()
            }
            if(!editable){
                binding.textPatchAdd.hide()
            }
            bindResult(it,listAdapter,loadsir,binding.recycler,binding.swipeRefresh)
        })

        appViewModel.collectUiState.observe(viewLifecycleOwner, Observer { collectState ->
            LogUtil.log("单词收藏列表收到收藏事件${collectState.collect} id =  ${collectState.id}")
            // Only the first item whose objectId matches is updated, after which return@Observer
            // leaves the whole observer.
            listAdapter.data.forEach {
                if (it.objectId == collectState.id){
                    // An id in the save array marks the item selected when it equals this book's
                    // id, or when it is "default" and the book's def is 1.
                    for (i in 0 until collectState.saveBookArray.length()){
                        val bookId = collectState.saveBookArray.get(i)
                        if (bookId == viewModel.wordBook?.objectId){
                            it.selected = true
                            break
                        }
                        if (viewModel.wordBook != null){
                            if (viewModel.wordBook!!.def == 1 && "default" == bookId){
                                it.selected = true
                                break
                            }
                        }
                    }
                    // The delete array runs second under the same matching, so a book listed in
                    // both arrays ends up unselected.
                    for (i in 0 until collectState.deleteBookArray.length()){
                        val bookId = collectState.deleteBookArray.get(i)
                        if (bookId == viewModel.wordBook?.objectId){
                            it.selected = false
                            break
                        }
                        if (viewModel.wordBook != null){
                            if (viewModel.wordBook!!.def == 1 && "default" == bookId){
                                it.selected = false
                                break
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged()
                    return@Observer
                }
            }
        })

        appViewModel.mDictUpdate.observe(viewLifecycleOwner, Observer{
            viewModel.getListData(true)
        })

        // A successful collect is republished on the app-wide collectUiState, so the handler above
        // and any other observers update their rows; a failure only shows its error message.
        viewModel.collectState.observe(viewLifecycleOwner, Observer{
            if (it.isSuccess){
                appViewModel.collectUiState.value = it
                return@Observer
            }
            showFragmentToast(it.errorMsg)
        })

        viewModel.editMode.observe(viewLifecycleOwner, Observer{
            // Copies the mode onto every loaded item and redraws the list, so rows toggle their
            // edit controls together.
            binding.textEdit.text = if (it) "取消" else "编辑"
            listAdapter.data.forEach { data ->
                data.editable = it
            }
            listAdapter.notifyDataSetChanged()
        })

        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner,voiceDownloadViewModel,player)

        // Only the sound fields of the first matching item change, and the adapter is not notified
        // here.
        appViewModel.wordSound.observe(viewLifecycleOwner, Observer{
            LogUtil.log("DictWordUserBookList Fragment收到发音消息")
            listAdapter.data.forEach {s->
                if (s.objectId == it.objectId){
                    s.sound = it.sound
                    s.soundZh = it.soundZh
                    return@Observer
                }
            }
        })

    }

    override fun loadData() {
        // Without a book there is nothing to load, so the fragment navigates back at once.
        if (viewModel.wordBook == null){
            findNavController().navigateUp()
            return
        }
        // The loading layout appears only when nothing is shown yet, so a reload with existing
        // rows keeps them visible.
        if (listAdapter.data.isEmpty()){
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }
}
