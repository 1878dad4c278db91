/*
 * Runs one round of word review in a ViewPager for the IWordEnterStrategy passed in the fragment
 * arguments. initView reads the strategy, and initData asks it for the word list, builds the pages
 * and wires the answer buttons to WordViewModel. The observers in createObserver take the view
 * model's correct, error and easy results, keep only those for this strategy's review type, and
 * move to the next page or open the word detail. The strategy, remaining count, retry flag and
 * last word are shared between these callbacks and observers.
 */
package com.zenlazo.learn.app.word.review

import app.base.BaseVbFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.util.CommonUtils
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
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.normalReviewCorrect
import com.zenlazo.learn.app.word.normalReviewEasy
import com.zenlazo.learn.app.word.normalReviewError
import com.zenlazo.learn.app.word.common.DWordChecks
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetailSilently
import com.zenlazo.learn.app.word.utils.confirmWordEasyTips
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import formatter.DWordFormatter
import viewext.setOnClick

class WordReviewFragment : BaseVbFragment<DWordChecks, FragmentKanaReviewBinding>() {

    /**
     * Scoped to the activity, so its wordTuple and result streams are shared with other screens.
     * That is why every observer compares reviewType before acting.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()
    private val voiceViewModel by viewModels<VoiceDownloadViewModel>()
    private val voicePlayer by lazy { VoicePlayer() }

    /**
     * Read once when the fragment is created and true when unset. It chooses both the autoplay on
     * a correct answer and a 2000 ms rather than 300 ms pause before the page turns.
     */
    private val memoryStay =
        sp("shared_file_config_all").getBoolean("key_memory_stay", true)

    /**
     * initData, the observers and the callbacks all dereference this with !!, so they rely on
     * initView having set it from the arguments.
     */
    private var strategy: IWordEnterStrategy? = null

    /**
     * Starts at the number of words and drops by one on each accepted correct or easy result. The
     * label only shows the new value at the next page selection.
     */
    private var remainingCount = 0
    /**
     * Set by the error button and cleared on each page change and in initData. It is passed to
     * normalReviewCorrect so a correct answer after a wrong one on the same page is marked.
     */
    private var needsRetry = false
    /**
     * The word on the page before the current one, opened when the last-word label is tapped.
     */
    private var lastDWord: DWord? = null


    override fun createObserver() {
        // The else branch shows errorMsg whenever success is false or the review type differs from
        // this strategy's.
        wordViewModel.correctResult.observe(viewLifecycleOwner) { result ->
            if (result.success && result.reviewType == strategy!!.getReviewType()) {
                remainingCount--
                val review = result.wordReview
                if (review.reviewStrategy.isShowSoftInput) {
                    activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
                }
                if (review.reviewStrategy.isCompleteAutoPlay && memoryStay) {
                    val obj = review.word.dWord
                    if (obj == null || CommonUtils.isVoiceAutoPlay(obj)) {
                        playWordVoice(review.word)
                    }
                }
                // Runs in the view's lifecycle scope, so the pending page turn is cancelled if the
                // view is destroyed during the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    val delayTime = if (memoryStay) 2000L else 300L
                    delay(delayTime)
                    binding.viewPager.nextWordReview(adapter.wordReviewList) { advanceReview() }
                }
            } else {
                showFragmentToast(result.errorMsg)
            }
        }

        // A wrong answer leaves remainingCount unchanged and stays on the page, opening the word
        // detail instead.
        wordViewModel.errorResult.observe(viewLifecycleOwner) { result ->
            if (result.success && result.reviewType == strategy!!.getReviewType()) {
                val review = result.wordReview
                if (review.reviewStrategy.isShowSoftInput) {
                    activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
                }
                val obj = review.word.dWord
                if (obj != null) {
                    navToWordDetail(obj)
                }
            } else {
                showFragmentToast(result.errorMsg)
            }
        }

        // Marking a word easy moves on at once, with no delay and no voice.
        wordViewModel.reviewEasyResult.observe(viewLifecycleOwner) { result ->
            if (result.success && result.reviewType == strategy!!.getReviewType()) {
                remainingCount--
                val review = result.wordReview
                if (review.reviewStrategy.isShowSoftInput) {
                    activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
                }
                binding.viewPager.nextWordReview(adapter.wordReviewList) { advanceReview() }
            } else {
                showFragmentToast(result.errorMsg)
            }
        }

