/*
 * Builds the screen that creates or edits a set of lyrics, switching between two modes by whether
 * an id arrived in the arguments. With an id it loads the lyrics detail into a list that gets a
 * header and footer; without one it shows a text box whose input is sent to the view model.
 * Submitting either saves straight away or first uploads a local song file and saves once the
 * upload URL comes back. The observers turn each result state into list updates, toasts, or
 * navigation back. A keyboard-height flow resizes an input spacer view.
 */
package com.zenlazo.learn.app.lyrics.make

import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FooterLyricsMakeBinding
import com.zenlazo.learn.databinding.FragmentLyricsMakeBinding
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.keyboard.ToolDialogHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.LyricsResult
import app.picture.engine.CompressEngine
import app.picture.engine.CoilImageEngine
import viewext.hide
import viewext.setOnClick
import viewext.show
import viewext.textOf
import java.io.File

class LyricsMakeFragment : BaseVbFragment<LyricsMakeViewModel, FragmentLyricsMakeBinding>() {

    /**
     * Assigned in initView; loadData, the retry callback and the detail observer all call it, so
     * they rely on initView having run first.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Starts empty; the header and footer are attached only once, on the first successful detail
     * result.
     */
    val listAdapter by lazy { LyricsMakeAdapter(arrayListOf(), R.layout.item_lyrics_make_line) }

    lateinit var footer: FooterLyricsMakeBinding

    /**
     * Only initialised when the first detail result arrives, and openAudioPicker's callback writes
     * the picked song into it.
     */
    lateinit var header: LyricsMakeHeader

    /**
     * Built lazily from the activity the first time createObserver reads its keyboard-height flow.
     */
    private val keyboardX by lazy { ToolDialogHolder(activity) }

    override fun initView() {
        // 选中的歌词id
        arguments?.let {
            // A missing key yields the empty string, which the rest of the fragment treats as
            // create mode.
            viewModel.lyricsId = it.getString("bundle_key_id", "")
        }

        binding.toolbar.setTitleOnBackClick("歌词编辑") {
            KeyboardUtils.hideKeyboard(binding.editLyrics)
            findNavController().navigateUp()
        }

        // The retry action on the error or empty page shows loading again and re-requests the
        // detail.
        loadsir = loadSirRegister(binding.recycler) {
            loadsir.showLoadingState()
            viewModel.getLyricsDetail()
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)

        binding.buttonSubmit.setOnClick {
            // Nothing happens until a detail result has set currentLyrics.
            val item = viewModel.currentLyrics ?: return@setOnClick
            if (item.name.isNullOrEmpty() || item.singles.isNullOrEmpty()) {
                showFragmentToast("歌名或歌词不能为空")
                return@setOnClick
            }

            val songUrl = item.songUrl
            // An empty value, or one starting with "/music" (the form uploadedUrl leaves after
            // stripping the host), is saved as is. Any other value is treated as a local path that
            // must be uploaded first.
            if (songUrl.isNullOrEmpty() || songUrl.startsWith("/music")) {
                viewModel.updateUserLyrics()
                return@setOnClick
            }

            // The upload result arrives in the uploadedUrl observer, which stores the URL and then
            // calls updateUserLyrics.
            viewModel.uploadLyricsFile(File(songUrl))
        }

        binding.textStep.setOnClick {
            val input = binding.editLyrics.textOf()
            if (input.isEmpty()) {
                showFragmentToast("请先输入日语歌词")
                return@setOnClick
            }
            KeyboardUtils.hideKeyboard(binding.editLyrics)
            // The raw text is sent as a map under the key "lyrics".
            viewModel.lyricsMake(hashMapOf("lyrics" to input))
        }

        // Create mode has no list to load, so the editor and step button are shown and the
        // keyboard opens on the text box.
        if (viewModel.lyricsId.isEmpty()) {
            binding.editLyrics.show()
            binding.textStep.show()
            binding.editLyrics.requestFocus()
            KeyboardUtils.showKeyboard(binding.editLyrics)
        }
    }

    override fun loadData() {
        if (viewModel.lyricsId.isNotEmpty()) {
            // The loading page appears only when the list is empty, so reloading over existing
            // data keeps it visible.
            if (listAdapter.data.isEmpty()) {
                loadsir.showLoadingState()
            }
            viewModel.getLyricsDetail()
        }
    }

