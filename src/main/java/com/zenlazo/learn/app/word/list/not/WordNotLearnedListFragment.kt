/*
 * Shows a paged list of not-learned words taken from the shared WordViewModel's word tuple, and
 * keeps it in step with global display settings, collect changes and words marked easy. initData
 * fills the lateinit lists, so it has to run before loadData or any observer reads them. Requests
 * go through wordViewModel.loadPage with type 15, and results come back on detailResult, where one
 * observer appends pages and another opens the card view. wordList drives the count text and empty
 * state, while dataWordList is the copy that paging reads from.
 */
package com.zenlazo.learn.app.word.list.not

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.learned.WordLearnedAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import settings.WordListSettings

class WordNotLearnedListFragment : BaseVbFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Activity-scoped, so the word tuple, page results and easy events are shared with other
     * fragments of the same activity.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    val dictDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    val player by lazy { VoicePlayer() }
    /**
     * Starts empty and takes filterConfig as its display config when first used; pages are
     * appended by the detailResult observer.
     */
    val listAdapter by lazy { WordLearnedAdapter(arrayListOf(), R.layout.item_word_list).apply { displayConfig = filterConfig } }

    lateinit var loadsir: LoadService<Any>
    lateinit var wordList: MutableList<Word>
    /**
     * Copy taken once in initData; removeWord never touches it, so the paging bound keeps the
     * starting size.
     */
    lateinit var dataWordList: ArrayList<Word>
    /**
     * Count of pages received so far, with 20 words per page going by the hasNextPage check.
     */
    var pageIndex = 0
    var naviId = 0

    /**
     * If a key is missing, word, collect and easy are shown and inter is hidden.
     */
    var filterConfig = WordListSettings(
        showWord = sp("shared_file_config_all").getBoolean("key_word_list_word", true),
        showInter = sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sp("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sp("shared_file_config_all").getBoolean("key_word_list_show_easy", true)
    )

    override fun createObserver() {
        // 监听全局配置状态
        appViewModel.wordListSettings.observe(viewLifecycleOwner) {
            // Items carry their own showInter flag, which new pages also copy, so existing items
            // are only rewritten when that toggle changes.
            if (it.showInter != filterConfig.showInter) {
                for (item in listAdapter.data) {
                    item.showInter = it.showInter
                }
            }
            filterConfig = it
            listAdapter.displayConfig = it
            listAdapter.notifyDataSetChanged()
        }

        // 分页结果处理
        wordViewModel.detailResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // Type 15 matches requestWordPage; with skipNavigate set the page is appended
                // here, otherwise the next observer navigates instead.
                if (it.type == 15 && it.skipNavigate) {
                    pageIndex++
                    val hasNextPage = pageIndex * 20 < dataWordList.size
                    // Empty is reported only when both this page and the whole list are empty.
                    binding!!.recycler.loadMoreFinish(it.words.isEmpty() && listAdapter.data.isEmpty(), hasNextPage)
                    it.words.forEach { it.showInter = filterConfig.showInter }
                    listAdapter.addData(it.words)
                    updateLoadState()
                }
            }, {
                // A failure before any page has arrived replaces the whole content with the error
                // state; later failures show in the load-more footer.
                if (pageIndex == 0) loadsir.showErrorState(it.errorMsg)
                else binding!!.recycler.loadMoreError(0, it.errorMsg)
            })
        }

        // 共享 ViewModel 的分页结果，触发页面跳转
        wordViewModel.detailResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                if (it.type == 15 && !it.skipNavigate) {
                    navToWordListCard(15, naviId)
                }
            })
        }

        // 字典详情收藏状态
        dictDetailViewModel.collectState.observe(viewLifecycleOwner) {
            // A successful collect is published through appViewModel, so the observer below
            // updates matching rows here.
            if (it.isSuccess) appViewModel.collectUiState.value = it
            else showFragmentToast(it.errorMsg)
        }

        // 详情收藏状态回写
        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            val targetId = it.id
            val collectValue = it.collect
            val collectDefValue = it.collectDef
            // Matches on dWord.objectId, updates only the first matching row and refreshes that
            // row alone.
            for (i in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[i].dWord
                if (dWord != null && dWord.objectId == targetId) {
                    dWord.count = collectValue
                    dWord.def = collectDefValue
                    listAdapter.notifyItemChanged(i)
                    break
                }
            }
        }

        // VM 事件回流
        wordViewModel.easyEvent.observe(viewLifecycleOwner) { event ->
            if (event.success) {
                // 标记为简单的单词从列表中移除
                if (event.word.easy == 1) {
                    removeWord(event.word)
                }
                // Count and load state are refreshed on every success, even when the word stays in
                // the list.
                updateCountText()
                updateLoadState()
            } else showFragmentToast(event.message)
        }
        // Only words marked easy are acted on; failures on this stream are ignored here.
        wordViewModel.easyResult.observe(viewLifecycleOwner) { actionResult ->
            if (actionResult.success) {
                if (actionResult.word.easy == 1) {
                    removeWord(actionResult.word)
                    updateCountText()
                    updateLoadState()
                }
            }
        }

        // 字典语音下载结果
        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner, voiceDownloadViewModel, player)
    }

    override fun initData() {
        // Without a tuple, both lists are set empty so later reads don't hit an uninitialized
        // lateinit, and the fragment pops back.
        wordViewModel.wordTuple.value?.let {
            wordList = it.notLearnList
            dataWordList = ArrayList<Word>().apply { addAll(wordList) }
        } ?: run {
            wordList = arrayListOf()
            dataWordList = arrayListOf()
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        lifecycle.addObserver(player)

        // Retry from the load service requests the page again; clicks on the empty state do
        // nothing.
        loadsir = loadSirRegister(binding!!.layoutContent) { requestWordPage() }.apply {
            setCallBack(EmptyCallback::class.java) { _, _ -> }
        }
        binding!!.recycler.apply {
            setup(LinearLayoutManager(this@WordNotLearnedListFragment.context), listAdapter)
            // 1dp 换算为像素
            addItemDecoration(SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            setEmptyAndLoadMore("暂时没有数据") { requestWordPage() }
        }

        listAdapter.apply {
            addChildClickViewIds(
                R.id.btnPlay,
                R.id.viewInter,
                R.id.tvKana,
                R.id.cbCollect,
                R.id.btnVoice,
                R.id.tvWord
            )
            // Clicks on the six registered child views go to the listener, which gets both the
            // fragment and the adapter.
            setOnItemChildClickListener(WordNotLearnedChildClickListener(this@WordNotLearnedListFragment, this))
        }
    }

    override fun loadData() {
        loadsir.showLoadingState()
        // An empty source skips the request and goes straight to the empty state.
        if (dataWordList.isEmpty()) {
            updateLoadState()
        } else {
            updateCountText()
            requestWordPage()
        }
    }

    fun requestWordPage() {
        // pageIndex only grows when a page arrives, so a retry after a failure asks for the same
        // page.
        wordViewModel.loadPage(15, dataWordList, pageIndex)
    }

    fun removeWord(word: Word) {
        // 1. 从显示列表中移除
        val targetIndex = listAdapter.data.indexOfFirst { it.objectId == word.objectId }
        if (targetIndex >= 0) {
            listAdapter.removeAt(targetIndex)
            requestWordPage() // 重新请求当前页
        }
        // 2. 从原始数据源中移除
        val listIndex = wordList.indexOfFirst { it.objectId == word.objectId }
        if (listIndex >= 0) {
            // Only wordList shrinks; this drives the count text and empty state, while paging
            // still reads dataWordList.
            wordList.removeAt(listIndex)
            updateCountText()
        }
    }

    fun updateLoadState() {
        // Empty state follows wordList, not the rows currently in the adapter.
        if (wordList.isEmpty()) loadsir.showEmptyState() else loadsir.showSuccess()
    }

    fun updateCountText() {
        val total = wordList.size
        // At zero the text is cleared rather than showing a zero count.
        if (total > 0) binding!!.textNum.text = "单词数：$total"
        else binding!!.textNum.text = ""
    }
}
