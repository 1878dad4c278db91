/*
 * Runs a hands-free listening review. It takes the quick-voice review list from the shared
 * WordViewModel and shows one word at a time, with its phonetics, its meaning and the previous
 * word, while playing its pronunciation through VoicePlayer2 and VoicePlaybackHelper. loadData
 * sets the list and index 0; every startPlayback re-renders and replays the word at currentIndex,
 * and stopPlayback cancels playJob, marks the session paused and halts the shared player. Six
 * LiveData sources are watched with observeForever through observer objects that hold this
 * fragment, so they are added in createObserver and removed in onDestroy. The interval and repeat
 * settings are read from and written to the "shared_file_config_all" preferences.
 */
package com.zenlazo.learn.app.word.quick

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseVbFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import com.zenlazo.learn.app.dict.common.voice.VoicePlaybackHelper
import com.zenlazo.learn.app.segment.SettingToggleListener
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.quickVoiceReview
import com.zenlazo.learn.app.word.common.DWordChecks
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.app.word.utils.checkLastWordData
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordQuickVoiceBinding
import formatter.DWordFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import navigation.nav
import app.player.service.AppHolder
import viewext.setOnClick

/**
 * 单词快速浏览（听音）
 */
class WordQuickVoiceFragment : BaseVbFragment<DWordChecks, FragmentWordQuickVoiceBinding>() {

    /**
     * Scoped to the activity, so the word tuple, detail results and review results are shared with
     * the screens that navigate here; the voice download model below is created per fragment
     * instance.
     */
    val wordViewModel by activityViewModels<WordViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    /**
     * 复习列表
     */
    var wordList: MutableList<Word>? = null

    /**
     * 当前索引
     */
    var currentIndex = 0

    /**
     * 自动播放-暂停
     */
    var paused = false

    /**
     * 自动播放-JOB
     */
    var playJob: Job? = null

    /**
     * 单词及相关数据已加载
     */
    var detailLoaded = false

    /** Set when a new round of words is loading; the detail result then restarts playback. */
    var pendingReset = false

    var playbackFlag = false

    /**
     * 播放音效源
     */
    val voicePlayer by lazy { VoicePlayer2() }

    /**
     * 播放状态
     */
    lateinit var playBackStateObserver : QuickVoiceStateObserver

    /**
     * 单词正确数据
     */
    lateinit var quickReviewCorrectDataObserver : QuickResultObserver

    /**
     * 自动回归数据
     */
    lateinit var reviewAutoResetDataObserver: QuickWordListObserver

    /**
     * 音效数据
     */
    lateinit var wordVoiceDataObserver : QuickDictStateObserver

    /**
     * Receives voiceDownloadViewModel.wordSoundState; like the other observers, it is registered
     * in createObserver and removed in onDestroy.
     */
    lateinit var wordSoundDataObserver : QuickSoundObserver

    /**
     * 加载完单词进行跳转
     */
    lateinit var loadedTransferDataObserver : QuickDetailStateObserver

    /**
     * 音效播放次数
     */
    var playCount : Int = 0

    /**
     * 重复时间间隔
     */
    var timeIntervalSeconds = sp("shared_file_config_all").getInt("key_quick_time_interval",1)

    /**
     * 重复播放次数
     */
    var repeatNum = sp("shared_file_config_all").getInt("key_quick_repeat_num",0)

    /**
     * In this array and in repeatNumItems, position i stands for the value i, so a tapped position
     * can be stored directly as seconds or as a count. For example, picking "3s" gives which = 3.
     * Both lists cover 0 to 15.
     */
    val timeIntervalItems = arrayOf("0s", "1s", "2s", "3s", "4s", "5s","6s", "7s", "8s", "9s", "10s", "11s", "12s", "13s", "14s", "15s")

    val repeatNumItems = arrayOf("0次", "1次", "2次", "3次", "4次", "5次","6次", "7次", "8次", "9次", "10次", "11次", "12次", "13次", "14次", "15次")

    /**
     * 是否循环
     */
    var loopEnabled : Boolean = sp("shared_file_config_all").getBoolean("key_word_quick_loop",false)