    override fun createObserver() {
        viewModel.lyricsDetail.observe(viewLifecycleOwner) { resultState ->
            LogUtil.log("LyricsMakeFragment 收到歌词详情")
            parseState(resultState, { item ->
                viewModel.currentLyrics = item
                listAdapter.setList(item.singles)
                // The header is added once; later results only refresh its data, so no duplicate
                // header views are added.
                if (!listAdapter.hasHeaderLayout()) {
                    header = LyricsMakeHeader(requireContext())
                    header.setData(item)
                    // Opens the audio picker once the storage agreement has been accepted
                    header.clickListener = View.OnClickListener {
                        if (sp().getBoolean("key_lyrics_music_select_agreement", false)) {
                            openAudioPicker()
                        } else {
                            showPermissionDialog()
                        }
                    }
                    // Assumes LyricsMakeHeader has its binding set once it is constructed.
                    listAdapter.addHeaderView(header.binding!!.root)
                } else {
                    header.setData(item)
                }
                if (!listAdapter.hasFooterLayout()) {
                    footer = FooterLyricsMakeBinding.inflate(layoutInflater)
                    listAdapter.addFooterView(footer.root)
                }

                // A successful result switches the screen from the text-entry view to the list
                // view.
                binding.buttonSubmit.show()
                binding.recycler.show()
                binding.editLyrics.hide()
                binding.textStep.hide()

                loadsir.showSuccess()
            }, {
                // In edit mode a failure replaces the list with the error page; in create mode the
                // editor stays and only a toast appears.
                if (viewModel.lyricsId.isNotEmpty()) {
                    loadsir.showErrorState(it.errorMsg)
                } else {
                    showFragmentToast(it.errorMsg)
                }
            })
        }

        viewModel.uploadedUrl.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { url ->
                viewModel.currentLyrics?.apply {
                    this.songUrl = url
                        .replace("http://files.example", "")
                        .replace("https://files.example", "")
                }
                // Saves only after the stripped URL has been written into currentLyrics.
                viewModel.updateUserLyrics()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        viewModel.updateResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { lyrics ->
                if (viewModel.lyricsId.isEmpty()) {
                    showFragmentToast("歌词制作成功，请到我的歌词中查看")
                }else
                    showFragmentToast("歌词更新成功")
                // Publishes the saved lyrics on the shared app view model, passing an empty string
                // when the name is null.
                appViewModel.lyricsUpdateEvent.value = LyricsResult(
                    lyrics.objectId,
                    lyrics.name ?: "",
                    lyrics.artist,
                    lyrics.lyricist,
                    lyrics.composer
                )
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        keyboardX.dialog.run {
            keyboardHeight.onEach {
                LogUtil.log("Keyboard height is: $it")
                val layoutParams = binding.viewInput.layoutParams
                // A height of zero or less collapses the spacer to 0.
                if (it > 0) {
                    layoutParams.height = it
                } else {
                    layoutParams.height = 0
                }
                binding.viewInput.layoutParams = layoutParams
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Positive consent is stored under the same preference key the header click checks, so the
     * dialog is skipped on later picks.
     */
    private fun showPermissionDialog() {
        showConfirmDialogWithDefaults(
            message = "上传歌曲文件需要访问你的外部存储，请授权我们外部存储访问权限以访问，是否同意授权？",
            negativeButtonText = "暂不上传",
            positiveButtonText = "同意授权",
            positiveAction = {
                sp().putBoolean("key_lyrics_music_select_agreement", true)
                openAudioPicker()
            }
        )
    }

    fun openAudioPicker() {
        val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // isEmptyResultReturn(true) lets an empty list come back, and in that case nothing
                // is changed.
                if (!result.isNullOrEmpty()) {
                    LogUtil.log("选择的音频路径是 ${result[0].path}")
                    val file = File(result[0].realPath)
                    // Only a readable regular file at realPath is passed to the header, as its
                    // absolute path plus the picked file name.
                    if (file.isFile && file.canRead()) {
                        header.updateSong(file.absolutePath, result[0].fileName)
                    } else {
                        showFragmentToast("图片选取失败了")
                    }
                }
            }

            override fun onCancel() {}
        }
        // Configures a single-selection audio gallery with no camera entry; the choice is
        // delivered to the listener above.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAudio())
            .setImageEngine(CoilImageEngine())
            .isWithSelectVideoImage(false)
            .setMaxSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalControl(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(false)
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isPreviewVideo(false)
            .isPreviewAudio(true)
            .isDisplayCamera(false)
            .setCompressEngine(CompressEngine())
            .isGif(false)
            .isOpenClickSound(false)
            .forResult(onResultCallbackListener)
    }
}
