/*
 * Turns a Japanese sentence typed by the user into a segmented, kana-annotated result and keeps a
 * history of earlier results. A tap on the translate button checks login and length, then either
 * reuses an identical history entry or asks the view model to segment the text. Either way the
 * result arrives through `viewModel.state`, whose observer calls `showSegment`. That method stores
 * the result in `viewModel.selected`, which copy, share, speech and the word-list link then read.
 * Speech uses `speechAsked` so that only replies to this fragment's own requests reach the shared
 * player.
 */
package com.zenlazo.learn.app.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.service.AppHolder
import app.base.BaseVbFragment
import clipboard.ClipboardUtils
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.translate.TranslateTtsViewModel
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding
import settings.SegmentSettings
import app.ui.click.ClickHandler
import navigation.nav
import navigation.navigateAction
import app.result.ResultState
import viewext.hide
import viewext.invisible
import viewext.setOnClick
import viewext.onTextChanged
import viewext.textOf
import viewext.show

class KanjiSegmentFragment : BaseVbFragment<SegmentViewModel, FragmentKanjiSegmentBinding>() {

    /**
     * A getter, so the preferences file is looked up again on every access rather than cached.
     */
    private val prefs get() = sp("shared_file_config_all")
    val ttsViewModel by viewModels<TranslateTtsViewModel>()

    /** Set while the speech asked for last is being fetched. */
    private var speechAsked = false

