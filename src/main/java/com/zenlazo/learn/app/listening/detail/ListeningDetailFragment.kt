/*
 * Displays one listening exercise and plays its audio. The id comes from the fragment arguments,
 * ListeningViewModel loads the detail, and the detailData observer fills the sentence list, adds a
 * header and a footer, shows the duration and starts the first audio on the shared AppHolder
 * player. The play, seek, repeat and speed controls act on AppHolder.playerControl, and its
 * playbackState LiveData sets the play icon. The repeat flag and the speed are kept in the
 * "shared_file_config_all" preferences. initView registers a progress listener under this class
 * name, and onDestroy removes it, then stops and releases the player.
 */
package com.zenlazo.learn.app.listening.detail

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.service.AppHolder
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToListeningWordList
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.listening.ListeningViewModel
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.reading.detail.ReadingDetailFooter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import com.kingja.loadsir.core.LoadService
import kotlin.math.roundToLong
import viewext.clickNoRepeat
import viewext.hide
import viewext.show
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 听力详情
 */
class ListeningDetailFragment : BaseVbFragment<ListeningViewModel, FragmentListeningDetailBinding>() {

    /**
     * Starts with an empty list; each successful load replaces the items and rebuilds the header
     * and footer.
     */
    val listeningDetailAdapter: ListeningSingleAdapter by lazy { ListeningSingleAdapter(arrayListOf(), R.layout.item_listening_detail) }

    var pageIndex = 0

