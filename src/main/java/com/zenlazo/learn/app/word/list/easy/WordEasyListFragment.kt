/*
 * Shows a paged list of words from the shared word view model's easy list and keeps it in step
 * with events that add or remove easy words. It also passes collect results and display settings
 * on to the adapter. initData points wordList at the easy list and copies it into dataWordList,
 * and loadPage pages through that copy using pageIndex. Each page comes back through detailResult
 * and is appended to listAdapter, while wordList drives the word count and the empty state.
 * loadData and every observer read both lateinit lists, so initData must have assigned them first.
 */
package com.zenlazo.learn.app.word.list.easy

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setup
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
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import settings.WordListSettings
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer

class WordEasyListFragment : BaseVbFragment<WordViewModel, FragmentWordLearnedListBinding>() {
    /**
     * Activity-scoped, so the word tuple and the page and event LiveData are shared with the
     * activity's other fragments.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    val detailViewModel by viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    /**
     * Created lazily; initView registers it on the fragment lifecycle, which lets it react to
     * lifecycle changes.
     */
    val player by lazy { VoicePlayer() }
    /**
     * Passed to navToWordListCard when a detail result without skipNavigate arrives; it starts at
     * 0.
     */
    var navTargetId = 0
    /**
     * Counts the pages received so far, rising only on a successful paged result. A value of 0 on
     * failure means the first load failed, so the whole screen shows the error page instead of a
     * load-more error.
     */
    var pageIndex = 0
    /**
     * Refers to the same list object as wordTuple.easyList, so inserts and removals here also
     * change the list held by the view model.
     */
    lateinit var wordList: MutableList<Word>
    lateinit var dataWordList: ArrayList<Word>