    /**
     * Wires every click, text and playback listener once the binding exists; results themselves
     * are handled in `createObserver`.
     */
    override fun initView() {
        binding.toolbar.setNavigationOnBackClick { nav().navigateUp() }
        binding.imageSetting.setOnClick {
            KeyboardUtils.hideKeyboard(requireActivity())
            SegmentSettingSheet(requireContext()).show()
        }

        binding.textSrcTranslate.setOnClick {
            if (UserSession.isLoggedIn()) {
                val src = binding.editSrc.textOf()
                if (src.isEmpty()) {
                    showToast("请输入想要分词标音的日语句子")
                    return@setOnClick
                }
                // Limits length by UTF-16 chars: a 301-character sentence is rejected before any
                // state changes.
                if (src.length > 300) {
                    showToast("输入不能超过300个字符")
                    return@setOnClick
                }
                AppHolder.playerControl!!.stop()
                binding.apply {
                    // Disabled so repeated taps can't queue requests; the `state` observer turns
                    // it back on when any result or error arrives.
                    textSrcTranslate.isClickable = false
                    cardDst.show()
                    layoutDstContent.show()
                    layoutDstContentKana.hide()
                    layoutDstAction.invisible()
                    recycler.hide()
                    layoutHistoryTitle.hide()

                    textDstContent.run {
                        this.text = ""
                        this.hint = "正在分词标音中，请稍后……"
                    }
                }
                KeyboardUtils.hideKeyboard(requireActivity())
                //从历史记录找一遍
                for (item in viewModel.segments.value ?: arrayListOf()) {
                    LogUtil.log("check history")
                    if (src == item.src) {
                        viewModel.state.value = ResultState.Success(item)
                        return@setOnClick
                    }
                }
                //没找到请求服务器
                viewModel.segment(src)
            } else {
                KeyboardUtils.hideKeyboard(requireActivity())
                // Runs when logged out; the block passed is empty, so nothing extra happens after
                // the login check.
                navigateIfLoggedIn(nav()) { }
            }
        }

        binding.exampleKanaDstContent.setWordClickListener(ClickHandler(this, 13))

        binding.textSrcClear.setOnClick {
            binding.editSrc.setText("")
        }

        // When the input is cleared, the result card is hidden and the history shows only if the
        // adapter holds entries.
        binding.editSrc.onTextChanged {
            if (it.isEmpty()) {
                binding.textSrcClear.hide()
                AppHolder.playerControl!!.stop()
                binding.cardDst.hide()
                if (listAdapter.data.isEmpty()) {
                    binding.recycler.hide()
                    binding.layoutHistoryTitle.hide()
                } else {
                    binding.recycler.show()
                    binding.layoutHistoryTitle.show()
                }
                (AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1)
            } else {
                binding.textSrcClear.show()
            }
        }

        binding.textDstCopy.setOnClick {
            // Falls back to an empty string when no result has been shown yet.
            val dst = viewModel.selected?.dst ?: ""
            ClipboardUtils.copy(dst)
            showToast("已复制到剪切板")
        }

        binding.textDstShare.setOnClick {
            val dst = viewModel.selected?.dst ?: ""
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, dst)
                type = "text/plain"
            }
            requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)

        // The clear only runs after confirmation; the view model receives the adapter's own data
        // list.
        binding.imageHistoryClear.setOnClick {
            showConfirmDialogWithDefaults(
                "是否清空记录？",
                positiveAction = { viewModel.clearHistory(listAdapter.data) },
                negativeButtonText = "取消"
            )
        }

        // Both listeners get this fragment; the click listener also gets the binding to change
        // views.
        listAdapter.setOnItemLongClickListener(DeleteHistoryClickListener(this))
        listAdapter.setOnItemClickListener(HistoryItemClickListener(this, binding))

        // Needs login and then membership. `speechAsked` is set before the request so that the
        // `ttsState` observer accepts the reply.
        binding.textDstPlay.setOnClick {
            val src = viewModel.selected?.src ?: ""
            navigateIfLoggedIn(nav()) {
                if (UserSession.isMember()) {
                    AppHolder.playerControl!!.stop()
                    binding.textDstTips.text = "正在缓冲…"
                    speechAsked = true
                    ttsViewModel.getTranslateTts("jp", src)
                } else {
                    navigateIfMember(nav()) { }
                }
            }
        }

        // Does nothing until a result is selected; otherwise the whole segment is passed as a
        // Serializable argument.
        binding.buttonWordList.setOnClick {
            viewModel.selected?.let { segment ->
                nav().navigateAction(R.id.action_kanjiSegment_to_kanjiWordList,
                    Bundle().apply { putSerializable("bundle_key_segment", segment) })
            }
        }

        binding.editSrc.requestFocus()

        // Maps the player's state strings to the play/pause icon; unknown states leave the icon
        // unchanged.
        AppHolder.playerControl!!.playbackState.observe(viewLifecycleOwner) {
            //设置播放暂停
            when (it.state) {
                "IDLE" -> binding.textDstPlay.setImageResource(R.drawable.ic_play)
                "PLAYING" -> binding.textDstPlay.setImageResource(R.drawable.ic_pause)
                "PAUSE" -> binding.textDstPlay.setImageResource(R.drawable.ic_play)
                "ERROR" -> {
                    binding.textDstPlay.setImageResource(R.drawable.ic_play)
                    showToast("播放失败")
                }

                else -> Unit
            }
        }
    }


    /**
     * Loads saved history; it reaches the list through the `segments` observer.
     */
    override fun initData() {
        viewModel.getHistory()
    }


    override fun createObserver() {
        // Every emission re-enables the translate button first, whether it is a success or an
        // error. An error clears the result text and shows the message as its hint.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.textSrcTranslate.isClickable = true
            parseState(it, { segment ->
                //显示结果
                showSegment(segment)
            }, { error ->
                binding.textDstContent.run {
                    text = ""
                    hint = error.errorMsg
                }
            })
        }

        // Only hides the list when it is empty. Showing it again is left to the input-cleared
        // branch, so history stays hidden while a result is on screen.
        viewModel.segments.observe(viewLifecycleOwner) {
            LogUtil.log("分词标音历史收到值")
            listAdapter.setList(it)
            //没有历史记录，先隐藏列表
            if (listAdapter.data.isNullOrEmpty()) {
                binding.recycler.hide()
                binding.layoutHistoryTitle.hide()
            }
        }

        //接收TTS语音合成
        ttsViewModel.ttsState.observe(viewLifecycleOwner) {
            // LiveData redelivers its last value when the observer attaches, so without this guard
            // an old speech reply could start playing on its own.
            if (!speechAsked) return@observe
            // Both outcomes clear the flag, so a later stale value is ignored until the next play
            // tap.
            handleState(it, {
                speechAsked = false
                binding.textDstTips.text = ""
                LogUtil.log("播放发音 $it")
                AppHolder.playerControl!!.setRepeatMode(200, false)
                AppHolder.playerControl!!.play(it)
            }, {
                speechAsked = false
                binding.textDstTips.text = it
            })
        }

        // Always stores the new settings, but re-renders only when a kana result is visible. While
        // loading or showing history, the settings wait for the next `showSegment`.
        appViewModel.segmentSetting.observe(viewLifecycleOwner) {
            settings = it
            if (binding.cardDst.visibility == View.VISIBLE && binding.layoutDstContentKana.visibility == View.VISIBLE) {
                viewModel.selected?.let { s -> showSegment(s) }
            }
        }
    }

    /**
     * Starts empty; the `segments` observer fills it with `setList`.
     */
    val listAdapter by lazy { SegmentAdapter(arrayListOf(), R.layout.item_card_segment) }
    /**
     * Read from preferences when the fragment is built. Missing keys give mark type 0 and true for
     * the three display switches.
     */
    var settings = SegmentSettings(
        prefs.getInt("key_segment_kanji_mark_type", 0),
        false,
        prefs.getBoolean("key_segment_show_kanji", true),
        prefs.getBoolean("key_segment_show_segment", true),
        prefs.getBoolean("key_segment_show_pos", true)
    )

    /**
     * Also the single place that sets `viewModel.selected`, so copy, share, play and the word list
     * always act on the last result displayed. It swaps the loading text for the kana view, then
     * applies the current settings before passing the segment's four arrays.
     */
    fun showSegment(segment: Segment) {
        viewModel.selected = segment
        binding.run {
            cardDst.show()
            recycler.hide()
            layoutHistoryTitle.hide()
            layoutDstAction.show()
            layoutDstContent.hide()
            layoutDstContentKana.show()
            exampleKanaDstContent.run {
                this.kanjiMark = settings.kanjiMark
                this.kanjiMarkType = settings.kanjiMarkType
                this.exampleSegment = settings.exampleSegment
                this.showPos = settings.showPos
                showSegments(segment.ssent, segment.skana, segment.sdict, segment.spos)
            }
        }
    }

    /**
     * Stops and then releases the shared player when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppHolder.playerControl!!.stop()
        AppHolder.playerControl!!.release()
    }
}