    /**
     * Assigned in initView; loadData and both detail callbacks call it, so initView has to run
     * before them.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        arguments?.let {
            // If the key is missing the id is empty, and loadData then leaves the screen instead
            // of loading.
            viewModel.listeningId = it.getString("bundle_key_id", "")
        }
        binding!!.apply {
            toolbar.setTitleOnBackClick("听力详情") {
                findNavController().navigateUp()
            }

            imageSetting.clickNoRepeat {
                ListeningSettingSheet(requireContext()).show()
            }
            imageWordList.clickNoRepeat {
                navToListeningWordList(viewModel.listeningId)
            }

            // The retry action on the error or empty page shows the loading page again and repeats
            // the same request.
            loadsir = loadSirRegister(recycler) {
                loadsir.showLoadingState()
                viewModel.loadListeningDetail()
            }

            recycler.setup(LinearLayoutManager(context), listeningDetailAdapter)
            imagePlay.clickNoRepeat {
                // The toggle follows the player's current state, not the icon, so a tap always
                // does the opposite of what is playing.
                if (AppHolder.playerControl!!.isPlaying()) {
                    AppHolder.getPlayback()?.pause()
                } else {
                    AppHolder.getPlayback()?.resume()
                }
            }
            AppHolder.playerControl!!.addProgressListener(PlaybackProgressListener(this, this@ListeningDetailFragment), ListeningDetailFragment::class.java.name)
            // Any state not listed here leaves the icon as it is.
            AppHolder.playerControl!!.playbackState.observe(viewLifecycleOwner, Observer { state ->
                when (state.state) {
                    "PLAYING" -> {
                        imagePlay.setImageResource(R.drawable.icon_action_pause)
                    }
                    "PAUSE", "IDLE" -> {
                        imagePlay.setImageResource(R.drawable.icon_action_play)
                    }
                    "ERROR" -> {
                        imagePlay.setImageResource(R.drawable.icon_action_play)
                        showFragmentToast("播放失败")
                    }
                }
            })

            seekbarProgress.setOnSeekBarChangeListener(PlaybackSeekListener())
            textRepeat.isSelected = sp("shared_file_config_all")
                .getBoolean("key_music_is_repeat", false)
            // The saved repeat flag is restored and applied to the player before any track is
            // started.
            AppHolder.playerControl!!.setRepeatMode(200, textRepeat.isSelected)
            textRepeat.clickNoRepeat {
                it.isSelected = !it.isSelected
                sp("shared_file_config_all").putBoolean("key_music_is_repeat", it.isSelected)
                AppHolder.playerControl!!.setRepeatMode(200, it.isSelected)
            }
            // The selected state of the speed button doubles as the visibility flag of the speed
            // panel.
            textSpeedChange.clickNoRepeat {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    layoutSpeed.show()
                } else {
                    layoutSpeed.hide()
                }
            }
            // Speed is stored as a percentage, with 100 as the default; 150 becomes a rate of 1.5f
            // when a track starts.
            seekbarSpeed.progress = sp("shared_file_config_all").getInt("key_music_speed", 100)
            textSpeed.text = "${seekbarSpeed.progress} %"
            seekbarSpeed.setOnSeekBarChangeListener(SpeedSeekListener(this))
        }
    }

    override fun loadData() {
        if (viewModel.listeningId.isEmpty()) {
            findNavController().navigateUp()
            return
        }
        // The loading page is shown only while the list is empty, so a reload keeps the current
        // sentences visible.
        if (listeningDetailAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.loadListeningDetail()
    }

    override fun createObserver() {
        viewModel.detailData.observe(viewLifecycleOwner, Observer {
            LogUtil.log("ListeningDetailFragment 收到听力详情")
            parseState(it, {
                // With no saved display config, each sentence keeps the flags it arrived with.
                val readingSettings = viewModel.showConfig
                if (readingSettings != null) {
                    for (s in it.articleSingles) {
                        s.showSource = readingSettings.showSource
                        s.showTranslate = readingSettings.showTranslate
                        s.showKanji = readingSettings.showKanji
                    }
                }
                // If articleSingles is not empty, the first sentence starts out selected.
                it.articleSingles.firstOrNull()?.selected = true
                listeningDetailAdapter.setList(it.articleSingles)
                binding!!.apply {
                    imageSetting.show()
                    imageWordList.show()
                    // Duration is treated as seconds: 125 gives min = 125000 / 60000 = 2 and sec =
                    // 5000 / 1000f rounded = 5, shown as "02:05".
                    val min = (it.duration * 1000) / (1000 * 60)
                    var sec = ((it.duration * 1000) % (1000 * 60) / 1000f).roundToLong()
                    var duration = ""
                    // Values below 10 get a leading zero, so both minutes and seconds show at
                    // least two digits.
                    duration = if (min < 10) "${duration.plus("0")}${min}:" else "${duration.plus(min)}:"
                    duration = if (sec < 10) "${duration.plus("0")}$sec" else "${duration.plus(sec)}"
                    textTime.text = duration
                    // Earlier headers and footers are removed before fresh ones are added, so a
                    // retry or a reload does not add more copies.
                    listeningDetailAdapter.removeAllHeaderView()
                    listeningDetailAdapter.removeAllFooterView()
                    ListeningDetailHeader(requireContext()).apply {
                        headerBinding.apply {
                            textTitle.text = it.title
                            textConfidence.text =
                                "准确率：" + ((it.confidence * 100).toInt()).toString() + " %"
                        }
                        listeningDetailAdapter.addHeaderView(headerBinding.root)
                    }
                    ReadingDetailFooter(requireContext()).apply {
                        setData(it.wordNum, it.words, {
                            navToListeningWordList(viewModel.listeningId)
                        }, { wordSearch ->
                            navToDictWordDetailSheet(wordSearch)
                        })
                        listeningDetailAdapter.addFooterView(binding!!.root)
                    }

                    layoutAudio.show()
                    if (!it.audios.isNullOrEmpty()) {
                        var url = it.audios[0].url
                        if (!url.startsWith("https://")) {
                            url = mediaUrl("https://cdn.example" + url)
                        }
                        AppHolder.playerControl!!.play(url)
                        // The speed is set after play so the new track uses the saved rate, for
                        // example progress 75 gives 0.75f.
                        AppHolder.playerControl!!.setSpeed((seekbarSpeed.progress / 100f))
                    }
                }
                // Success is shown only after the list, header, footer and audio are set up.
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
                if (it.errCode == 8122) {
                    // The refused screen is left first: back from the VIP page it would ask again, be refused
                    // and open the VIP page once more; this way Back from there returns to the list.
                    findNavController().navigateUp()
                    navigateIfMember(findNavController()) {}
                }
            })
        })

        // A change of display settings is copied onto every loaded sentence, and the whole list is
        // redrawn, since each row may change.
        appViewModel.settings.observe(viewLifecycleOwner, Observer {
            LogUtil.log("showKanji ${it.showKanji} showSource ${it.showSource} showTranslate ${it.showTranslate}")
            for (data in listeningDetailAdapter.data) {
                data.showSource = it.showSource
                data.showTranslate = it.showTranslate
                data.showKanji = it.showKanji
            }
            listeningDetailAdapter.notifyDataSetChanged()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed with the same class-name key used in initView. The shared player
        // is then stopped and released, so its audio does not go on after this screen is
        // destroyed.
        AppHolder.playerControl!!.progressListeners.remove(ListeningDetailFragment::class.java.name)
        AppHolder.playerControl!!.stop()
        AppHolder.playerControl!!.release()
    }
}