        // 监听语音下载
        DictWordDetailObserver.observeVoiceDownload(
            viewLifecycleOwner,
            voiceViewModel,
            voicePlayer
        )
    }

    // 本轮复习结束后返回上一页
    private fun advanceReview() {
        // 这两种复习类型需重新加载复习单词
        if (strategy!!.getReviewType() == 16384 || strategy!!.getReviewType() == 8192) {
            // With no word tuple there is nothing to reload, so only the completion toast is
            // shown. Either way the fragment then leaves.
            if (wordViewModel.wordTuple.value != null) {
                wordViewModel.resetReview(
                    strategy!!.getWordList(wordViewModel.wordTuple.value).first,
                    strategy!!.getReviewType(),
                    0,
                    false
                )
            } else {
                showFragmentToast("恭喜，全部复习完成！")
            }
        }
        activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
        findNavController().navigateUp()
    }


    /**
     * Assigned in initData. The observers read adapter.wordReviewList, so results must not arrive
     * before that.
     */
    private lateinit var adapter: WordReviewPagerAdapter

    /** 初始化单词复习列表 */
    override fun initData() {
        // The strategy returns a pair. second holds the words reviewed here, and first is what
        // advanceReview passes to resetReview.
        val words = strategy!!.getWordList(wordViewModel.wordTuple.value)
        if (words.second.isEmpty()) {
            showFragmentToast("没有可以复习的单词")
            findNavController().navigateUp()
            return
        }
        val second = words.second
        needsRetry = false
        remainingCount = second.size

        binding.textReviewNum.text = "需复习 ${remainingCount}"

        // The code indexes reviews and second with the same page position, so the two lists are
        // treated as parallel.
        val reviews = strategy!!.getWordReviewList(second)

        adapter = binding.viewPager.setupWordReview(
            wordReviewList = reviews,
            wordSelects = wordViewModel.reviewOptions(),
            firstCallback = { review -> wordViewModel.normalReviewCorrect(review.word, needsRetry, strategy!!.getReviewType(), review) },
            secondCallback = { review ->
                needsRetry = true
                wordViewModel.normalReviewError(review.word, review, strategy!!.getReviewType())
            },
            thirdCallback = { review ->
                if (review.reviewStrategy.isShowSoftInput) {
                    activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
                }
                val obj = review.word.dWord
                if (obj != null) {
                    navToWordDetail(obj)
                }
            },
            fourthCallback = { review -> playWordVoice(review.word) },
            fifthCallback = { review ->
                confirmWordEasyTips { wordViewModel.normalReviewEasy(review.word, strategy!!.getReviewType(), review) }
            },
            selectCallback = { position ->
                needsRetry = false
                binding.textReviewNum.text = "需复习 ${remainingCount}"

                // 更新上一个复习单词的显示
                val previous = second.getOrNull(position - 1)
                val obj = previous?.dWord
                if (obj != null) {
                    lastDWord = obj
                    binding.textLastWord.text = "${obj.word} ${DWordFormatter.toMeaningText(obj)}"
                } else {
                    binding.textLastWord.text = ""
                }

                autoPlayIfNeeded(reviews[position])

                val review = reviews[position]
                if (review.reviewStrategy.isShowSoftInput) {
                    // Posting defers the focus request until the pager has handled the page
                    // change.
                    binding.viewPager.post {
                        review.requestFocusFunc.invoke()
                    }
                }
                checkAndLoadWordDetailSilently(wordViewModel, second, position)
            }
        )

        // Applies to the first page the same autoplay and input-focus steps that selectCallback
        // applies on a page change.
        if (reviews.isNotEmpty()) {
            autoPlayIfNeeded(reviews[0])
            val firstReview = reviews[0]
            if (firstReview.reviewStrategy.isShowSoftInput) {
                binding.viewPager.post {
                    firstReview.requestFocusFunc.invoke()
                }
            }
        }
    }

    /** 初始化视图和事件 */
    override fun initView() {
        // Lets VoicePlayer follow this fragment's lifecycle.
        lifecycle.addObserver(voicePlayer)
        // A value that is not an IWordEnterStrategy is ignored, which leaves strategy null and
        // closes the screen.
        arguments?.getSerializable("bundle_key_strategy")?.let { v ->
            if (v is IWordEnterStrategy) {
                strategy = v
            }
        }
        if (strategy == null) {
            findNavController().navigateUp()
            return
        }
        // Registered with this fragment as the lifecycle owner, so the callback is removed
        // together with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            WordReviewBackPressedCallback(this)
        )

        binding.toolbar.setNavigationOnBackClick {
            activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
            findNavController().navigateUp()
        }

        binding.textLastWord.setOnClick {
            lastDWord?.let { obj ->
                activity?.let { ctx -> KeyboardUtils.hideKeyboard(ctx) }
                navToWordDetail(obj)
            }
        }
    }

    /** 播放单词语音 */
    private fun playWordVoice(word: Word) {
        // Does nothing for a word that has no dWord.
        val obj = word.dWord
        if (obj != null) {
            VoicePlaybackHelper.playWord(voicePlayer, obj.objectId, obj.sound, voiceViewModel, obj)
        }
    }

    /** 按配置自动播放语音 */
    private fun autoPlayIfNeeded(review: WordReview) {
        // Plays only when the page asks for autoplay and either the word has no dWord or
        // CommonUtils allows autoplay for it.
        if (!review.reviewStrategy.isAutoPlay) return
        val obj = review.word.dWord
        if (obj != null && !CommonUtils.isVoiceAutoPlay(obj)) return
        playWordVoice(review.word)
    }

    override fun onStart() {
        super.onStart()
        // The timer runs only while the fragment is started. onStop halts it and saves the study
        // time gathered so far.
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
        viewModel.saveTempStudyTime()
    }
}
