/*
 * Shows the words awaiting memory-card review as swipeable cards in a BannerViewPager. The list
 * comes from the activity-scoped WordViewModel, and each swipe sends a review or unreview mark
 * back to it. initData fills reviewList and the pager, and initView builds the adapter and the
 * swipe callbacks. createObserver updates the shared Word objects in reviewList when notes,
 * collect state or settings change, then redraws every card. One lifecycle-bound VoicePlayer and
 * the fragment-scoped detail and voice-download view models are shared by the adapter's navigator
 * and the observers. A study timer runs between onStart and onStop.
 */
package com.zenlazo.learn.app.word.card

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.detail.createNavigator
import com.zenlazo.learn.app.dict.detail.showCollectSnackbar
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.memoryCardReview
import com.zenlazo.learn.app.word.memoryCardUnReview
import com.zenlazo.learn.app.word.common.DWordChecks
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetailSilently
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import app.common.util.CommonUtils
import com.zhpan.bannerview.BannerViewPager
import viewext.setOnClick

class WordCardFragment : BaseVbFragment<DWordChecks, FragmentWordCardBinding>() {
    /**
     * Kept so onDestroy can dismiss the last collect snackbar.
     */
    private var snackbar: Snackbar? = null

    private val wordViewModelLazy: WordViewModel by activityViewModels()

    private val dictWordDetailViewModelLazy: DictWordDetailViewModel by viewModels()
    private val voiceDownloadViewModelLazy: VoiceDownloadViewModel by viewModels()
    private val voicePlayerLazy: VoicePlayer by lazy { VoicePlayer() }

    private lateinit var cardAdapter: WordCardAdapter

    /**
     * Set in initData from memoryCardReviewList, and every callback indexes into it by pager
     * position, so it must be the same list the pager shows.
     */
    private lateinit var reviewList: List<Word>

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // 切换当前单词的同步标记并刷新卡片，随后恢复标记
        appViewModel.segmentSettings.observe(viewLifecycleOwner) {
            // Only the word on the visible page is touched, and flipping sync twice leaves it as
            // it was.
            val currentWord = reviewList[binding.viewPager.currentItem]
            currentWord.sync = !currentWord.sync
            cardAdapter.notifyDataSetChanged()
            currentWord.sync = !currentWord.sync
        }

        DictWordDetailObserver.observeAllWithDefaults(
            owner = viewLifecycleOwner,
            model = dictWordDetailViewModelLazy,
            model1 = voiceDownloadViewModelLazy,
            player = voicePlayerLazy,
            noteAction = { noteEvent ->
                reviewList.firstOrNull { it.wordId == noteEvent.id }?.dWord?.note = noteEvent.note
                cardAdapter.notifyDataSetChanged()
            },
            collectAction = { event ->
                reviewList.firstOrNull { it.wordId == event.id }?.let { wordTuple ->
                    wordTuple.dWord?.let {
                        // A word is updated only when its wordId and its dWord objectId both equal
                        // the event id. The adapter is refreshed even when nothing matched.
                        if (it.objectId == event.id) {
                            it.count = event.collect
                            it.def = event.collectDef
                        }
                    }
                }
                cardAdapter.notifyDataSetChanged()
            },
            collectBookAction = { message ->
                snackbar = showCollectSnackbar(binding.viewPager, message)
            }
        )
    }

    override fun initView() {
        // Lets the player follow the fragment lifecycle; this same instance goes to the navigator
        // and the observers.
        lifecycle.addObserver(voicePlayerLazy)
        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }

        // The navigator gets the same view model and player instances that createObserver
        // observes.
        cardAdapter = WordCardAdapter(
            createNavigator(
                fragment = this,
                voiceDownloadViewModel = voiceDownloadViewModelLazy,
                player = voicePlayerLazy,
                mViewModel = dictWordDetailViewModelLazy
            )
        )

        (binding.viewPager as BannerViewPager<Word>).setup(
            adapter = cardAdapter,
            selectCallback = { position ->
                LogUtil.log("showAction $position")
                // 自动播放语音
                val word = reviewList[position]
                word.dWord?.let { dWord ->
                    if (CommonUtils.isVoiceAutoPlay(dWord)) {
                        // CommonUtils decides auto-play per word. The detail for the selected
                        // position is then loaded silently whether or not sound played.
                        VoicePlaybackHelper.playWord(voicePlayerLazy, dWord.objectId, dWord.sound, voiceDownloadViewModelLazy, dWord)
                    }
                }
                checkAndLoadWordDetailSilently(wordViewModelLazy, reviewList, position)
            },
            scrollTopCallback = { position ->
                LogUtil.log("previousAction $position")
                val word = reviewList[position]
                setReviewNum(cardAdapter.itemCount - position)
                wordViewModelLazy.memoryCardUnReview(word)
            },
            scrollBottomCallback = { position ->
                LogUtil.log("nextAction $position")
                val word = reviewList[position - 1]
                setReviewNum(cardAdapter.itemCount - position)
                wordViewModelLazy.memoryCardReview(word)

                if (position == cardAdapter.itemCount - 1) {
                    // Moving forward to position p marks the word at p - 1 as reviewed and shows
                    // itemCount - p left; for example, 10 items at position 4 shows 6. Moving back
                    // to p marks the word at p as unreviewed and shows the same count. Reaching
                    // position 9 of 10 restarts the review from memoryCardTotalReviewList.
                    wordViewModelLazy.wordTuple.value?.let {
                        wordViewModelLazy.resetReview(it.memoryCardTotalReviewList, 1, 0, false)
                    }
                }
            }
        )
    }

    override fun initData() {
        wordViewModelLazy.wordTuple.value?.run {
            if (!memoryCardReviewList.isNullOrEmpty()) {
                // A null or empty list, or a missing wordTuple, sends the user back instead of
                // showing cards.
                reviewList = memoryCardReviewList as List<Word>

                binding.viewPager.let { viewPager ->
                    val list = reviewList
                    // refreshData is posted to the pager's message queue with the list captured
                    // here.
                    viewPager.post {
                        viewPager.refreshData(list)
                    }
                }

                setReviewNum(reviewList.size)
            } else {
                findNavController().navigateUp()
            }
        } ?: findNavController().navigateUp()
    }

    private fun setReviewNum(count: Int) {
        binding.textReviewNum.text = "需复习 $count"
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        // The timer is stopped before the temporary study time is saved. onStart restarts it each
        // time the fragment starts again.
        viewModel.stopTimer()
        viewModel.saveTempStudyTime()
    }

}
