/*
 * Runs a hands-free kana review that shows each kana, plays its voice and moves on by itself.
 * loadData either uses the stored quick-voice list or asks KanaViewModel to start a review, and
 * reviewListState hands the result to setReviewList. When the player reports IDLE, a 1.5-second
 * delayed recordAnswer is launched, and a successful reviewState advances index and plays the next
 * kana. The fields reviewList, index, paused and speakJob are shared by all of these callbacks,
 * and stopPlayback is the single place that halts this loop.
 */
package com.zenlazo.learn.app.kana.quick

import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.paper.random.SortComparator
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaQuickVoiceBinding
import kana.setContainTestType
import app.player.service.AppHolder
import app.base.BaseVbFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class KanaQuickVoiceFragment : BaseVbFragment<BaseViewModel, FragmentKanaQuickVoiceBinding>() {

    /**
     * Set only by setReviewList, which also resets index to 0; null until the first list arrives,
     * and playCurrentKana does nothing while it is null.
     */
    private var reviewList: MutableList<Kana>? = null
    private var index: Int = 0
    private var paused = false
    /**
     * Holds the delayed recordAnswer coroutine so that stopPlayback can cancel a pending answer
     * before it is recorded.
     */
    private var speakJob: Job? = null

    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val player: PhonicsVoicePlayer by lazy {
        PhonicsVoicePlayer()
    }

    /**
     * Starts from the stored preferences until kanaQuickSettings delivers a value; disorder
     * always starts false.
     */
    private var settings: QuickVoiceSettings

    init {
        val loop = sp("shared_file_config_all").getBoolean("key_kana_quick_loop", false)
        val showRomaji = sp("shared_file_config_all").getBoolean("key_kana_quick_show_romaji", true)
        val showType = sp("shared_file_config_all").getInt("key_kana_quick_show_type", KanaQuickSettingSheet.DEFAULT_SHOW_TYPE)
        sp("shared_file_config_all").getBoolean("key_kana_quick_disorder", false)
        settings = QuickVoiceSettings(loop, showRomaji, showType, false)
    }

    override fun createObserver() {
        appViewModel.kanaQuickSettings
            .observe(viewLifecycleOwner) { quickVoiceSettings ->
                settings = quickVoiceSettings

                // With disorder on, kana passing isLearned(2) are dropped and setReviewList
                // restarts from index 0 with the reordered list; with it off, only the current
                // kana is redrawn and replayed under the new settings.
                if (quickVoiceSettings.disorder) {
                    // When reviewList is still null, filteredList is null and nothing is reloaded.
                    val filteredList = reviewList?.filterNot { kana ->
                        setContainTestType(kana, 2)
                    }?.toMutableList()
                    if (filteredList != null) {
                        setReviewList(filteredList)
                    }
                } else {
                    playCurrentKana()
                }
            }

        kanaViewModel.reviewState
            .observe(viewLifecycleOwner) {
                // Only a successful result with code 2 advances to the next kana; any failure or
                // other code shows its message and pauses the loop.
                if (it.success && it.code == 2) {
                    index++
                    playCurrentKana()
                } else {
                    showFragmentToast(it.message)
                    stopPlayback()
                }
            }

        // Results with any code other than 2 are ignored here.
        kanaViewModel.reviewListState.observe(viewLifecycleOwner) { reviewState ->
            if (reviewState.code == 2) {
                if (reviewState.success) {
                    setReviewList(reviewState.list)
                } else {
                    showFragmentToast(reviewState.message)
                }
            }
        }
    }

    /**
     * Without a kana tuple there is nothing to review, so the screen closes at once.
     */
    override fun loadData() {
        val tupleState = kanaViewModel.kanaTuple.value
        if (tupleState == null) {
            nav().navigateUp()
            return
        }

        if (tupleState.quickVoiceTotalReviewList.isEmpty()) {
            showFragmentToast("没有可以复习的假名")
            nav().navigateUp()
        } else {
            if (tupleState.quickVoiceReviewList.isEmpty()) {
                // With no prepared list, a review is started from the full list and its result
                // arrives later through reviewListState.
                kanaViewModel.startReview(2, tupleState.quickVoiceTotalReviewList, true)
            } else {
                setReviewList(tupleState.quickVoiceReviewList)
            }
        }
    }

    override fun initView() {
        binding.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        // Playback stops while the sheet is open, and dismissing it always resumes from the
        // current kana with the button reset to the pause label.
        binding.imageSetting.setOnClick {
            stopPlayback()
            KanaQuickSettingSheet(requireContext()).apply {
                setOnDismissListener {
                    this@KanaQuickVoiceFragment.binding.buttonAction.text = "暂停"
                    paused = false
                    playCurrentKana()
                }
            }.show()
        }

        AppHolder.playerControl!!.playbackState.observe(viewLifecycleOwner) { playbackEvent ->
            when (playbackEvent.state) {
                "IDLE" -> {
                    LogUtil.log("play state idle = ${playbackEvent.isStopped}")
                    reviewList?.let { list ->
                        (binding.imageVoice.drawable as? AnimationDrawable)?.stop()

                        // Because stopPlayback sets paused before stopping the player, an IDLE
                        // that follows a user stop does not record an answer or advance.
                        if (!playbackEvent.isStopped && !paused) {
                            // 延时后记录复习结果
                            speakJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(1500)
                                // Uses the index at the time the delay ends; the resulting
                                // reviewState then moves index forward.
                                kanaViewModel.recordAnswer(list[index])
                                LogUtil.log("next")
                            }
                        }
                    }
                }
                "PLAYING" -> {
                    LogUtil.log("play state playing")
                }
                "PAUSE" -> {
                    LogUtil.log("play state pause")
                }
                "ERROR" -> {
                    LogUtil.log("play state error")
                    binding.buttonAction.text = "重试"
                    showFragmentToast("播放失败")
                }
                "SWITCH" -> {
                    LogUtil.log("play state switch")
                }
            }
        }

        // The button toggles state: when paused it resumes the current kana, otherwise it stops
        // playback and pauses.
        binding.buttonAction.setOnClick {
            if (paused) {
                binding.buttonAction.text = "暂停"
                paused = false
                playCurrentKana()
            } else {
                stopPlayback()
            }
        }

        binding.layoutContent.setOnClick {
            stopPlayback()

            // Guards the detail jump so that an empty list or an index past the end opens nothing.
            if (reviewList.orEmpty().indices.contains(index)) {
                val kana = reviewList!![index]
                navToKanaDetail(kana.hiragana)
            }
        }
    }

    /**
     * Disorder is read from the stored preference, not from settings, so the settings observer and
     * this method can differ. Only lists with more than one entry are sorted.
     */
    private fun setReviewList(kanas: List<Kana>?) {
        val list = kanas.orEmpty().toMutableList()
        val disorder = sp("shared_file_config_all")
            .getBoolean("key_kana_quick_disorder", false)
        if (disorder) {
            list.shuffle()
        } else if (list.size > 1) {
            list.sortWith(SortComparator(1))
        }
        reviewList = list
        index = 0
        playCurrentKana()
    }

    /**
     * Redraws the current kana and plays it; once index has run past the end, it either restarts
     * the review or finishes the screen.
     */
    private fun playCurrentKana() {
        reviewList?.also { list ->
            if (list.indices.contains(index)) {
                val kana = list[index]

                // showType 1 shows hiragana only, 2 katakana only, and any other value shows both
                // separated by a space.
                val showInfo = when (settings.showType) {
                    1 -> kana.hiragana
                    2 -> kana.katakana
                    else -> "${kana.hiragana} ${kana.katakana}"
                }

                binding.textKana.text = showInfo

                if (settings.showRomaji) {
                    binding.textRomaji.text = kana.romaji
                    binding.textRomaji.show()
                } else {
                    binding.textRomaji.hide()
                }

                // Counts the current kana as still to review: with 10 kana and index 3 the label
                // reads 需复习 7.
                binding.textReviewNum.text = StringBuilder("需复习 ")
                    .append(list.size - index)
                    .toString()

                (binding.imageVoice.drawable as? AnimationDrawable)?.start()

                // 播放语音
                PhonicsVoicePlayer.play(kana)
            } else {
                val tupleState = kanaViewModel.kanaTuple.value
                if (tupleState == null) {
                    showFragmentToast("恭喜，全部学习完成！")
                    nav().navigateUp()
                } else {
                    // The review is restarted from the full list, with settings.autoPlay passed
                    // on; if autoPlay is off, the screen also shows the completion toast and
                    // closes.
                    kanaViewModel.startReview(2, tupleState.quickVoiceTotalReviewList, settings.autoPlay)
                    if (!settings.autoPlay) {
                        showFragmentToast("恭喜，全部学习完成！")
                        nav().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Cancelling speakJob first stops a delayed recordAnswer from advancing after the user has
     * paused. The player is only stopped when it is actually playing.
     */
    private fun stopPlayback() {
        speakJob?.cancel()
        binding.buttonAction.text = "播放"
        paused = true
        if (AppHolder.playerControl!!.isPlaying()) {
            AppHolder.playerControl!!.stop()
        }
    }

}
