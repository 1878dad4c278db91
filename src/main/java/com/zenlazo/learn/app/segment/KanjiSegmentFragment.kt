package com.zenlazo.learn.app.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import audio.AppHolder
import base.BaseBindingFragment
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
import com.zenlazo.learn.app.explore.ExploreClickListener
import com.zenlazo.learn.app.translate.TranslateTtsViewModel
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding
import settings.SegmentSettings
import handler.ClickHandler
import kotlin.reflect.p_2
import navigation.nav
import navigation.navigateAction
import app.result.ResultState
import viewext.hide
import viewext.invisible
import viewext.setOnClick
import viewext.onTextChanged
import viewext.textOf
import viewext.show

/**
 * Screen that splits and kana-annotates Japanese input, reusing cached history results before
 * asking the server, and shows past results when the input is empty.
 */
class KanjiSegmentFragment : BaseBindingFragment<KanjiSegmentViewModel, FragmentKanjiSegmentBinding>() {

    private val prefs get() = sp("shared_file_config_all")
    val ttsViewModel by viewModels<TranslateTtsViewModel>()

    override fun initView() {
        mViewBind.toolbar.setNavigationOnBackClick { nav().navigateUp() }
        mViewBind.imageSetting.setOnClick {
            KeyboardUtils.hideKeyboard(requireActivity())
            SegmentSettingSheet(requireContext()).show()
        }

        mViewBind.textSrcTranslate.setOnClick {
            if (UserSession.isLoggedIn()) {
                val src = mViewBind.editSrc.textOf()
                if (src.isEmpty()) {
                    showToast("请输入想要分词标音的日语句子")
                    return@setOnClick
                }
                // Input is capped at 300 characters; longer text is rejected before any playback
                // is stopped or layout is changed.
                if (src.length > 300) {
                    showToast("输入不能超过300个字符")
                    return@setOnClick
                }
                AppHolder.player.stop()
                mViewBind.apply {
                    // Disabled until the state observer fires, so a second tap cannot start
                    // another request; a history hit also re-enables it by posting to the state.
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
                nav().navigateIfLoggedIn { }
            }
        }

        mViewBind.exampleKanaDstContent.setWordClickListener(ClickHandler(this, 13))

        mViewBind.textSrcClear.setOnClick {
            mViewBind.editSrc.setText("")
        }

        mViewBind.editSrc.onTextChanged {
            if (it.isEmpty()) {
                mViewBind.textSrcClear.hide()
                AppHolder.player.stop()
                mViewBind.cardDst.hide()
                // With empty input the history list is shown only if the adapter holds entries;
                // otherwise the list and its title stay hidden.
                if (listAdapter.data.isEmpty()) {
                    mViewBind.recycler.hide()
                    mViewBind.layoutHistoryTitle.hide()
                } else {
                    mViewBind.recycler.show()
                    mViewBind.layoutHistoryTitle.show()
                }
                (AppKtx.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1)
            } else {
                mViewBind.textSrcClear.show()
            }
        }

        mViewBind.textDstCopy.setOnClick {
            // With nothing selected, an empty string is copied or shared rather than failing.
            val dst = viewModel.selected?.dst ?: ""
            ClipboardUtils.copy(dst)
            showToast("已复制到剪切板")
        }

        mViewBind.textDstShare.setOnClick {
            val dst = viewModel.selected?.dst ?: ""
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, dst)
                type = "text/plain"
            }
            requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
        }

        mViewBind.recycler.setup(LinearLayoutManager(context), listAdapter)

        mViewBind.imageHistoryClear.setOnClick {
            showConfirmDialogWithDefaults(
                "是否清空记录？",
                confirmAction = { viewModel.clearHistory(listAdapter.data) },
                cancelText = "取消"
            )
        }

        listAdapter.f = DeleteHistoryClickListener(this)
        listAdapter.e = ExploreClickListener(this, mViewBind)