    /**
     * observeForever is not tied to the view lifecycle, so each registration here must be paired
     * with a removeObserver call in onDestroy; only foregroundState uses viewLifecycleOwner and is
     * cleared automatically.
     */
    override fun createObserver() {
        // The non-null assertion means this fragment requires AppHolder.playerControl to be set
        // before createObserver runs; a null handle crashes here and again in onDestroy and
        // stopPlayback.
        val handle = AppHolder.playerControl!!
        playBackStateObserver = QuickVoiceStateObserver(this, 0)
        handle.playbackState.observeForever(playBackStateObserver)

        quickReviewCorrectDataObserver = QuickResultObserver(this)
        wordViewModel.quickVoiceResult.observeForever(quickReviewCorrectDataObserver)

        reviewAutoResetDataObserver = QuickWordListObserver(this, 0)
        wordViewModel.reviewResetLiveData.observeForever(reviewAutoResetDataObserver)

        wordVoiceDataObserver = QuickDictStateObserver(this)
        voiceDownloadViewModel.voiceState.observeForever(wordVoiceDataObserver)

        wordSoundDataObserver = QuickSoundObserver(this)
        voiceDownloadViewModel.wordSoundState.observeForever(wordSoundDataObserver)

        loadedTransferDataObserver = QuickDetailStateObserver(this)
        wordViewModel.detailResult.observeForever(loadedTransferDataObserver)

        // Every emission of foregroundState, whatever its value, calls startPlayback, which
        // re-renders and replays the current word.
        appViewModel.foregroundState.observe(viewLifecycleOwner){
            startPlayback()
        }

    }

    override fun loadData(){

        // A missing tuple and a null or empty quick-voice list both leave the screen before
        // wordList is set, so renderView is not reached from here without words.
        wordViewModel.wordTuple.value.let {

            if (it != null) {
                if(it.quickVoiceReviewList.isNullOrEmpty()){
                    nav().navigateUp()
                    return
                }else{
                    wordList = it.quickVoiceReviewList
                }
            }else{
                nav().navigateUp()
                return
            }

        }

        // Resetting to 0 makes every load begin the round from the first word.
        currentIndex = 0
        renderView()

    }

    override fun initView() {

        // 设置toolbar导航按钮
        binding.toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        // 暂停/启动 按钮
        binding.buttonAction.setOnClick {
            // The label follows paused: stopPlayback sets it to 播放 and startPlayback sets it to
            // 暂停, so each tap toggles between the two.
            if (paused){
                startPlayback()
            }else{
                stopPlayback()
            }

        }

        // Playback stops before the detail screen opens. The index check covers the end-of-round
        // state, where currentIndex can equal the list size.
        binding.layoutContent.setOnClick {
            // 停止播放
            stopPlayback()
            wordList?.let {

                if (currentIndex in it.indices){

                    val word = it[currentIndex]

                    word.dWord?.apply {
                        navToWordDetail(this)
                    }

                }

            }
        }

        // 循环复习开关
        binding.switchLoop.apply {
            isChecked = loopEnabled
            // loopEnabled is only read here to set the initial switch state; changes go through
            // SettingToggleListener.
            setOnCheckedChangeListener(SettingToggleListener(this, this@WordQuickVoiceFragment, 1))
        }

        // 查看上一个单词
        binding.textLastWord.setOnClick {

            // checkLastWordData receives currentIndex and calls back only when it yields a word,
            // so playback stops only in that case.
            wordList?.checkLastWordData(
                currentIndex
            ) { dWord ->
                stopPlayback()
                navToWordDetail(dWord)
            }

        }

        // Both labels start from the preference values read when the fields were initialised.
        updateTimeInterval(timeIntervalSeconds)
        binding.textRepeatNum.setText(repeatNum.toString())

        context?.let { c ->

            //时间间隔
            binding.layoutTimeInterval.setOnClick {
                // Playback pauses while the dialog is open; the dismiss listener resumes it
                // whether the user confirmed or cancelled.
                stopPlayback()

                // -1 means no item was tapped, so pressing 确定 without changing the selection
                // writes nothing.
                var selectedIndex = -1

                MaterialAlertDialogBuilder(c)
                    .setTitle("时间间隔")
                    .setPositiveButton("确定"){dialog,_ ->

                        if (selectedIndex != -1 && selectedIndex != timeIntervalSeconds){
                            // The field changes before the preference write, so the next
                            // advanceAfterDelay already waits the new interval.
                            timeIntervalSeconds = selectedIndex
                            updateTimeInterval(selectedIndex)

                            // 保存配置
                            val preferences = sp("shared_file_config_all")
                            preferences.putInt("key_quick_time_interval",timeIntervalSeconds)
                        }

                    }
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(timeIntervalItems,timeIntervalSeconds){ _, which ->

                        LogUtil.log(which.toString())
                        // which is the tapped position, which equals the number of seconds.
                        selectedIndex = which

                    }
                    .setOnDismissListener {

                        // 继续播放
                        startPlayback()

                    }
                    .show()

            }

            //重复次数
            binding.layoutRepeatNum.setOnClick {
                // This follows the same flow as the interval dialog: pause, record the tapped
                // position, persist on confirm only if it differs, and resume on dismiss.
                stopPlayback()

                var selectedIndex = -1

                MaterialAlertDialogBuilder(c)
                    .setTitle("重复次数")
                    .setPositiveButton("确定"){dialog,_ ->

                        if (selectedIndex != -1 && selectedIndex != repeatNum){
                            repeatNum = selectedIndex
                            binding.textRepeatNum.text = selectedIndex.toString()

                            // 保存配置
                            val preferences = sp("shared_file_config_all")
                            preferences.putInt("key_quick_repeat_num",repeatNum)
                        }

                    }
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(repeatNumItems,repeatNum){_ , which ->
                        LogUtil.log(which.toString())
                        selectedIndex = which
                    }
                    .setOnDismissListener {

                        // 继续播放
                        startPlayback()

                    }
                    .show()

            }

        }

    }

