package com.zenlazo.learn.app.word.calendar

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.init
import com.zenlazo.learn.app.common.ext.initClose
import com.zenlazo.learn.app.common.ext.initFooter
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navigateToWordPage
import com.zenlazo.learn.app.common.ext.navigateToWordReview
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
import kotlin.collections.r_2
import navigation.nav
import paging.loadWordPage
import settings.WordListSettings
import viewext.clickNoRepeat
import viewext.hide
import viewext.show

class CalendarWordListFragment : BaseVbFragment<WordViewModel, FragmentCalendarWordListBinding>() {

    lateinit var loadsir: LoadService<Any>

    lateinit var wordList: List<Word>
    lateinit var dataWordList: ArrayList<Word>

    var pageIndex = 0

    var dayId = 0

    var listSettings: WordListSettings = WordListSettings(
        showWord = sp("shared_file_config_all").getBoolean("key_word_list_word", true),
        showInter = sp("shared_file_config_all").getBoolean("key_word_list_show_inter", false),
        showCollect = sp("shared_file_config_all").getBoolean("key_word_list_show_collect", true),
        showEasy = sp("shared_file_config_all").getBoolean("key_word_list_show_easy", true),
    )

    val wordViewModel: WordViewModel by activityViewModels()

    private val dictDetailViewModel: DictWordDetailViewModel by viewModels()

    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    private val player: VoicePlayer by lazy {
        VoicePlayer()
    }

    val listAdapter: CalendarWordAdapter by lazy {
        CalendarWordAdapter(arrayListOf(), R.layout.item_word).apply {
            displayState = listSettings
        }
    }

    override fun createObserver() {
        appViewModel.wordListSettings.observe(viewLifecycleOwner) {
            // The per-word flag is rewritten only when showInter actually changed; the other
            // settings are read from displayState when rows are bound.
            if (it.showInter != listSettings.showInter) {
                listAdapter.data.forEach { bean ->
                    bean.setShowInter(it.showInter)
                }
            }
            listSettings = it
            listAdapter.displayState = listSettings
            listAdapter.notifyDataSetChanged()
        }

        viewModel.wordListResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Only responses with type 18 belong to this list; any other type on the shared
                // result is ignored.
                if (it.type == 18) {
                    pageIndex += 1
                    // Each response with type 18 counts as one page, so pageIndex is advanced
                    // before the check; more pages remain while pageIndex pages of 20 have not yet
                    // covered dataWordList.
                    binding.recycler.loadMoreFinish(
                        it.words.isEmpty() && listAdapter.data.isEmpty(),
                        pageIndex * 20 < dataWordList.size
                    )
                    // New words take the current showInter setting so they match the rows already
                    // shown.
                    it.words.forEach { bean ->
                        bean.setShowInter(listSettings.showInter)
                    }
                    listAdapter.c(it.words)

                    updateLoadState()
                }
            },
                {
                    // A failure before the first page arrives replaces the whole content with the
                    // error view; later failures only mark the footer so rows already shown stay
                    // visible.
                    if (pageIndex == 0) {
                        loadsir.showErrorState(it.getErrorMsg())
                    } else binding.recycler.d(it.getErrorMsg())
                }
            )
        }

        wordViewModel.wordListResult.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                // Only non-review type 18 results open the word page, so the review result set
                // from this screen does not also navigate.
                if (it.type == 18 && !it.isReview) {
                    navigateToWordPage(18, dayId)
                }
            })
        }

        dictDetailViewModel.collectResult.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                appViewModel.collectEvent.value = it
            } else showFragmentToast(it.getErrorMsg())
        }

        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            val id = it.getId()
            val collect = it.getCollect()
            val def = it.getCollectDef()
            for (i in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[i].getDWord()
                // Words without a DWord, or with a different object id, are skipped; only the
                // first match is updated and redrawn.
                if (dWord == null || dWord.getObjectId() != id) continue
                dWord.apply {
                    setCount(collect)
                    setDef(def)
                }
                listAdapter.notifyItemChanged(i)
                break
            }
        }

        DictWordDetailObserver.observeVoice(viewLifecycleOwner, voiceDownloadViewModel, player)
    }

    override fun loadWordList() {
        // An absent tuple gives an empty list, which leads updateView to the empty state.
        wordList = wordViewModel.wordTuple.value?.getCalendarWordList() ?: arrayListOf()
        // Paging reads from this separate copy, so its contents can change independently of
        // wordList, which the review button and counts use.
        dataWordList = ArrayList<Word>().apply { addAll(wordList) }
    }

    override fun initView() {
        lifecycle.addObserver(player)

        val title = arguments?.getString("bundle_key_date", "复习列表") ?: "复习列表"
        binding.toolbar.initClose(title) {
            nav().navigateUp()
        }

        binding.imageSetting.clickNoRepeat {
            WordListSettingSheet(requireContext()).show()
        }

        loadsir = loadSirRegister(binding.layoutContent) {
            loadPage()
        }

        // An empty callback with a no-op handler means tapping the empty view does not trigger a
        // reload.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.recycler.init(LinearLayoutManager(context), listAdapter)
        // 1dp divider between items
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        binding.recycler.initFooter("暂时没有数据", SwipeRecyclerView.LoadMoreListener { loadPage() })

        binding.buttonReview.clickNoRepeat {
            val reviewWordList: Pair<List<Word>, List<Word>>

            val strategy = CalendarReviewEnterStrategy()
            // The calendar review list is refilled from wordList and shuffled in place before the
            // strategy reads the tuple, so each review starts in a new random order.
            wordViewModel.wordTuple.value?.getCalendarReviewList()?.run {
                clear()
                addAll(wordList)
                Collections.shuffle(this)
            }

            reviewWordList = strategy.getWordList(wordViewModel.wordTuple.value)

            if (reviewWordList.second.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@clickNoRepeat
            }

            // A review session holds at most 20 words; with 35 candidates, 20 are passed on.
            val size = reviewWordList.second.size
            wordViewModel.reviewWordPage = WordPageResult(
                18,
                r_2.n0(reviewWordList.second, if (size > 20) 20 else size),
                true
            )

            navigateToWordReview()
        }

        listAdapter.a(
            R.id.btn_review, R.id.btn_play, R.id.layout_root, R.id.collectAdd, R.id.image_collect
        )
        listAdapter.g = WordChildClickListener(this@CalendarWordListFragment, listAdapter, 0)
    }

    override fun updateView() {
        loadsir.showLoadingState()

        // With no data the screen goes straight to the empty state and no page is requested.
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }

        if (wordList.size <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        } else {
            binding.textNum.text = "单词数：${wordList.size}"
            binding.buttonReview.show()
        }


        loadPage()
    }

    fun loadPage() {
        // pageIndex is advanced only on a successful response, so a retry after failure requests
        // the same page.
        viewModel.loadWordPage(18, dataWordList, pageIndex)
    }

    fun updateLoadState() {
        // Emptiness is judged by the full wordList, not by the rows loaded so far.
        if (wordList.isEmpty()) loadsir.showEmptyState()
        else loadsir.showSuccess()
    }

}
