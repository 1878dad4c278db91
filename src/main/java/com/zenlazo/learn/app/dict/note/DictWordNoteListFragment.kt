/*
 * Shows the word-note list, which is loaded through the view model and drawn in a RecyclerView
 * wrapped by LoadSir and a swipe-refresh layout. initView builds the toolbar, list, click
 * listeners and loadsir. The observers, loadData and the retry callback all read loadsir, so it
 * must be assigned in initView before any of them runs. App-wide events for note edits, note
 * deletions and word sounds change the adapter's items in place, matching each event to an item by
 * objectId. An edit toggle flips the editable flag on every loaded item.
 */
package com.zenlazo.learn.app.dict.note

import app.base.BaseVbFragment
import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.bindResult
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.dict.common.NoteResult
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import app.ui.click.ClickHandler
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 单词笔记列表
 */
class DictWordNoteListFragment :
    BaseVbFragment<DictWordNoteListViewModel, FragmentDictUserbookListBinding>() {

    /**
     * 注意是 lateinit
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Starts with an empty list, and loadData checks that emptiness to decide whether to show the
     * loading state.
     */
    val listAdapter: DictWordNoteAdapter by lazy { DictWordNoteAdapter(arrayListOf(), 2131493032) }

    /**
     * Created on first access, which happens in initView when it is added as a lifecycle observer.
     */
    val player by lazy { VoicePlayer() }

    /**
     * Scoped to this fragment and passed together with the player to observeVoiceDownload.
     */
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    // 是否显示修改功能
    private val showEditView: Boolean = true;

    /**
     * The loadsir retry lambda refers to loadsir itself, which works because it only runs later,
     * after the assignment has finished.
     */
    override fun initView() {
        // 播放器跟随生命周期
        lifecycle.addObserver(player)
        //toolbar
        binding.toolbar.setTitleOnBackClick("单词笔记") { findNavController().navigateUp() }
        //loadSir 注册
        loadsir = loadSirRegister(binding.swipeRefresh) { loadsir.showLoadingState(); viewModel.getListData(true) }
        //空布局
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        //列表
        binding.recycler.setup(
            LinearLayoutManager(context),
            listAdapter
        )
        // Converts 8dp to pixels using the system density, adding 0.5 before truncating to round.
        // For example, density 2.75 gives 22.5, which truncates to 22.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                (8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", ListEventDispatcher(this, 1))
        //刷新
        binding.swipeRefresh.setup { viewModel.getListData(true) }
        //标题栏点击
        binding.textEdit.setOnClick {
            // A null value counts as false, so the first tap turns edit mode on.
            viewModel.editable.value = !(viewModel.editable.value ?: (false))
        }
        //列表点击
        listAdapter.setOnItemClickListener(ClickHandler(this, 2))
        // Only taps on these two child views reach the child click listener.
        listAdapter.addChildClickViewIds(
            R.id.iv_sign,
            R.id.iv_horn_key
        )
        listAdapter.setOnItemChildClickListener(DictWordNoteChildClickListener(this))
    }

    override fun createObserver() {

        viewModel.run {
            //列表数据监听
            searchResult.observe(viewLifecycleOwner, Observer { listDataState ->
                LogUtil.log("collect listDataState 收到值")
                // 列表数据不为空时显示编辑按钮
                if (!listDataState.isEmpty && showEditView) {
                    // The button is shown here but never hidden here; only the deletion observer
                    // hides it, once the list becomes empty.
                    binding.textEdit.show()
                }
                bindResult(listDataState, listAdapter, loadsir, binding.recycler, binding.swipeRefresh)
            })

            //编辑事件响应 locale -> 取消/编辑
            editable.observe(viewLifecycleOwner, Observer<Boolean> { locale ->
                // 按编辑状态切换按钮文字
                if (locale) {
                    binding.textEdit.text = "取消"
                } else {
                    binding.textEdit.text = "编辑"
                }
                // Sets the flag on every loaded item and then redraws the whole list, since every
                // row may change.
                listAdapter.data.forEach {
                    it.editable = locale
                }
                listAdapter.notifyDataSetChanged()
            })

        }

        // 发音下载事件
        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner, voiceDownloadViewModel, player)
        // 注册监听笔记事件
        appViewModel.noteResult.observe(viewLifecycleOwner, Observer { event ->
            if (event.success) {
                // Updates only the first item whose objectId matches. If nothing matches, the
                // event is ignored.
                listAdapter.data.forEachIndexed { index, word ->
                    if (word.objectId == event.id) {
                        word.note = event.note
                        listAdapter.notifyItemChanged(index)
                        // Leaves the whole observer lambda, not just the forEach step.
                        return@Observer
                    }
                }
            }
        })
        // 注册笔记删除事件
        appViewModel.noteDeletes.observe(viewLifecycleOwner, Observer<NoteResult> { event ->
            if (event.success) {
                for (index in listAdapter.data.indices) {
                    if (listAdapter.data[index].objectId == event.id) {
                        listAdapter.removeAt(index)
                        // Stops after the first match, because removeAt shifts the later indices.
                        break
                    }
                }
            } else {
                this.showFragmentToast(event.errorMsg)
                // Returning on failure skips the empty-list check below.
                return@Observer
            }
            // After the last item is removed, the edit button is hidden and the empty state is
            // shown.
            if (listAdapter.data.isEmpty()) {
                binding.textEdit.hide()
                loadsir.showEmptyState()
            }
        })
        // 注册监听音频事件
        appViewModel.wordSound.observe(viewLifecycleOwner, Observer<DWordSound> {
            LogUtil.log("DictWordNoteList Fragment收到发音消息")
            // Changes the sound fields of the first matching item without notifying the adapter,
            // so rows already on screen are not redrawn by this.
            listAdapter.data.forEach { word ->
                if (word.objectId == it.objectId) {
                    word.sound = it.sound
                    word.soundZh = it.soundZh
                    return@Observer
                }
            }
        })
    }

    override fun loadData() {
        // The loading placeholder is shown only when nothing is loaded yet, so a list that already
        // has items is refreshed without being covered.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData(true)
    }
}