    /**
     * 更新时间间隔
     */
    fun updateTimeInterval(newValue:Int){
        binding.textTimeInterval.text = "${newValue}s"
    }

    /**
     * Shows and plays the word at currentIndex, or ends the round when the index has run past the
     * last word.
     */
    fun renderView() {

        wordList?.let { words ->

            if (currentIndex !in words.indices) {

                // With 10 words, currentIndex 10 falls outside 0..9, so the review is reset from
                // quickVoiceTotalReviewList. Without looping the screen then closes; with looping
                // it stays open for the reset data.
                wordViewModel.wordTuple.value.also { w ->

                    if (w!=null){
                        // 重置复习
                        wordViewModel.resetReview(w.quickVoiceTotalReviewList, 2, 0, loopEnabled)
                        // 是否循环
                        if (!loopEnabled) {
                            showFragmentToast("恭喜，全部学习完成！")
                            nav().navigateUp()
                        }
                    }else{
                        showFragmentToast("恭喜，全部学习完成！")
                        nav().navigateUp()
                    }

                }

                // Returning here keeps the code below from indexing words with an out-of-range
                // index.
                return
            }

            // 单词及相关数据获取
            checkAndLoadWordDetail(
                fragment = this@WordQuickVoiceFragment,
                viewModel = wordViewModel,
                wordList = words,
                currentIndex = currentIndex,
                onLoadComplete = {
                    detailLoaded = true
                    stopPlayback()
                }
            )

            // Text and audio are set right after the detail request, from the dWord already in the
            // list. When detail loading completes, its callback sets detailLoaded and calls
            // stopPlayback.
            val word = words[currentIndex]
            word.dWord?.apply {
                // 单词
                binding.textWord.text = this.word
                // 音标
                binding.textPhonics.text = phAm
                // 解释
                binding.textInter.text = DWordFormatter.toMeaningText(this)
            }

            // 需复习的个数
            binding.textReviewNum.text = "需复习 ${words.size - currentIndex}"

            // 上一个单词
            val lastIndex = currentIndex - 1

            fun updateLastWord(word: DWord) {
                binding.textLastWord.text = "${word.word} ${DWordFormatter.formatKana(word)}"
            }

            fun clearLastWord() {
                binding.textLastWord.text = ""
            }

            // The previous-word label is filled only when currentIndex - 1 is a valid index with a
            // non-null dWord. At index 0, lastIndex is -1, so the label is cleared.
            if (wordList.isNullOrEmpty()) {
                clearLastWord()
            } else if (lastIndex < 0 || lastIndex >= wordList!!.size){
                clearLastWord()
            } else {

                val lastWord = wordList!![lastIndex]

                val lastWordObjectId = lastWord.dWord

                if (lastWordObjectId == null) {
                    clearLastWord()
                }else{
                    updateLastWord(lastWordObjectId)
                }

            }

            word.dWord?.let {

                // playCount rises on every render of a word that has a dWord, including re-renders
                // from startPlayback, so resuming the same word counts again.
                playCount++

                VoicePlaybackHelper.playWordWithPlayer2(
                    player = voicePlayer,
                    voiceId = it.objectId,
                    flags = it.sound,
                    voiceDownloadViewModel = voiceDownloadViewModel,
                    word = it
                )

            }

        }

    }

