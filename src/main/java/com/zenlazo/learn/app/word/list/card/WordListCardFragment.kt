/*
 * Shows a fixed list of words as swipeable cards in a banner pager, with a progress counter and a
 * voice and detail lookup for each card. The arguments read in initView pick which list initData
 * takes from the activity-scoped WordViewModel's wordTuple, and which card opens first. Selecting
 * a card may auto-play its voice, asks DictWordDetailViewModel for fresh detail and calls
 * checkAndLoadWordDetailSilently. DictWordDetailObserver then writes note and collect results back
 * into wordList entries and refreshes the adapter. Every callback reads wordList, so it must be
 * assigned before any page selection or observer event reaches it.
 */
package com.zenlazo.learn.app.word.list.card

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.detail.createNavigator
import com.zenlazo.learn.app.dict.detail.showCollectSnackbar
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetailSilently
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import app.base.BaseVbFragment
import app.common.util.CommonUtils
import com.zhpan.bannerview.BannerViewPager
import viewext.clickNoRepeat

/**
 * 卡片
 */
class WordListCardFragment : BaseVbFragment<BaseViewModel, FragmentWordCardBinding>() {
    /**
     * Assigned only in initData when the chosen list is non-empty; otherwise the fragment
     * navigates up and this stays unassigned.
     */
    lateinit var wordList: List<Word>

    private lateinit var cardAdapter: WordCardAdapter

    private val wordViewModel by activityViewModels<WordViewModel>()

    /**
     * Scoped to this fragment, unlike wordViewModel, which is shared with the activity.
     */
    private val detailViewModel by viewModels<DictWordDetailViewModel>()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    private val voicePlayer by lazy { VoicePlayer() }

    /**
     * 类型
     */
    private var transferType: Int = 14

    // 初始显示的位置
    var position: Int = 0

    override fun initView() {
        // Registering the player as a lifecycle observer lets it follow this fragment's lifecycle
        // events.
        lifecycle.addObserver(voicePlayer)
        arguments?.let {
            // Both keys fall back to the field defaults, so missing arguments mean type 14 and the
            // first card.
            transferType = it.getInt("bundle_key_type", 14)
            position = it.getInt("bundle_key_position", 0)
        }
        binding.toolbar.setNavigationOnBackClick { findNavController().navigateUp() }
        binding.imageSetting.clickNoRepeat {
            DictSettingSheet(requireContext()).show()
        }

        val navigator = createNavigator(this, voiceDownloadViewModel, voicePlayer, detailViewModel)
        cardAdapter = WordCardAdapter(navigator)

        (binding.viewPager as BannerViewPager<Word>).setup(cardAdapter,
            selectCallback = { position ->
                LogUtil.log("showAction $position")
                val word = wordList[position]
                word.dWord?.apply {
                    // Whether to auto-play is decided for each word by
                    // CommonUtils.isVoiceAutoPlay.
                    if (CommonUtils.isVoiceAutoPlay(this)) {
                        VoicePlaybackHelper.playWord(
                            player = voicePlayer,
                            voiceId = objectId,
                            flags = sound,
                            voiceDownloadViewModel = voiceDownloadViewModel,
                            word = this
                        )
                    }
                    LogUtil.log("开始请求更新${this.word}")
                    val dWord = this
                    detailViewModel.apply {
                        // The search is built from the word text and tagged with the word's
                        // objectId before getWordDetail runs, so the request carries both.
                        wordSearch = DWordSearch(dWord.word).also { wordSearch ->
                            wordSearch.objectId = dWord.objectId
                        }
                        getWordDetail()
                    }
                }
                checkAndLoadWordDetailSilently(wordViewModel, wordList, position)
            },
            scrollTopCallback = { index ->
                LogUtil.log("previousAction $index")
                updateProgress(index + 1)
            },
            scrollBottomCallback = { index ->
                LogUtil.log("nextAction $index")
                updateProgress(index + 1)
            })
    }

    override fun initData() {
        wordViewModel.wordTuple.value?.let { wordTuple ->
            LogUtil.log("transferType = $transferType")
            // Types 15 to 18 pick named lists; 14 and any other value fall through to learnedList.
            val loadList = when (transferType) {
                15 -> wordTuple.notLearnList
                16 -> wordTuple.easyList
                17 -> wordTuple.errorList
                18 -> wordTuple.calendarWordList
                else -> wordTuple.learnedList
            }

            // A null or empty list leaves nothing to page through, so the screen closes, just as
            // it does when wordTuple has no value.
            if (loadList.isNullOrEmpty()) {
                findNavController().navigateUp()
            } else {
                wordList = loadList
                val viewPager = binding.viewPager
                // The data refresh and the page selection are both posted, so they run after the
                // current layout pass, in posting order.
                viewPager.post {
                    viewPager.refreshData(loadList)
                }

                // An out-of-range start position is not applied, but the counter below still uses
                // it; for example, position 0 with 5 words shows "1/5".
                if (position >= 0 && position < wordList.size) {
                    binding.viewPager.post {
                        binding.viewPager.currentItem = position
                    }
                }
                updateProgress(position + 1)
            }
        } ?: findNavController().navigateUp()
    }

    /**
     * index is 1-based; the scroll callbacks pass the 0-based page plus one, so page 2 of 10 shows
     * "3/10".
     */
    private fun updateProgress(index: Int) {
        binding.textReviewNum.text = "${index}/${wordList.size}"
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // 显示设置变化时，临时翻转当前单词的 sync 标记并刷新卡片
        appViewModel.segmentSettings.observe(viewLifecycleOwner, Observer { settings ->
            val word = wordList[binding.viewPager.currentItem]
            // The flag is flipped back right after the notify call, so the word's stored sync
            // value is unchanged once the observer returns.
            word.sync = !word.sync
            cardAdapter.notifyDataSetChanged()
            word.sync = !word.sync
        })

        DictWordDetailObserver.observeAllWithDefaults(
            owner = viewLifecycleOwner,
            model = detailViewModel,
            model1 = voiceDownloadViewModel,
            player = voicePlayer,
            noteAction = { result ->
                val word = wordList.find { d -> d.wordId == result.id }
                word?.dWord?.note = result.note
                cardAdapter.notifyDataSetChanged()
            },
            collectAction = { state ->
                val word = wordList.find { it.wordId == state.id }
                word?.dWord?.apply {
                    // The dWord's objectId must also equal the state id, so a word whose wordId
                    // matches but whose objectId does not keeps its old collect values.
                    if (objectId == state.id) {
                        count = state.collect
                        def = state.collectDef
                    }
                }
                cardAdapter.notifyDataSetChanged()
            },
            collectBookAction = { state ->
                snackbar = showCollectSnackbar(binding.viewPager, state)
            }
        )
    }

    /**
     * Holds the latest collect-book snackbar so onDestroy can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any snackbar from a collect-book action that is still showing.
        snackbar?.dismiss()
    }
}
