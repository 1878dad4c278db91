/*
 * Drives a word-recitation session. New words from the shared WordViewModel's tuple are split into
 * fixed-size batches and studied one card at a time. Words not marked easy collect in wrongWords
 * and are later quizzed as shuffled pages in a ViewPager. Buttons and pager callbacks only send
 * requests to WordViewModel, and the LiveData results observed in createObserver advance
 * wordIndex, batchIndex and the two counters. A review round ends by clearing wrongWords and
 * returning to the current batch, and the session moves to the punch screen once no new words
 * remain.
 */
package com.zenlazo.learn.app.word.recite

import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.nextWordReview
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setupWordReview
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.detail.createNavigator
import com.zenlazo.learn.app.dict.detail.showCollectSnackbar
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.DWordChecks
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewPagerAdapter
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetailSilently
import com.zenlazo.learn.app.word.utils.checkLastWordData
import com.zenlazo.learn.app.word.utils.confirmWordEasyTips
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentWordReciteBinding
import formatter.DWordFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewext.setOnClick
import viewext.hide
import viewext.show
import app.common.util.CommonUtils

class WordReciteFragment : BaseVbFragment<DWordChecks, FragmentWordReciteBinding>() {

    /**
     * Scoped to the activity, so the wordTuple prepared before navigating here can be read in
     * initData, and every learn or review request and its result goes through this one instance.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()

    /**
     * Fragment-scoped and shared with the detail view's navigator and with DictWordDetailObserver,
     * so detail actions and their observers use the same instance.
     */
    private val detailViewModel by viewModels<DictWordDetailViewModel>()

    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    /**
     * The same player is registered as a lifecycle observer in initView and passed to the detail
     * binding, the navigator and every playback helper call.
     */
    private val voicePlayer by lazy { VoicePlayer() }

    /**
     * Read once when the fragment is constructed. When true, review results pause 2000 ms before
     * advancing and may auto-play the word; otherwise they pause 300 ms without auto-play.
     */
    private val rememberStay =
        sp("shared_file_config_all").getBoolean("key_memory_stay", true)

    /**
     * Assigned in initView, and createObserver and initData both read it, so it must be created
     * before either of them runs.
     */
    private lateinit var detailView: DictWordDetailView

    private lateinit var adapter: WordReviewPagerAdapter

    /**
     * Words awaiting review. The list is filled from today's review list at start and by each new
     * word answered without easy, shuffled before each review round, and cleared when that round
     * ends.
     */
    private val wrongWords = arrayListOf<Word>()

    // 总需要背的单词和当前背诵单词列表
    private lateinit var allReciteList: List<Word>
    /**
     * Chosen once from the recite plan. A daily goal of 40 gives groups of 10, while a goal of 30
     * or less gives groups of 5.
     */
    private val batchSize =
        if (RecitePlanStore.loadRecitePlan().dailyWordNum > 30) 10 else 5  // 每组单词个数
    private val currentWords = arrayListOf<Word>()  // 当前批次的单词

    /**
     * Built by chunking allReciteList, so 12 words with batchSize 5 give groups of 5, 5 and 2, and
     * only the last group can be shorter.
     */
    private var batches = listOf<List<Word>>()  // 所有分组
    private var batchIndex = 0  // 当前是第几个批次
    /**
     * Reset to 0 whenever the next batch loads, so a word's position in allReciteList is
     * batchIndex * batchSize + wordIndex.
     */
    private var wordIndex = 0  // 当前单词索引（页内）

    /**
     * Decremented once for each new word answered, and navigation to punch happens only once it
     * reaches 0.
     */
    private var newCount = 0
    /**
     * Incremented when a word joins wrongWords and decremented on each successful review or easy
     * review. A forgotten word is not subtracted.
     */
    private var reviewCount = 0
    /**
     * Set by the pager's forget callback and sent with the next reviewWord call. It is reset
     * whenever a page is selected or a new round is rendered.
     */
    private var showAnswer = false

    /**
     * The word shown in textLastWord, and tapping that text opens its detail page.
     */
    private var lastWord: DWord? = null

    /**
     * Kept so that onDestroy can dismiss a collect snackbar that is still showing.
     */
    private var snackbar: Snackbar? = null

    fun getViewModel(): WordViewModel = wordViewModel

