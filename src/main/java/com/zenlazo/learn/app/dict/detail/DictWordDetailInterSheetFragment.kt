/*
 * Fills a sheet with a word's meanings, each with its part of speech and example sentences, and
 * plays the audio URLs the view model reports. initData reads the word and mode flag from the
 * arguments. initView then creates the player and appends one inflated row per meaning to
 * layoutInter. createObserver plays each URL from a successful download state. The mode flag picks
 * the English definitions list and shows each definition as tappable words instead of plain text.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.LayoutInflater
import app.base.BaseVmBindingFragment
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.InvokeObserver
import app.ui.state.AnimState
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailInterBinding
import androidx.navigation.fragment.findNavController
import viewext.hide
import viewext.show

/**
 * 显示单词的多条释义及例句（英英释义或场景例句）。
 */
class DictWordDetailInterSheetFragment : BaseVmBindingFragment<VoiceDownloadViewModel, FragmentDictWordDetailInterBinding>() {

    /**
     * Stays null when the arguments are missing; then no rows are built and onDelayedShow leaves
     * the screen.
     */
    private var word: DWord? = null
    /**
     * False unless the arguments set it: selects enInters over inters and changes the title.
     */
    private var englishMode: Boolean = false
    lateinit var player: VoicePlayer

    override fun initData() {
        arguments?.let { bundle ->
            word = bundle.getSerializable(ARG_KEY_ID) as DWord?
            englishMode = bundle.getBoolean(ARG_KEY_EN, false)
        }
    }

    override fun initView() {
        // createObserver also uses player, so this assignment must run before it, or reading the
        // lateinit field throws.
        player = VoicePlayer().also { lifecycle.addObserver(it) }
        val binding = binding!!
        val titleStr = if (englishMode) "英英释义" else "场景例句"
        binding.toolbar.setTitleOnBackClick(titleStr) { findNavController().navigateUp() }
        word?.let { current ->
            val cx = binding.layoutInter.context
            val wordInters = if (englishMode) current.enInters else current.inters
            if (wordInters.isNotEmpty()) {
                // Caps the rows at 200: a word with 250 meanings shows its first 200, one with 3
                // shows all 3.
                val maxLimit = minOf(wordInters.size, 200)
                for (i in 0 until maxLimit) {
                    val wordInter = wordInters[i]
                    if (wordInter.examples.size == 0) {
                    } else {
                    }
                    // With maxLimit 3, rows 0 and 1 get true and row 2 gets false, passed to each
                    // example view in that row.
                    val hasMore = i != maxLimit - 1
                    // One callbacks object per row, shared by its definition words and all its
                    // examples.
                    val exampleCallbacks = DictWordExampleCallbacks(this@DictWordDetailInterSheetFragment, current)

                    val b = ItemDictWordDetailInterBinding.inflate(LayoutInflater.from(cx), null, false)
                    // 设置词性
                    if (wordInter.abbr.trim().isEmpty()) {
                        b.textPos.hide()
                    } else {
                        b.textPos.text = wordInter.abbr
                        b.textPos.show()
                    }
                    // 设置释义
                    if (englishMode) {
                        b.textInter.hide()
                        b.exampleSent.show()
                        // English definitions go into the clickable word view, with taps routed
                        // through exampleCallbacks.
                        b.exampleSent.setSelection(-1, -1, wordInter.inter)
                        b.exampleSent.setOnWordClickListener(ClickableWordsCallbacks(exampleCallbacks))
                    } else {
                        b.textInter.show()
                        b.exampleSent.hide()
                        b.textInter.text = wordInter.inter
                    }
                    // 设置例句
                    wordInter.examples
                        .takeIf { !it.isNullOrEmpty() }
                        ?.let { examples ->
                            examples.forEach { example ->
                                val exampleView = DictWordDetailExampleView(cx, example, hasMore)
                                exampleView.listener = exampleCallbacks
                                b.layoutExamples.addView(exampleView.root)
                            }
                        }

                    // Rows are appended in list order, so the sheet keeps the order of the
                    // meanings list.
                    binding.layoutInter.addView(b.root)
                }
            }
        }
    }

    override fun createObserver() {
        // A success state carries the URL to play; an error state is shown as a toast.
        mViewModel.downloadState.observe(viewLifecycleOwner, InvokeObserver(9, { state ->
            handleState(state as AnimState, onSuccess = { url ->
                LogUtil.log("播放例句发音 $url")
                player.play(url)
            }, onError = { err ->
                showFragmentToast(err)
            })
        }))
        DictWordDetailObserver.observeVoiceSound(viewLifecycleOwner, mViewModel, player)
    }

    fun isSheetDismissable(): Boolean = true

    override fun onDelayedShow() {
        // Closes the sheet when no word arrived in the arguments.
        if (word == null) findNavController().navigateUp()
    }

    companion object {
        /**
         * Argument key for the word, read back with getSerializable as DWord.
         */
        const val ARG_KEY_ID: String = "bundle_key_id"
        /**
         * Argument key for the boolean mode flag; false when absent.
         */
        const val ARG_KEY_EN: String = "bundle_key_en"
    }
}