    /**
     * Read from preferences once, when the fragment is built; the wordListSettings observer later
     * replaces it as a whole.
     */
    var filterConfig = WordListSettings(
        sp("shared_file_config_all").getBoolean("key_word_list_word", true),
        sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        sp("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        sp("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )
    lateinit var loadsir: LoadService<Any>

    /**
     * Starts empty and is filled one page at a time; its displayConfig is kept equal to
     * filterConfig.
     */
    val listAdapter by lazy {
        WordEasyAdapter(ArrayList(), 2131493093).apply {
            displayConfig = filterConfig
        }
    }

    override fun initView() {
        lifecycle.addObserver(player)

        // 状态页面配置
        loadsir = loadSirRegister(binding.layoutContent) {
            loadWordPage()//点击重试后, 的操作
        }
        // The empty layout has no action of its own; reloading goes through the retry callback or
        // load-more.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> //空布局上的操作
        }

        binding.recycler.run {
            setup(LinearLayoutManager(this@WordEasyListFragment.context), listAdapter)
            // Spacing of about one density unit in pixels, rounded: at density 3.0 this is 3.0 +
            // 0.5 = 3.5, truncated to 3 px.
            addItemDecoration(
                SpacingItemDecoration(
                    (1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )
            // Load-more requests the next page, using the current pageIndex, from dataWordList.
            setEmptyAndLoadMore("暂时没有数据"){
                loadWordPage()
            }
            // The click listener receives both the fragment and the adapter so it can reach the
            // view models and the row data.
            listAdapter.run {
                // 添加点击监听器
                addChildClickViewIds(
                    R.id.cbCollect,
                    R.id.viewInter,
                    R.id.tvKana,
                    R.id.btnVoice,
                    R.id.tvWord,
                    R.id.btnPlay
                )
                // 子控件点击事件
                setOnItemChildClickListener(WordEasyItemClickListener(this@WordEasyListFragment,this))
            }
        }
    }

    /**
     * Loading is shown first, and the later page result replaces it. With no source words,
     * updateLoadState resolves straight to the empty state, and no request is made.
     */
    override fun loadData() {
        loadsir.showLoadingState()
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        // The count is shown from wordList before the first page has arrived.
        updateWordCount()
        loadWordPage()
    }

    override fun initData() {
        // Without a word tuple there is nothing to list, so the fragment leaves at once with
        // wordList and dataWordList empty.
        val wordTuple = wordViewModel.wordTuple.value ?: run {
            wordList = arrayListOf()
            dataWordList = arrayListOf()
            findNavController().navigateUp()
            return
        }
        wordList = wordTuple.easyList
        // 拷贝列表数据
        dataWordList = ArrayList()
        // The separate copy means later edits to wordList do not shift the data that paging reads.
        dataWordList.addAll(wordList)
    }

    @SuppressLint("SetTextI18n")
    fun updateWordCount() {
        // A count of zero clears the label rather than showing 0; five words show "单词数：5".
        val count = wordList.size
        if (count <= 0) {
            binding.textNum.text = ""
            return
        }
        binding.textNum.text = "单词数：" + count
    }

    fun addWordToList(word: Word) {

        // Counts the adapter rows whose no is strictly smaller. With rows numbered 2, 5 and 9, a
        // word numbered 6 goes to index 2, and a tie goes in front of the existing row.
        var insertIndex = 0
        for (i in 0 until listAdapter.data.size) {
            if (word.no > listAdapter.data[i].no) {
                insertIndex++
            }
        }
        listAdapter.addData(insertIndex, word)
        wordList.add(insertIndex, word)
    }

    /**
     * The result arrives asynchronously through detailResult. Because only that observer advances
     * pageIndex, repeated calls made before a result arrives all ask for the same page.
     */
    fun loadWordPage() {
        // 按页请求单词数据
        wordViewModel.loadPage(16, dataWordList, pageIndex)
    }

    /**
     * Chooses between empty and content by the size of wordList, not by what the adapter has
     * loaded.
     */
    fun updateLoadState() {
        if (wordList.size == 0) {
            loadsir.showEmptyState()
        } else {
            loadsir.showSuccess()
        }
    }

    override fun createObserver() {
        // 单词配置修改事件
        appViewModel.wordListSettings.observe(viewLifecycleOwner, Observer {
            // Each word carries its own showInter, so loaded rows are rewritten only when that
            // flag changes. Other settings reach the rows through displayConfig and the full
            // redraw.
            if (it.showInter != filterConfig.showInter) {
                listAdapter.data.forEach { word ->
                    word.showInter = it.showInter
                }
            }
            filterConfig = it
            listAdapter.displayConfig = it
            listAdapter.notifyDataSetChanged()
        })
        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer {
            parseState(it, { wordPageResult ->
                if (wordPageResult.type == 16 && wordPageResult.skipNavigate) {
                    // Worked example with 45 source words: after the first page 1 * 20 < 45, so
                    // more can load; after the third page 60 < 45 is false, so loading stops.
                    pageIndex++
                    val hasMore = pageIndex * 20 < dataWordList.size

                    // The first flag is true only when this page is empty and nothing has been
                    // shown yet.
                    binding.recycler.loadMoreFinish(
                        wordPageResult.words.isEmpty() && listAdapter.data.isEmpty(),
                        hasMore
                    )

                    // New rows take the current showInter so they match the rows already on
                    // screen.
                    wordPageResult.words.forEach {
                        it.showInter = filterConfig.showInter
                    }
                    listAdapter.addData(wordPageResult.words)
                    updateLoadState()
                }
            }, {
                if (pageIndex == 0) {
                    loadsir.showErrorState(it.errorMsg) //加载失败,展示错误占位页
                } else {
                    binding.recycler.loadMoreError(0, it.errorMsg)
                }
            })
        })
        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer {
            parseState(it, { wordPageResult ->
                if (wordPageResult.type == 16 && !wordPageResult.skipNavigate) {
                    // Navigation happens only for results of type 16 without skipNavigate.
                    navToWordListCard(16, navTargetId)
                }
            })
        })
        // 收藏状态结果
        detailViewModel.collectState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // A successful collect is rebroadcast app-wide, so this list and any other screen
                // showing the word update through the collectUiState observer below.
                appViewModel.collectUiState.setValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        })
        // 匹配单词修改事件
        appViewModel.collectUiState.observe(viewLifecycleOwner, Observer {
            // Matches rows by dWord.objectId, skipping rows without a dWord; only the first match
            // is updated and redrawn.
            val id = it.id
            val collect = it.collect
            val collectDef = it.collectDef
            for (i in 0 until listAdapter.data.size) {
                val item = listAdapter.data[i]
                val dWord = item.dWord
                if (dWord != null && dWord.objectId == id) {
                    dWord.count = collect
                    dWord.def = collectDef
                    listAdapter.notifyItemChanged(i)
                    break
                }
            }
        })
        // 单词事件修改事件
        wordViewModel.easyEvent.observe(viewLifecycleOwner, Observer { result ->
            if (result.success) {
                val word = result.word
                // A word with easy 0 leaves both the adapter and wordList. Any other value adds
                // the word, but only if wordList does not already hold it.
                if (word.easy == 0) {
                    // 如果单词已经在列表中，从UI列表中移除
                    var targetIndex = -1
                    for (i in 0 until listAdapter.data.size) {
                        if (listAdapter.data[i].objectId == word.objectId) {
                            targetIndex = i
                            // The loop stops right after removeAt, so the shift in indexes after
                            // removal never affects it.
                            listAdapter.removeAt(i)
                            break
                        }
                    }
                    // 如果要删除的单词在当前页中，则重新加载数据
                    if (targetIndex >= 0) {
                        loadWordPage()
                    }

                    // 从数据列表中移除
                    for (i in 0 until wordList.size) {
                        if (wordList[i].objectId == word.objectId) {
                            wordList.removeAt(i)
                            updateWordCount()
                            break
                        }
                    }
                } else if (wordList.none { it.objectId == word.objectId }) {
                    // 添加到列表中，保持按no排序
                    addWordToList(word)
                }
                // Runs for both branches, so the label and the empty state follow whatever change
                // was made.
                updateWordCount()
                updateLoadState()
            } else {
                showFragmentToast(result.message)
            }
        })
        // 单词更新事件
        wordViewModel.easyResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.success) {
                val word = result.word
                // 检查是否应该显示在列表中
                if (word.easy != 0) {
                    // 首先检查列表中是否已有此单词
                    for (i in 0 until wordList.size) {
                        // Unlike easyEvent, this observer ignores failures without a message and
                        // does nothing for easy 0. A word already in wordList ends the whole
                        // callback.
                        if (wordList[i].objectId == word.objectId) {
                            // 已存在，直接返回
                            return@Observer
                        }
                    }

                    // 添加到列表中，保持按no排序
                    addWordToList(word)
                    updateWordCount()
                    updateLoadState()
                }
            }
        })
        // 详情修改音频对象
        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner, voiceDownloadViewModel, player)
    }
}