    override fun createObserver() {
        val lifecycleOwner = viewLifecycleOwner

        // 字典模块公共 detail listener 绑定
        DictWordDetailObserver.bindDetailView(
            detailView, lifecycleOwner, detailViewModel, voiceDownloadViewModel, voicePlayer,
            wordVoiceAction = { _ ->
                binding.imageVoice.apply {
                    // 播放中的语音动画
                    val voiceDrawable =
                        context.getDrawable(2131230819) as AnimationDrawable
                    setImageDrawable(voiceDrawable)
                    // One-shot, so the speaker animation runs once for each playback instead of
                    // looping.
                    voiceDrawable.isOneShot = true
                    voiceDrawable.start()
                }
            },
            collectBookAction = { state ->
                snackbar = showCollectSnackbar(binding.content, state)
            }
        )

        val viewModel = getViewModel()

        // Answers buttonNext. Clicking is re-enabled whether or not the request succeeded, and
        // only a success counts the word as not easy through onAnswer(false).
        viewModel.learnResult.observe(lifecycleOwner) {
            binding.buttonNext.isClickable = true
            if (it.success) {
                onAnswer(false)
            } else {
                showFragmentToast(it.message)
            }
        }

        // Answers buttonEasy in the same way. A success counts the word as easy, so it does not
        // join wrongWords.
        viewModel.easyResult.observe(viewLifecycleOwner) {
            binding.buttonNext.isClickable = true
            if (it.success) {
                onAnswer(true)
            } else {
                showFragmentToast(it.message)
            }
        }

        viewModel.reviewResult.observe(viewLifecycleOwner) {
            if (it.success) {
                reviewCount--
                val wordReview = it.wordReview
                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                }
                // 判断是否自动播放
                if (wordReview.reviewStrategy.isCompleteAutoPlay && rememberStay) {
                    if (wordReview.word.dWord == null || wordReview.word.dWord?.let { CommonUtils.isVoiceAutoPlay(it) } == true) {
                        playWordVoice(wordReview.word)
                    }
                }
                // Launched in the view lifecycle's scope, so the pending delay is cancelled if the
                // view is destroyed before it ends.
                viewLifecycleOwner.lifecycleScope.launch {
                    // 根据停留设置决定延迟时间，给用户留出反应时间
                    if (rememberStay) {
                        delay(2000)
                    } else {
                        delay(300)
                    }
                    // When the block passed to nextWordReview runs, it ends the review round. It
                    // refreshes the counters and the last word, empties wrongWords, then either
                    // resumes the current batch at wordIndex or navigates to punch when no new
                    // words remain.
                    binding.viewPager.nextWordReview(adapter.wordReviewList) {
                        activity?.let { KeyboardUtils.hideKeyboard(it) }
                        updateCountText()
                        wrongWords.checkLastWordData(wrongWords.size) {
                            lastWord = it
                            binding.textLastWord.text = "${it.word} ${DWordFormatter.toMeaningText(it)}"
                        }
                        wrongWords.clear()
                        // wordIndex already points at the next word to study, because onAnswer
                        // loads the next batch before opening the round. For example, after batch
                        // 0 the round returns to word 0 of batch 1.
                        if (newCount > 0) {
                            showWord(currentWords[wordIndex]) // 展示当前批次中下一个学习词
                        } else {
                            navToPunch()
                        }
                    }
                }
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        // A forgotten word only opens its detail page. reviewCount is unchanged and the pager does
        // not advance here.
        viewModel.forgetResult.observe(viewLifecycleOwner) {
            if (it.success) {
                val wordReview = it.wordReview
                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                }
                it.wordReview.word.dWord?.let { navToWordDetail(it) }
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        // Same bookkeeping as reviewResult, but the pager advances at once, with no delay and no
        // auto-play.
        viewModel.reviewEasyResult.observe(viewLifecycleOwner) {
            if (it.success) {
                reviewCount--
                val wordReview = it.wordReview
                if (wordReview.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                }
                binding.viewPager.nextWordReview(adapter.wordReviewList) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                    updateCountText()
                    wrongWords.checkLastWordData(wrongWords.size) {
                        lastWord = it
                        binding.textLastWord.text = "${it.word} ${DWordFormatter.toMeaningText(it)}"
                    }
                    wrongWords.clear()
                    if (newCount > 0) {
                        showWord(currentWords[wordIndex]) // 展示当前批次中下一个学习词
                    } else {
                        navToPunch()
                    }
                }

            } else {
                showFragmentToast(it.errorMsg)
            }
        }

    }

    override fun initData() {
        val tuple = getViewModel().wordTuple.value
        if (tuple != null) {
            // 获取助记模式的单词集合，设置背单词的个数。如果有待复习单词进入复习，如果没有，进入学习
            val data = tuple as WordTuple
            // Pending reviews come first. If today has any review words, the pager opens before
            // the first batch, and the block that ends that round then shows the batch's first
            // word.
            wrongWords.addAll(data.todayReviewList)
            allReciteList = data.todayReciteList
            reviewCount = wrongWords.size
            newCount = allReciteList.size
            updateCountText()
            batches = allReciteList.chunked(batchSize)
            // Guards against an empty recite list, where chunked returns no batches and indexing
            // would fail.
            if (batches.isNotEmpty()) {
                currentWords.addAll(batches[batchIndex])
            }
            if (wrongWords.isNotEmpty()) {
                wrongWords[0].dWord?.let { detailView.renderView(it, false) }
                renderViewPager(wrongWords)
            } else if (currentWords.isNotEmpty()) {
                showWord(currentWords[wordIndex])
            } else {
                // Leaves at once when there is nothing to review and nothing to learn, as it also
                // does at 234 when no tuple was prepared.
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        lifecycle.addObserver(voicePlayer)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, WordReciteBackPressedCallback(this)
        )
        with(binding) {
            toolbar.setNavigationOnBackClick {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                this@WordReciteFragment.findNavController().navigateUp()
            }
            imageSetting.setOnClick {
                DictSettingSheet(requireContext()).show()
            }
            detailView = DictWordDetailView(requireContext(), 2).apply {
                listener = createNavigator(
                    fragment = this@WordReciteFragment,
                    voiceDownloadViewModel = voiceDownloadViewModel,
                    player = voicePlayer,
                    mViewModel = detailViewModel,
                )
            }
            content.addView(detailView.root)
            buttonNext.setOnClick {
                // Stays disabled until learnResult arrives, so repeated taps cannot submit the
                // same word twice.
                buttonNext.isClickable = false
                getViewModel().learnWord(currentWords[wordIndex])
            }
            buttonEasy.setOnClick {
                this@WordReciteFragment.confirmWordEasyTips {
                    // Only after the user confirms: buttonNext is disabled until easyResult
                    // re-enables it.
                    buttonNext.isClickable = false
                    getViewModel().markEasy(currentWords[wordIndex])
                }
            }
            // Reveals the detail view. If the example auto-play setting is on (default true), it
            // plays the first example of the first interpretation, and only when both exist.
            viewTouch.setOnClick {
                groupWordStudy.hide()
                groupWordDetail.show()
                val word = currentWords[wordIndex].dWord
                if (word != null) {
                    val autoPlay =
                        word.sp("shared_file_config_all")
                            .getBoolean("key_example_voice_auto_play", true)
                    if (autoPlay && word.inters.isNotEmpty()) {
                        val examples = word.inters[0].examples
                        if (examples.isNotEmpty()) {
                            val example = examples[0]
                            VoicePlaybackHelper.playExample(
                                voicePlayer,
                                example.objectId,
                                example.sound,
                                voiceDownloadViewModel,
                                word,
                            )
                        }
                    }
                }
            }
            layoutVoice.setOnClick {
                playWordVoice(currentWords[wordIndex])
            }
            textLastWord.setOnClick {
                lastWord?.let {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                    this@WordReciteFragment.navToWordDetail(it)
                }
            }
            imageSearch.setOnClick {
                this@WordReciteFragment.navToDictSearch()
            }
        }
    }

    // 学完一个新词，easy 为 false 时将其加入待复习列表
    private fun onAnswer(easy: Boolean) {
        newCount--
        if (!easy) {
            reviewCount++
            wrongWords.add(currentWords[wordIndex])
        }
        updateCountText()
        // Runs before wordIndex moves, so the word just answered becomes the last word.
        currentWords.checkLastWordData(wordIndex + 1) {
            lastWord = it
            binding.textLastWord.text = "${it.word} ${DWordFormatter.toMeaningText(it)}"
        }
        if (wordIndex + 1 < currentWords.size) {
            showWord(currentWords[++wordIndex])
            return
        }
        // On the final batch, currentWords and wordIndex are left as they are.
        if (batchIndex + 1 < batches.size) {
            wordIndex = 0
            currentWords.clear()
            currentWords.addAll(batches[++batchIndex])
        }
        if (wrongWords.isEmpty()) {
            if (newCount > 0) {
                showWord(currentWords[wordIndex])
                return
            }
            navToPunch()
            return
        }
        // Cleared so that a review round starts without a last word from the study cards.
        binding.textLastWord.text = ""
        wrongWords.shuffle()
        renderViewPager(wrongWords)
    }

    private fun updateCountText() {
        // Shows the new-word count and the review count on two lines.
        binding.textReviewNum.text = "需新学 $newCount\n需复习 $reviewCount"
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so timing covers only the started state, and each stop also saves
        // the time gathered so far.
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
        viewModel.saveTempStudyTime()
    }

    /**
     * Switches from the pager to the study card and renders the word. It passes the word's
     * absolute index in allReciteList; for example, batch 1, word 3 with batchSize 5 gives index
     * 8.
     */
    fun showWord(word: Word) {
        with(binding) {
            layoutRecite.show()
            viewPager.hide()
            groupWordDetail.hide()
            groupWordStudy.show()
            if (word.dWord == null || word.dWord?.let { CommonUtils.isVoiceAutoPlay(it) } == true) {
                playWordVoice(word)
            }
            word.dWord?.let {
                textWord.text = it.word
                textPhonics.text = it.phAm
                detailView.renderView(it, true)
            }
            this@WordReciteFragment.checkAndLoadWordDetailSilently(
                getViewModel(),
                allReciteList,
                batchIndex * batchSize + wordIndex
            )
        }
    }

    private fun renderViewPager(list: ArrayList<Word>) {
        binding.layoutRecite.hide()
        binding.viewPager.show()
        showAnswer = false
        // Builds the review pages from the word list, and the positional callbacks below map pager
        // actions to review, forget, detail, voice and easy requests.
        val words = WordMultiTestEnterStrategy().getWordReviewList(list)
        adapter = binding.viewPager.setupWordReview(
            words, getViewModel().reviewOptions(),
            firstCallback = {
                getViewModel().reviewWord(it, showAnswer)
            },
            secondCallback = {
                showAnswer = true
                getViewModel().forgetReview(it)
            },
            thirdCallback = {
                if (it.reviewStrategy.isShowSoftInput) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                }
                it.word.dWord?.let { navToWordDetail(it) }
            },
            fourthCallback = {
                playWordVoice(it.word)
            },
            fifthCallback = { wordReview ->
                this@WordReciteFragment.confirmWordEasyTips {
                    getViewModel().markReviewEasy(wordReview)
                }
            },
            selectCallback = {
                showAnswer = false
                updateCountText()
                wrongWords.checkLastWordData(it) {
                    lastWord = it
                    binding.textLastWord.text = "${it.word} ${DWordFormatter.toMeaningText(it)}"
                }
                autoPlayReview(words[it])
                if (words[it].reviewStrategy.isShowSoftInput) {
                    // Posted to the view's queue, so focus is requested after the current page
                    // change is handled.
                    binding.viewPager.post(words[it].requestFocusFunc)
                }
                checkAndLoadWordDetailSilently(getViewModel(), wrongWords, it)
            }
        )
        // The first page gets the same auto-play and focus handling here that selectCallback gives
        // to later pages.
        if (words.isNotEmpty()) {
            autoPlayReview(words[0])
            if (words[0].reviewStrategy.isShowSoftInput) {
                binding.viewPager.post(words[0].requestFocusFunc)
            }
        }
    }

    private fun playWordVoice(word: Word) {
        // Words without dWord play nothing.
        word.dWord?.let {
            VoicePlaybackHelper.playWord(
                voicePlayer,
                it.objectId,
                it.sound,
                voiceDownloadViewModel,
                it,
            )
        }
    }

    private fun autoPlayReview(wordReview: WordReview) {
        // Plays only when the review strategy asks for auto-play and the word has no dWord or
        // passes isVoiceAutoPlay.
        if (wordReview.reviewStrategy.isAutoPlay &&
            (wordReview.word.dWord == null || wordReview.word.dWord?.let { CommonUtils.isVoiceAutoPlay(it) } == true)
        ) {
            playWordVoice(wordReview.word)
        }
    }

}
