/*
 * Loads one lyrics item by the id passed in the arguments, shows its lines in a list with a
 * credits header and an add/translate footer, and drives the shared player in AppHolder for the
 * song. initView reads the arguments, wires the clicks, assigns loadsir and hooks the player
 * listeners; loadData then reads loadsir, so it must run after initView. createObserver handles
 * the view model's lyrics result, the app-wide display settings and collect outcomes. Display
 * flags live on each line object, so every settings change rewrites the lines and then refreshes
 * the whole adapter. onDestroy removes the progress listener under the same key it was added with
 * and releases the player.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.WordBookRef
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectViewModel
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FooterLyricsDetailBinding
import com.zenlazo.learn.databinding.FragmentLyricsDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import app.player.service.AppHolder
import com.zenlazo.learn.app.common.network.mediaUrl
import app.listener2.ViewEventDispatcher
import viewext.setOnClick
import viewext.hide
import viewext.show

class LyricsDetailFragment :
    BaseVbFragment<LyricsDetailViewModel, FragmentLyricsDetailBinding>() {

    /**
     * Starts empty and is replaced wholesale by setList on each successful lyrics result.
     */
    val listAdapter by lazy { LyricsDetailAdapter(arrayListOf(), R.layout.item_lyrics) }
    val collectViewModel by viewModels<LyricsCollectViewModel>()

    /**
     * Assigned in initView; loadData and the result observer both call it, so neither may run
     * before initView.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Inflated only once, when the adapter has no footer yet; later results reuse this binding, so
     * the visibility settings after that block update the same footer.
     */
    lateinit var footer: FooterLyricsDetailBinding

    override fun createObserver() {

        viewModel.lyricsLiveData.observe(viewLifecycleOwner) { result ->
            LogUtil.log("LyricsDetailFragment 收到歌词详情")
            parseState(result, {
                viewModel.lyrics = it
                // Copies the current settings into every freshly loaded line, so new lines render
                // with the flags already chosen; with no settings, the lines keep their own
                // values.
                viewModel.settings?.run {
                    for (single in it.singles) {
                        single.showSource = this.showSource
                        single.showTranslate = this.showTranslate
                        single.showKanji = this.showKanji
                        single.kanjiMarkType = this.kanjiMarkType
                        single.showSegment = this.showSegment
                    }
                }
                listAdapter.setList(it.singles)
                binding.imageSetting.show()
                binding.imageCollect.show()

                // 收藏组件
                binding.imageCollect.isSelected = it.collect
                binding.textName.text = it.name
                binding.textName.isSelected = true

                // The header is built only from the first successful result, so its credits are
                // not refreshed by later results.
                if (!listAdapter.hasHeaderLayout()) {
                    val layoutHeader = LyricsDetailHeader(requireContext())
                    layoutHeader.binding?.run {
                        // A missing credit is shown as "-", for example a null lyricist gives
                        // "作词：-".
                        this.textArtist.text = "演唱：${it.artist ?: "-"}"
                        this.textLyricist.text = "作词：${it.lyricist ?: "-"}"
                        this.textComposer.text = "作曲：${it.composer ?: "-"}"
                    }
                    listAdapter.addHeaderView(layoutHeader.binding!!.root)
                }
                if (!listAdapter.hasFooterLayout()) {
                    footer = FooterLyricsDetailBinding.inflate(layoutInflater)
                    footer.buttonAdd.setOnClick {
                        viewModel.addLyricsToUser()
                    }
                    footer.buttonTranslate.setOnClick {
                        viewModel.lyricsTranslate()
                    }
                    listAdapter.addFooterView(footer.root)
                }
                // mode comes from the arguments: 0 shows both the add-to-user button and the
                // collect icon, and any other value hides both.
                footer.buttonTranslate.visibility = if (it.requestTrans) View.VISIBLE else View.GONE
                footer.buttonAdd.visibility = if (viewModel.mode == 0) View.VISIBLE else View.GONE
                // 收藏
                binding.imageCollect.apply {
                    visibility = if (viewModel.mode == 0) View.VISIBLE else View.GONE
                }
                // 播放器
                val songUrl = it.songUrl
                // A null or empty URL leaves the audio layout in whatever visibility it already
                // had.
                if (!songUrl.isNullOrEmpty()) {
                    binding.layoutAudio.show()
                    // A result for the song already in the player (the translation) leaves it
                    // playing or paused where it is.
                    if (AppHolder.playerControl!!.currentUrl() != mediaUrl(songUrl)) {
                        AppHolder.playerControl!!.play(mediaUrl(songUrl))
                    }
                    // The speed bar holds a percentage, so a progress of 150 becomes a rate of
                    // 1.5f.
                    AppHolder.playerControl!!.setSpeed(binding.seekbarSpeed.progress.toFloat() / 100)
                }
                loadsir.showSuccess()
            }, {
                // With nothing loaded yet the whole page switches to the error state; once lyrics
                // exist, the content stays and only a toast reports the failure.
                if (viewModel.lyrics == null) {
                    loadsir.showErrorState(it.errorMsg)
                } else {
                    showFragmentToast(it.errorMsg)
                }
            })
        }
        // 注册显示状态变化
        appViewModel.lyricsSetting.observe(viewLifecycleOwner) {
            val showKanji = it.showKanji
            val showSource = it.showSource
            val showTranslate = it.showTranslate
            LogUtil.log("showKanji $showKanji showSource $showSource showTranslate $showTranslate")
            // The lines are changed in place and the full list is redrawn, because any line may be
            // affected.
            listAdapter.data.run {
                for (single in this) {
                    single.showSource = showSource
                    single.showTranslate = showTranslate
                    single.showKanji = it.showKanji
                    single.kanjiMarkType = it.kanjiMarkType
                    single.showSegment = it.showSegment
                }
            }
            listAdapter.notifyDataSetChanged()
        }

        // Receives the outcome of the add or delete collect request sent from the collect icon.
        collectViewModel.actionState.observe(viewLifecycleOwner) { action ->
            if (action.isSuccess) {
                if (action.collect) {
                    // The word book change is published app-wide so that other screens observing
                    // wordBookRefLiveData see the new collect state.
                    appViewModel.wordBookRefLiveData.value = WordBookRef(action.actionId, "", true)
                    showFragmentToast("收藏成功")
                    viewModel.lyrics?.collect = true
                    binding.imageCollect.isSelected = true
                } else {
                    appViewModel.wordBookRefLiveData.value = WordBookRef(action.actionId, "", false)
                    showFragmentToast("取消收藏成功")
                    viewModel.lyrics?.collect = false
                    binding.imageCollect.isSelected = false
                }
            } else {
                showFragmentToast(action.errorMessage)
            }
            // Restores the click disabled at tap time, on success and on failure alike.
            binding.imageCollect.isClickable = true
        }
        viewModel.userAddResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("添加成功")
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        arguments?.run {
            // A missing id defaults to an empty string, which loadData treats as nothing to show.
            viewModel.lyricsId = getString("bundle_key_id", "")
            viewModel.mode = getInt("bundle_key_type", 0)
        }
        binding.buttonBack.setOnClick {
            nav().navigateUp()
        }
        binding.imageSetting.setOnClick {
            LyricsSettingSheet(requireContext()).show()
        }
        binding.imageCollect.setOnClick {
            // Stays unclickable until the collect observer reports back, so repeated taps send no
            // second request meanwhile.
            binding.imageCollect.isClickable = false
            // Decides by the loaded lyrics' collect flag; if no lyrics are loaded yet, the add
            // path is taken.
            if (viewModel.lyrics?.collect == true) {
                collectViewModel.deleteLyricsCollect(viewModel.lyricsId)
            } else {
                collectViewModel.addLyricsCollect(viewModel.lyricsId)
            }
        }
        // 列表
        loadsir = loadSirRegister(binding.recycler) {
            loadsir.showLoadingState()
            viewModel.getLyricsDetail()
        }
        binding.recycler.setup(linearLayoutManager = LinearLayoutManager(context), bindAdapter = listAdapter)
        // Kanji words tapped in a line open the dictionary search for this fragment.
        listAdapter.wordClickListener = ViewEventDispatcher(this, 2)
        binding.imagePlay.setOnClick {
            // Pauses only when the playback also reports playing; otherwise the tap resumes it.
            if (AppHolder.playerControl!!.isPlaying()) {
                val player = AppHolder.playerControl!!
                // fails early when the player holder is missing
                player.javaClass
                if (AppHolder.getPlayback()?.isPlaying() == true) {
                    (AppHolder.getPlayback())?.pause()
                }
            } else {
                val player = AppHolder.playerControl!!
                // fails early when the player holder is missing
                player.javaClass
                AppHolder.getPlayback()?.resume()
            }
        }
        // 注册监听器
        AppHolder.playerControl!!.addProgressListener(PlaybackProgressListener(binding), LyricsDetailFragment::class.java.name)
        // Unknown state strings fall to the empty branch and leave the icon unchanged.
        AppHolder.playerControl!!.playbackState.observe(viewLifecycleOwner) {
            when (it.state) {
                "PLAYING" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_pause)
                }
                "PAUSE" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                }
                "IDLE" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                }
                "ERROR" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    showFragmentToast("播放失败")
                }
                else -> {}
            }
        }

        // 其他交互
        binding.seekbarProgress.setOnSeekBarChangeListener(LyricsSeekBarListener())
        // The repeat flag is read from preferences at start and written on each toggle, and each
        // time the player receives the same value.
        binding.textRepeat.isSelected = binding.sp("shared_file_config_all").getBoolean("key_music_is_repeat", false)
        AppHolder.playerControl!!.setRepeatMode(200, binding.textRepeat.isSelected)
        binding.textRepeat.setOnClick {
            it.isSelected = !it.isSelected
            val sp = binding.sp("shared_file_config_all")
            sp.putBoolean("key_music_is_repeat", it.isSelected)
            AppHolder.playerControl!!.setRepeatMode(200, it.isSelected)
        }
        binding.textSpeedChange.setOnClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.layoutSpeed.show()
            } else {
                binding.layoutSpeed.hide()
            }
        }
        // Defaults to 100, a rate of 1.0 once divided by 100 when a song is played.
        binding.seekbarSpeed.progress = binding.sp("shared_file_config_all").getInt("key_music_speed", 100)
        binding.textSpeed.text = "${binding.seekbarSpeed.progress} %"
        binding.seekbarSpeed.setOnSeekBarChangeListener(LyricsDetailSeekBarListener(binding))
    }

    override fun loadData() {
        // Without an id there is nothing to load, so the screen leaves right away.
        if (viewModel.lyricsId.isEmpty()) {
            nav().navigateUp()
            return
        }
        // The loading overlay appears only over an empty list, so reloading keeps existing lines
        // visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getLyricsDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before release, so the player keeps no reference to this
        // fragment's binding.
        AppHolder.playerControl!!.progressListeners.remove(LyricsDetailFragment::class.java.name)
        AppHolder.playerControl!!.release()
    }
}
