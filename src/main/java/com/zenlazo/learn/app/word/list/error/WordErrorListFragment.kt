/*
 * Shows the user's error words from the activity's shared word tuple as a paged list, keeps that
 * list in step with forget, delete, collect and display-setting events, and starts a review round
 * of up to 20 of them. initData must run before initView and loadData, because it binds wordList
 * to the tuple's errorList and takes dataWordList as a fixed copy used for paging. loadNextPage
 * asks the word view model for page pageIndex. The detailResult observer appends results of type
 * 17 that have skipNavigate set, and advances pageIndex. wordList drives the count label, the
 * review button and the empty state, while adapter.data holds only the rows loaded so far.
 */
package com.zenlazo.learn.app.word.list.error

import android.content.res.Resources
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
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
import com.zenlazo.learn.app.exam.paper.random.RandomWordErrorComparator
import com.zenlazo.learn.app.exam.paper.random.SortComparator
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.calendar.WordChildClickListener
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import settings.WordListSettings
import viewext.hide
import viewext.setOnClick
import viewext.show
import java.util.Collections

class WordErrorListFragment : BaseVbFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Activity-scoped, so the word tuple and result streams read here are the same objects other
     * fragments of the activity use.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    val dictDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    val voicePlayer: VoicePlayer by lazy { VoicePlayer() }

    /**
     * Same list object as the tuple's errorList, so adding, removing or sorting here also changes
     * the tuple's list.
     */
    lateinit var wordList: MutableList<Word>
    /**
     * Copy taken in initData; paging reads it, so words forgotten or deleted later do not change
     * which words the pages are cut from.
     */
    lateinit var dataWordList: ArrayList<Word>
    /**
     * Count of pages appended so far; while it is 0, a failure replaces the whole content with the
     * error state.
     */
    private var pageIndex = 0
    /**
     * Passed unchanged to navToWordListCard.
     */
    var navArgument: Int = 0
    lateinit var loadService: LoadService<Any>

    /**
     * Read from the shared preferences with defaults when the fragment is created, then replaced
     * whenever the app-wide wordListSettings emits.
     */
    private var listConfig = WordListSettings(
        showWord = sp("shared_file_config_all")
            .getBoolean("key_word_list_word", true),
        showInter = sp("shared_file_config_all")
            .getBoolean("key_word_list_show_inter", false),
        showCollect = sp("shared_file_config_all")
            .getBoolean("key_word_list_show_collect", true),
        showEasy = sp("shared_file_config_all")
            .getBoolean("key_word_list_show_easy", true)
    )

    val adapter: WordErrorAdapter by lazy {
        // Starts with no rows; rows are appended page by page from detailResult.
        WordErrorAdapter(mutableListOf(), R.layout.item_word_error).apply {
            displayConfig = listConfig
        }
    }

    override fun initData() {
        val tuple = wordViewModel.wordTuple.value
        if (tuple != null) {
            wordList = tuple.errorList
            dataWordList = ArrayList<Word>().apply { addAll(wordList) }
        } else {
            // Without a tuple, wordList and dataWordList stay empty and the screen is left.
            wordList = arrayListOf()
            dataWordList = arrayListOf()
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        lifecycle.addObserver(voicePlayer)
        // Converts 1dp to whole pixels with rounding: at a density of 2.75, 2.75 + 0.5 = 3.25,
        // which becomes 3 px.
        val pixelDiff = (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Retrying from the load-state view requests the page at the current pageIndex again.
        loadService = loadSirRegister(binding.layoutContent) {
            loadNextPage()
        }
        // Sets the tip text on the empty view; its action button gets a click handler with an
        // empty body.
        loadService.setCallBack(EmptyCallback::class.java) { context, view ->
            view.findViewById<TextView>(R.id.loadingEmptyTips).text = "啊哦~还没有单词呢"
            view.findViewById<Button>(R.id.btnEmptyAction).setOnClickListener {

            }
        }
        binding.recycler.run {
            setup(
                LinearLayoutManager(this@WordErrorListFragment.context),
                this@WordErrorListFragment.adapter
            )
            addItemDecoration(SpacingItemDecoration(pixelDiff, true))
            // Reaching the end of the list requests the next page.
            setEmptyAndLoadMore("暂时没有数据"){
                loadNextPage()
            }
        }

        binding.buttonReview.setOnClick {
            val strategy = WordErrorEnterStrategy()
            // Refills the tuple's errorReviewList with every current error word in random order
            // before the strategy reads the tuple; if the tuple or that list is null, nothing is
            // filled.
            wordViewModel.wordTuple.value?.errorReviewList?.apply {
                clear()
                addAll(wordList)
                Collections.shuffle(this)
            }
            // Only the second component of the strategy's result is used as the review pool.
            val (_, reviewList) = strategy.getWordList(wordViewModel.wordTuple.value)
            if (reviewList.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@setOnClick
            }
            // one review round takes at most 20 words
            val reviewList20 = reviewList.take(if (reviewList.size > 20) 20 else reviewList.size)
            // With 35 reviewable words, the first 20 of the pool go into the request; with 8
            // words, all 8 do. skipNavigate true routes the reply to the page observer rather than
            // to the card navigation.
            wordViewModel.reviewParams = WordPageResult(
                type = 17, words = reviewList20, skipNavigate = true
            )
            navToWordDetailLoading()
        }

        // Taps on these child views of a row go to WordChildClickListener.
        adapter.addChildClickViewIds(
            R.id.viewInter,
            R.id.tvKana,
            R.id.btnVoice,
            R.id.cbCollect,
            R.id.tvWord,
            R.id.tvErrorTime
        )
        adapter.setOnItemChildClickListener(
            WordChildClickListener(this, adapter, 1)
        )
    }

    override fun loadData() {
        // An empty snapshot switches straight from loading to the empty state without requesting a
        // page.
        loadService.showLoadingState()
        if (dataWordList.isEmpty()) updateEmptyState()
        else {
            updateWordCount()
            loadNextPage()
        }
    }

    override fun createObserver() {

        appViewModel.wordListSettings.observe(viewLifecycleOwner, Observer {
            // Only a change in showInter rewrites the flag on the loaded words; other setting
            // changes just need the new config and a redraw.
            if (it.showInter != listConfig.showInter) {
                adapter.data.forEach { word -> word.showInter = it.showInter }
            }
            listConfig = it
            adapter.displayConfig = it
            adapter.notifyDataSetChanged()
        })

        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // Type 17 with skipNavigate marks a page for this list; the second detailResult
                // observer below handles type 17 without skipNavigate.
                if (it.type == 17 && it.skipNavigate) {
                    // Example with 45 snapshot words: after pages 1 and 2, 20 and 40 are below 45,
                    // so more remain; after page 3, 60 is not, so loading stops. The first flag is
                    // true only when an empty page arrives while no rows are loaded.
                    pageIndex++
                    val wordList = it.words
                    // pages hold 20 words each
                    binding.recycler.loadMoreFinish(
                        wordList.isEmpty() && adapter.data.isEmpty(), pageIndex * 20 < dataWordList.size
                    )
                    // New rows take the current showInter so they match the rows the settings
                    // observer already updated.
                    wordList.forEach { word -> word.showInter = listConfig.showInter }
                    adapter.addData(wordList)
                    updateEmptyState()
                }
            }, {
                // A failure after at least one page only marks load-more as failed and keeps the
                // loaded rows.
                if (pageIndex == 0) loadService.showErrorState(message = it.errorMsg)
                else binding.recycler.loadMoreError(0, it.errorMsg)
            })
        })

        dictDetailViewModel.collectState.observe(
            viewLifecycleOwner,
            Observer {
                // Successful collect changes are republished through appViewModel and picked up by
                // the collectUiState observer below.
                if (it.isSuccess) appViewModel.collectUiState.value = it
                else showFragmentToast(it.errorMsg)
            })

        wordViewModel.detailResult.observe(viewLifecycleOwner, Observer {
            parseState(it,{ result ->
                if(result.type == 17 && !result.skipNavigate){
                    navToWordListCard(17, navArgument)
                }
            })
        })

        appViewModel.collectUiState.observe(viewLifecycleOwner, {
            // Matches on the dictionary word's objectId; rows without a dWord are skipped, and
            // when nothing matches the list stays unchanged.
            val index = adapter.data.indexOfFirst { word -> word.dWord != null && word.dWord?.objectId == it.id }
            if (index != -1) {
                adapter.data[index].dWord?.apply {
                    count = it.collect
                    def = it.collectDef
                }
                adapter.notifyItemChanged(index)
            }
        })

        wordViewModel.forgetResult.observe(viewLifecycleOwner, Observer {
            // A forgotten word that is already in wordList only gets its new errorTimes; otherwise
            // it is appended to both wordList and the adapter's rows.
            val putWord = it.wordReview.word
            var found = false
            for (word in wordList) {
                if (word.objectId == putWord.objectId) {
                    word.errorTimes = putWord.errorTimes
                    found = true
                    break
                }
            }
            if (!found) {
                wordList.add(putWord)
                adapter.apply {
                    val newSize = this.data.apply {
                        add(putWord)
                    }.size
                    notifyItemInserted(newSize + headerLayoutCount)
                    // When the new word is the only row, the whole list is redrawn.
                    if (data.size == 1) notifyDataSetChanged()
                }
            }
            // Each list is re-sorted with its own comparator and then fully redrawn, because the
            // update may have moved the word.
            if (adapter.data.size > 1) {
                adapter.data.sortWith(SortComparator(2))
            }
            if (wordList.size > 1) {
                wordList.sortWith(RandomWordErrorComparator(1))
            }
            adapter.notifyDataSetChanged()
            updateWordCount()
            updateEmptyState()
        })

        wordViewModel.deleteEvent.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                // On success the word is removed from the loaded rows and, if it was found there,
                // another page is requested; it is also removed from wordList, whose size drives
                // the count and the empty state.
                val removedIndex =
                    adapter.data.indexOfFirst { word -> word.objectId == it.word.objectId }
                if (removedIndex >= 0) {
                    adapter.removeAt(removedIndex)
                }
                if (removedIndex >= 0) loadNextPage()
                for (i in wordList.indices) {
                    if (wordList[i].objectId == it.word.objectId) {
                        wordList.removeAt(i)
                        updateWordCount()
                        break
                    }
                }
                updateWordCount()
                updateEmptyState()
            } else {
                // A failed delete leaves both lists untouched and only shows the message.
                showFragmentToast(it.message)
            }
        })

        // Connects voice downloads to the voicePlayer that initView bound to the lifecycle.
        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)
    }

    fun loadNextPage() {
        // Passes the whole snapshot and the number of pages already received as the page to fetch.
        wordViewModel.loadPage(17, dataWordList, pageIndex)
    }

    private fun updateEmptyState() {
        // Based on wordList rather than the loaded rows, so the empty state shows only when no
        // error word remains.
        if (wordList.size == 0) loadService.showEmptyState()
        else loadService.showSuccess()
    }

    private fun updateWordCount() {
        val count = wordList.size
        // With no words the label is cleared and the review button hidden; with 12 words the label
        // shows 12 and the button is shown.
        if (count <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        } else {
            binding.textNum.text = "单词数：$count"
            binding.buttonReview.show()
        }
    }
}
