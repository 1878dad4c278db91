/*
 * Shows the learned words from the shared word tuple as a paged list whose rows can be filtered,
 * played, collected and marked easy. initData keeps wordList as the tuple's own learned list and
 * copies it into dataWordList. loadNextPage hands that copy to the view model by page index, and
 * each page returns through detailResult, where pageIndex advances and rows are appended. Collect
 * and easy events then edit loaded rows and wordList in place. wordList alone drives the count
 * label and the empty state. initData has to run first, since every later method reads the
 * lateinit lists it sets.
 */
package com.zenlazo.learn.app.word.list.learned

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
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

class WordLearnedListFragment : BaseVbFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Scoped to the activity, so the word tuple, page results and easy events are shared with
     * other screens of that activity; the other two view models are local to this fragment.
     */
    val wordViewModel by activityViewModels<WordViewModel>()
    val dictDetailViewModel by viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    val player by lazy { VoicePlayer() }

    lateinit var loadsir: LoadService<Any>
    lateinit var wordList: MutableList<Word>
    lateinit var dataWordList: ArrayList<Word>

    var pageIndex: Int = 0
    var navPosition: Int = 0
    /**
     * Read once from the shared preferences file when the fragment is created, with the defaults
     * shown; later changes arrive through appViewModel.wordListSettings.
     */
    var filterOptions: WordListSettings = WordListSettings(
        sp("shared_file_config_all").getBoolean("key_word_list_word", true),
        sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        sp("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        sp("shared_file_config_all").getBoolean("key_word_list_show_easy", true)
    )

    /**
     * Starts empty and gains rows only through addData, so listAdapter.data holds just the pages
     * loaded so far, while wordList holds every learned word.
     */
    val listAdapter by lazy {
        WordLearnedAdapter(ArrayList(), 2131493093).apply {
            displayConfig = filterOptions
        }
    }

    override fun initData() {
        // With no tuple, the lists stay empty and the fragment leaves at once instead of building
        // the list.
        val wordTuple = wordViewModel.wordTuple.value
        if (wordTuple == null) {
            wordList = arrayListOf()
            dataWordList = arrayListOf()
            findNavController().navigateUp()
        } else {
            // This keeps the tuple's own list object, so removals and insertions here change it in
            // place; dataWordList is a separate copy that is handed to paging.
            wordList = wordTuple.learnedList
            dataWordList = ArrayList()
            dataWordList.addAll(wordList)
        }
    }

    override fun initView() {

        lifecycle.addObserver(player)

        // Retry asks for the current page again, because pageIndex only advances on a successful
        // result.
        loadsir = loadSirRegister(binding.layoutContent) {
            loadNextPage()
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.recycler.apply {
            setup(LinearLayoutManager(this@WordLearnedListFragment.context), listAdapter)
            // One density-independent pixel rounded to whole pixels: at density 2.75 this gives
            // 3.25, truncated to 3.
            val rightSpace = (1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(SpacingItemDecoration(rightSpace, true))
            // Loads the next page when the list is scrolled to its end
            setEmptyAndLoadMore("暂时没有数据") { loadNextPage() }
        }

        listAdapter.addChildClickViewIds(
            R.id.tvWord,
            R.id.btnPlay,
            R.id.viewInter,
            R.id.cbCollect,
            R.id.btnVoice,
            R.id.tvKana
        )
        // Each tap on the child views registered above goes to WordLearnedItemClickListener, which
        // is given this fragment and the adapter to act on.
        listAdapter.setOnItemChildClickListener(
            WordLearnedItemClickListener(this, listAdapter)
        )
    }

    override fun createObserver() {

        appViewModel.wordListSettings.observe(viewLifecycleOwner, Observer { settings ->
            if (settings.showInter != filterOptions.showInter) {
                listAdapter.data.forEach { word ->
                    word.showInter = settings.showInter
                }
            }
            filterOptions = settings
            listAdapter.displayConfig = settings
            listAdapter.notifyDataSetChanged()
        })

        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                onSuccess = { wordPage ->
                    if (wordPage.type == 14 && wordPage.skipNavigate) {
                        // Advances before hasMore is computed, at 20 words per page: with 45
                        // words, pages end at 20, 40 and 60, so hasMore stays true after two pages
                        // and turns false after the third.
                        pageIndex++
                        val pageNo = pageIndex * 20
                        val hasMore = pageNo < dataWordList.size
                        val items = wordPage.words
                        // The first flag is true only when this page is empty and no row is shown
                        // yet.
                        binding.recycler.loadMoreFinish(items.isEmpty() && listAdapter.data.isEmpty(), hasMore)

                        items.forEach { word ->
                            word.showInter = filterOptions.showInter
                        }
                        listAdapter.addData(items)

                        updateLoadState()
                    }
                },
                onError = {
                    if (pageIndex == 0) {
                        loadsir.showErrorState(it.errorMsg)
                    } else {
                        binding.recycler.loadMoreError(0, it.errorMsg)
                    }
                }
            )
        })
        // Second observer on the same results: a type-14 result without skipNavigate opens the
        // card screen at navPosition, so each type-14 result is handled by exactly one of the two
        // observers.
        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(
                resultState,
                onSuccess = { wordPage ->
                    if (wordPage.type == 14 && !wordPage.skipNavigate) {
                        navToWordListCard(
                            14,
                            navPosition
                        )
                    }
                }
            )
        })

        // A successful collect is republished on the app-wide collectUiState, so this list and any
        // other observer update from that one event.
        dictDetailViewModel.collectState.observe(viewLifecycleOwner, Observer { collectEvent ->
            if (collectEvent.isSuccess) {
                appViewModel.collectUiState.value = collectEvent
            } else {
                showFragmentToast(collectEvent.errorMsg)
            }
        })
        appViewModel.collectUiState.observe(viewLifecycleOwner, Observer { collectEvent ->
            val id = collectEvent.id
            val collect = collectEvent.collect
            val collectDef = collectEvent.collectDef

            // Updates only the first row whose dictionary word matches and redraws that row alone;
            // words not loaded yet are not touched.
            for (index in 0 until listAdapter.data.size) {
                val word = listAdapter.data[index].dWord
                if (word != null && word.objectId == id) {
                    word.count = collect
                    word.def = collectDef
                    listAdapter.notifyItemChanged(index)
                    break
                }
            }
        })

        wordViewModel.easyEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event.success) {
                val word = event.word
                if (word.easy == 1) {
                    removeWord(word)
                } else {
                    // Counts loaded rows with a smaller no to keep ascending order: with loaded no
                    // 3, 7 and 12, a word with no 9 gets index 2, between 7 and 12; the same index
                    // is reused for wordList.
                    val targetIndex =
                        listAdapter.data.count { item -> word.no > item.no }
                    listAdapter.addData(targetIndex, word)
                    wordList.add(targetIndex, word)
                }

                updateWordCount()
                updateLoadState()
            } else {
                showFragmentToast(event.message)
            }
        })

        wordViewModel.easyResult.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.success) {
                val event = resultState

                val word = event.word
                if (word.easy == 1) {
                    removeWord(word)
                    updateWordCount()
                    updateLoadState()
                }
            }
        })

        DictWordDetailObserver.observeVoiceDownload(
            viewLifecycleOwner,
            voiceDownloadViewModel,
            player
        )
    }

    override fun loadData() {
        loadsir.showLoadingState()
        // With an empty copy no page is requested, and updateLoadState shows the empty layout.
        if (dataWordList.isEmpty()) {
            updateLoadState()
        } else {
            updateWordCount()
            loadNextPage()
        }
    }

    fun loadNextPage() {
        // The page comes back through the detailResult observer, not as a return value.
        wordViewModel.loadPage(
            14,
            dataWordList,
            pageIndex
        )
    }

    fun removeWord(word: Word) {
        // Removes the first adapter row with the same objectId and requests another page. wordList
        // is searched on its own afterwards, because the word may be in wordList without being
        // loaded yet.
        var index = -1
        for (i in 0 until listAdapter.data.size) {
            if (listAdapter.data[i].objectId == word.objectId) {
                index = i
                break
            }
        }
        if (index >= 0) {
            listAdapter.removeAt(index)
            loadNextPage()
        }

        for (i in wordList.indices) {
            if (wordList[i].objectId == word.objectId) {
                wordList.removeAt(i)
                updateWordCount()
                break
            }
        }
    }

    fun updateLoadState() {
        // Follows wordList, the full learned list, rather than the rows loaded so far.
        if (wordList.size == 0) {
            loadsir.showEmptyState()
        } else {
            loadsir.showSuccess()
        }
    }

    fun updateWordCount() {
        val totalWord = wordList.size
        // Zero or fewer words clear the label instead of showing a count.
        if (totalWord <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "单词数：${totalWord}"
        }
    }

}