    /**
     * Removes each observeForever registration made in createObserver. Without this, the LiveData
     * sources would keep the observers, and through them this fragment, after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        val handle = AppHolder.playerControl!!

        handle.playbackState.removeObserver(playBackStateObserver)
        wordViewModel.quickVoiceResult.removeObserver(quickReviewCorrectDataObserver)
        wordViewModel.reviewResetLiveData.removeObserver(reviewAutoResetDataObserver)
        voiceDownloadViewModel.voiceState.removeObserver(wordVoiceDataObserver)
        voiceDownloadViewModel.wordSoundState.removeObserver(wordSoundDataObserver)
        wordViewModel.detailResult.removeObserver(loadedTransferDataObserver)

    }

    /**
     * The base fragment's viewModel timer runs only while the fragment is started; onStop stops it
     * and saves the accumulated study time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTimer()
        viewModel.saveTempStudyTime()
    }

    /**
     * Does not move currentIndex; it re-renders, so the current word is shown and played again.
     */
    fun startPlayback() {
        binding.buttonAction.setText("暂停")

        paused = false

        renderView()
    }

    fun stopPlayback() {
        // Cancelling playJob ends any pending advanceAfterDelay wait before the shared player is
        // checked.
        playJob?.cancel()
        binding.buttonAction.setText("播放")

        paused = true

        val handle = AppHolder.playerControl!!
        if (handle.isPlaying()) {
            handle.stop()
        }
    }

    /**
     * 等待时间间隔后处理当前单词
     */
    suspend fun advanceAfterDelay(list: MutableList<Word>) {
        // Converts whole seconds to milliseconds, so 3 becomes 3000 ms and 0 continues at once. If
        // the calling coroutine is cancelled during the wait, delay throws CancellationException
        // and the review call below is skipped.
        delay((timeIntervalSeconds * 1000).toLong())

        // currentIndex is read after the wait and must still be inside list; this function never
        // changes the index itself.
        wordViewModel.quickVoiceReview(list[currentIndex], 2)
        LogUtil.log("next")
    }

    /**
     * 播放语音回调
     */
    class QuickPlayVoiceCallback(private val fragment: WordQuickVoiceFragment) : (String) -> Unit{

        override fun invoke(filePath: String) {

            LogUtil.log("播放发音 $filePath")

            // Plays the given local file path on the fragment's single VoicePlayer2 instance.
            fragment.voicePlayer.play(filePath)

        }

    }

    /**
     * 重试回调
     */
    class QuickRetryCallback(private val fragment: WordQuickVoiceFragment) : (String) -> Unit{
        override fun invoke(tip: String) {

            //显示提示，停止播放
            fragment.showFragmentToast(tip)
            // stopPlayback cancels playJob, sets paused and halts the shared player, so nothing
            // advances while the tip is shown.
            fragment.stopPlayback()
            // This is set after stopPlayback, which would otherwise leave the label as 播放. paused
            // stays true, so the next tap calls startPlayback and retries the current word.
            fragment.binding.buttonAction.setText("重试")

        }
    }

}
