/*
 * Shows the words scheduled for one calendar day as a paged list, with a button that starts a
 * review of them. The word list is copied from the shared word view model, sent page by page to
 * loadPage with type 18, and returned through detailResult, where one observer appends each page
 * and a second one navigates to the card view. Display settings and favourite changes arrive
 * through app-wide LiveData and are applied to the loaded rows in place. The voice player, the
 * loading states and the review flow each use the same word list.
 */
package com.zenlazo.learn.app.word.calendar

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentCalendarWordListBinding
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.Collections
import navigation.nav
import settings.WordListSettings
import viewext.clickNoRepeat
import viewext.hide
import viewext.show

class CalendarWordListFragment : BaseVbFragment<WordViewModel, FragmentCalendarWordListBinding>() {

    /**
     * Wraps layoutContent so that loading, error, empty and success states can replace the list;
     * it is set in initView, so loadData must run after that.
     */
    lateinit var loadsir: LoadService<Any>

    lateinit var wordList: List<Word>
    lateinit var dataWordList: ArrayList<Word>

    var pageIndex = 0

    var dayId = 0

    /**
     * Read once from the "shared_file_config_all" preferences, then replaced by each later value
     * from appViewModel.wordListSettings.
     */
    var listSettings: WordListSettings = WordListSettings(
        showWord = sp("shared_file_config_all").getBoolean("key_word_list_word", true),
        showInter = sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sp("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sp("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )

    val wordViewModel: WordViewModel by activityViewModels()

    val dictDetailViewModel: DictWordDetailViewModel by viewModels()

    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    val player: VoicePlayer by lazy {
        VoicePlayer()
    }

    /**
     * Starts empty; rows arrive only through addData when a page loads.
     */
    val listAdapter: CalendarWordAdapter by lazy {
        CalendarWordAdapter(arrayListOf(), R.layout.item_word).apply {
            displayState = listSettings
        }
    }

    override fun createObserver() {
        appViewModel.wordListSettings.observe(viewLifecycleOwner) {
            // showInter is stored on each word, so it is copied to every row only when that flag
            // changes; the other flags are read from displayState.
            if (it.showInter != listSettings.showInter) {
                listAdapter.data.forEach { bean ->
                    bean.showInter = it.showInter
                }
            }
            listSettings = it
            listAdapter.displayState = listSettings
            listAdapter.notifyDataSetChanged()
        }

        wordViewModel.detailResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Two observers share detailResult; this one handles only type 18 results that ask
                // to skip navigation, which are list pages.
                if (it.type == 18 && it.skipNavigate) {
                    pageIndex += 1
                    // The more-data check counts 20 words per page: with 45 words, pages 1 and 2
                    // give 20 and 40, both below 45, so more remain, and page 3 gives 60, so
                    // loading stops.
                    binding.recycler.loadMoreFinish(
                        it.words.isEmpty() && listAdapter.data.isEmpty(),
                        pageIndex * 20 < dataWordList.size
                    )
                    // New rows take the current showInter setting so they match the rows already
                    // shown.
                    it.words.forEach { bean ->
                        bean.showInter = listSettings.showInter
                    }
                    listAdapter.addData(it.words)

                    updateLoadState()
                }
            },
                {
                    // A failure on the first page replaces the whole screen with an error state;
                    // later failures only mark the load-more footer.
                    if (pageIndex == 0) {
                        loadsir.showErrorState(it.errorMsg)
                    } else binding.recycler.loadMoreError(0, it.errorMsg)
                }
            )
        }

        wordViewModel.detailResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // The same type 18 result without skipNavigate opens the card view for this day
                // instead of adding rows.
                if (it.type == 18 && !it.skipNavigate) {
                    navToWordListCard(18, dayId)
                }
            })
        }

        // A successful favourite change is published to app-wide state, so this list and any other
        // observer update from one place.
        dictDetailViewModel.collectState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                appViewModel.collectUiState.value = it
            } else showFragmentToast(it.errorMsg)
        }

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            val id = it.id
            val collect = it.collect
            val def = it.collectDef
            // Finds the first row whose dictionary word has the changed id, updates its count and
            // definition, and redraws only that row; rows without a dictionary word are skipped.
            for (i in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[i].dWord
                if (dWord == null || dWord.objectId != id) continue
                dWord.apply {
                    count = collect
                    this.def = def
                }
                listAdapter.notifyItemChanged(i)
                break
            }
        }

        DictWordDetailObserver.observeVoiceDownload(viewLifecycleOwner, voiceDownloadViewModel, player)
    }

    override fun initData() {
        // A missing wordTuple gives an empty list, which loadData then shows as the empty state.
        wordList = wordViewModel.wordTuple.value?.calendarWordList ?: arrayListOf()
        dataWordList = ArrayList<Word>().apply { addAll(wordList) }
    }

    override fun initView() {
        // Lets the player react to this fragment's lifecycle.
        lifecycle.addObserver(player)

        val title = arguments?.getString("bundle_key_date", "复习列表") ?: "复习列表"
        binding.toolbar.setTitleOnBackClick(title) {
            nav().navigateUp()
        }

        binding.imageSetting.clickNoRepeat {
            WordListSettingSheet(requireContext()).show()
        }

        // The retry action reloads the current page without resetting pageIndex.
        loadsir = loadSirRegister(binding.layoutContent) {
            loadPage()
        }

        // Clicks on the empty view do nothing.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        // The added spacing rounds 1dp to pixels, so a density of 3 gives 3.5, which truncates to
        // 3px.
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // 1dp divider between items
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        binding.recycler.setEmptyAndLoadMore("暂时没有数据", SwipeRecyclerView.LoadMoreListener { loadPage() })

        binding.buttonReview.clickNoRepeat {
            val reviewWordList: Pair<List<Word>, List<Word>>

            val strategy = CalendarReviewEnterStrategy()
            // The review list is refilled with this day's words in random order before the
            // strategy reads the tuple.
            wordViewModel.wordTuple.value?.calendarReviewList?.run {
                clear()
                addAll(wordList)
                Collections.shuffle(this)
            }

            reviewWordList = strategy.getWordList(wordViewModel.wordTuple.value)

            // The second list from the strategy holds the words to review; with none, no
            // navigation happens.
            if (reviewWordList.second.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@clickNoRepeat
            }

            val size = reviewWordList.second.size
            // At most 20 words are passed on as the review batch.
            wordViewModel.reviewParams = WordPageResult(
                18,
                reviewWordList.second.take(if (size > 20) 20 else size),
                true
            )

            navToWordDetailLoading()
        }

        // Only these child views send clicks to WordChildClickListener.
        listAdapter.addChildClickViewIds(
            R.id.word_item_place_holder, R.id.word_item_mean_parts, R.id.word_item_word_char, R.id.word_item_collect, R.id.word_item_word_audio_record
        )
        listAdapter.setOnItemChildClickListener(WordChildClickListener(this@CalendarWordListFragment, listAdapter, 0))
    }

    override fun loadData() {
        // The loading state shows first and stays until updateLoadState runs after a page arrives
        // or the list turns out to be empty.
        loadsir.showLoadingState()

        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }

        // The word count and review button follow wordList, while paging reads the copy in
        // dataWordList.
        if (wordList.size <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        } else {
            binding.textNum.text = "单词数：${wordList.size}"
            binding.buttonReview.show()
        }


        loadPage()
    }

    /**
     * Requests the page at pageIndex; the result comes back asynchronously through detailResult.
     */
    fun loadPage() {
        wordViewModel.loadPage(18, dataWordList, pageIndex)
    }

    fun updateLoadState() {
        // Empty or success follows the full word list, not the rows loaded so far.
        if (wordList.isEmpty()) loadsir.showEmptyState()
        else loadsir.showSuccess()
    }

}