        mViewBind.textDstPlay.setOnClick {
            val src = viewModel.selected?.src ?: ""
            // Playback needs login first and then membership; a logged-in non-member is sent to
            // the membership flow instead.
            nav().navigateIfLoggedIn {
                if (UserSession.isMember()) {
                    AppHolder.player.stop()
                    mViewBind.textDstTips.text = "正在缓冲…"
                    ttsViewModel.speak("jp", src)
                } else {
                    nav().navigateIfMember { }
                }
            }
        }

        mViewBind.buttonWordList.setOnClick {
            viewModel.selected?.let { segment ->
                nav().navigateAction(R.id.action_kanjiSegment_to_kanjiWordList,
                    Bundle().apply { putSerializable("bundle_key_segment", segment) })
            }
        }

        mViewBind.editSrc.requestFocus()

        // Any status other than the four listed leaves the play button unchanged.
        AppHolder.player.playbackState.observe(viewLifecycleOwner) {
            //设置播放暂停
            when (it.status) {
                "IDLE" -> p_2.B(mViewBind.textDstPlay)
                "PLAYING" -> p_2.x(mViewBind.textDstPlay)
                "PAUSE" -> p_2.B(mViewBind.textDstPlay)
                "ERROR" -> {
                    p_2.B(mViewBind.textDstPlay)
                    showToast("播放失败")
                }

                else -> Unit
            }
        }
    }


    override fun initData() {
        viewModel.getHistory()
    }


    override fun createObserver() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Every result, success or error, re-enables the segment button that was disabled when
            // the request started.
            mViewBind.textSrcTranslate.isClickable = true
            parseState(it, { segment ->
                //显示结果
                showSegment(segment)
            }, { error ->
                mViewBind.textDstContent.run {
                    text = ""
                    hint = error.errorMsg
                }
            })
        }

        viewModel.segments.observe(viewLifecycleOwner) {
            LogUtil.log("分词标音历史收到值")
            listAdapter.l(it)
            //没有历史记录，先隐藏列表
            if (listAdapter.data.isNullOrEmpty()) {
                mViewBind.recycler.hide()
                mViewBind.layoutHistoryTitle.hide()
            }
        }

        //接收TTS语音合成
        ttsViewModel.animState.observe(viewLifecycleOwner) {
            handleState(it, {
                mViewBind.textDstTips.text = ""
                LogUtil.log("播放发音 $it")
                // Playback is prepared before every play call, so each synthesized clip starts
                // from a fresh setup.
                AppHolder.player.prepare(200, false)
                AppHolder.player.play(it)
            }, {
                mViewBind.textDstTips.text = it
            })
        }

        appViewModel.segmentSetting.observe(viewLifecycleOwner) {
            settings = it
            // Only re-render when an annotated result is on screen; while loading or showing an
            // error, the new settings wait for the next showSegment call.
            if (mViewBind.cardDst.visibility == View.VISIBLE && mViewBind.layoutDstContentKana.visibility == View.VISIBLE) {
                viewModel.selected?.let { s -> showSegment(s) }
            }
        }
    }

    val listAdapter by lazy { SegmentAdapter(arrayListOf(), R.layout.item_card_segment) }
    /**
     * Starting values come from saved preferences, and the second field is always false; later
     * updates from the app's settings state replace the whole object.
     */
    var settings = SegmentSettings(
        prefs.getInt("key_segment_kanji_mark_type", 0),
        false,
        prefs.getBoolean("key_segment_show_kanji", true),
        prefs.getBoolean("key_segment_show_segment", true),
        prefs.getBoolean("key_segment_show_pos", true)
    )

    /**
     * Records the segment as selected so copy, share, play and word list act on it, then swaps the
     * plain result view for the annotated one.
     */
    fun showSegment(segment: Segment) {
        viewModel.selected = segment
        mViewBind.run {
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
     * The player is stopped and released when the fragment is destroyed, so playback does not
     * outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppHolder.player.stop()
        AppHolder.player.release()
    }
}
