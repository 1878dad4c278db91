/*
 * Runs the translate screen. Typed text is checked first, then matched against the loaded history
 * by text and both languages, or else sent to the view model. Every result, cached or fetched,
 * arrives through resultLiveData and is drawn by showTranslation. While the input is empty, the
 * history list shows in place of the result card. Speech and the Japanese word list each set a
 * flag before asking their view models, and their observers act only while that flag is set,
 * clearing it on success or failure.
 */
package com.zenlazo.learn.app.translate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.listener.ListenerRouter
import app.player.service.AppHolder
import app.result.ResultState
import app.ui.click.ClickHandler
import clipboard.ClipboardUtils
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navigateIfLoggedIn
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.segment.SegmentViewModel
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentTranslateBinding
import navigation.nav
import navigation.navigateAction
import viewext.hide
import viewext.invisible
import viewext.onTextChanged
import viewext.setOnClick
import viewext.show
import viewext.textOf

/**
 * Translates typed text between two languages, reusing a history entry for the same text and
 * languages before asking the server, and lists past translations while the input is empty.
 */
class TranslateFragment : BaseVbFragment<TranslateViewModel, FragmentTranslateBinding>() {

    /**
     * Holds the history rows delivered by getHistory; it also serves as the cache searched before
     * a new translation is requested.
     */
    val listAdapter by lazy { TranslateHistoryAdapter(arrayListOf(), R.layout.item_translate_history) }
    /**
     * Both are scoped to this fragment through viewModels(), so their states live and die with
     * this screen.
     */
    val ttsViewModel by viewModels<TranslateTtsViewModel>()
    val segmentViewModel by viewModels<SegmentViewModel>()

    /** Whether the speech asked for last is the source's (its tips show beside the source). */
    private var speakingSource = false

    /** Set while the speech asked for last is being fetched. */
    private var speechAsked = false

    /** Set while the translation's words are being segmented for the word list. */
    private var wordListAsked = false

    override fun initView() {
        binding.buttonBack.setOnClick { nav().navigateUp() }
        // The source-side word list opens the segment screen, and only for a logged-in user.
        binding.buttonSrcWordList.setOnClick { navigateIfLoggedIn(nav()) { nav().navigateAction(R.id.kanjiSegmentFragment) } }
        showLanguages()
        binding.imageLanguageSwitch.setOnClick { swapLanguages() }
        binding.textLanguageSrc.setOnClick { chooseLanguage(true) }
        binding.textLanguageDst.setOnClick { chooseLanguage(false) }
        binding.imageSetting.setOnClick {
            KeyboardUtils.hideKeyboard(requireActivity())
            SegmentSettingSheet(requireContext()).show()
        }

        binding.textSrcTranslate.setOnClick {
            // The text is trimmed before both checks, so blank input counts as empty and
            // surrounding spaces don't count toward the 300-character limit.
            val src = binding.editSrc.textOf().trim()
            if (src.isEmpty()) {
                showToast("请输入要翻译的内容")
                return@setOnClick
            }
            if (src.length > 300) {
                showToast("输入不能超过300个字符")
                return@setOnClick
            }
            KeyboardUtils.hideKeyboard(requireActivity())
            navigateIfLoggedIn(nav()) {
                // The button stays unclickable until the resultLiveData observer receives a
                // result, so a second tap can't start a second request.
                binding.textSrcTranslate.isClickable = false
                binding.cardDst.show()
                // The copy, share and play row stays hidden until showTranslation shows it again,
                // so its buttons aren't offered while the new result is pending.
                binding.layoutDstAction.invisible()
                binding.recycler.hide()
                binding.layoutHistoryTitle.hide()
                binding.layoutDstContent.show()
                binding.layoutDstContentKana.hide()
                binding.textDstContent.text = ""
                // This hint stands in for the result until the observer replaces it with the
                // translation or with the error message.
                binding.textDstContent.hint = "正在翻译中，请稍后……"
                // A history row matches only when its source text and both languages equal the
                // current ones; the same text saved as zh to en does not match a zh to jp request.
                val cached = listAdapter.data.firstOrNull {
                    it.src.content == src && it.from == viewModel.srcLang && it.to == viewModel.dstLang
                }
                if (cached != null) {
                    // A hit is posted straight into resultLiveData, so it takes the same observer
                    // path, re-enables the button and is drawn without a server call.
                    viewModel.resultLiveData.value = ResultState.Success(cached)
                } else {
                    viewModel.translate(src)
                }
            }
        }

        // Clearing the input fires the text watcher below, which hides the result card and brings
        // back the history.
        binding.textSrcClear.setOnClick { binding.editSrc.setText("") }
        binding.textSrcClose.setOnClick { binding.editSrc.setText("") }
        binding.textSrcCopy.setOnClick { copy(binding.editSrc.textOf().trim()) }
        binding.textSrcShare.setOnClick { share(binding.editSrc.textOf().trim()) }
        binding.textSrcPlay.setOnClick { speak(true, viewModel.srcLang, binding.editSrc.textOf().trim()) }
        // An empty input hides the result card, so a cleared screen falls back to the history
        // list, or to nothing when there is no history.
        binding.editSrc.onTextChanged {
            if (it.isEmpty()) {
                binding.textSrcClear.hide()
                binding.cardDst.hide()
                showHistory()
            } else {
                binding.textSrcClear.show()
            }
        }

        // Copy and share act on the view model's currentTranslate rather than on the visible text;
        // with no result they act on an empty string.
        binding.textDstCopy.setOnClick { copy(viewModel.currentTranslate?.dst?.content ?: "") }
        binding.textDstShare.setOnClick { share(viewModel.currentTranslate?.dst?.content ?: "") }
        binding.textDstPlay.setOnClick {
            // With no current result, the play button does nothing.
            val translate = viewModel.currentTranslate ?: return@setOnClick
            speak(false, translate.to, translate.dst.content ?: "")
        }
        binding.buttonDstWordList.setOnClick {
            // Only a Japanese result can be split into words; any other target language, or no
            // result at all, ends the tap here.
            val dst = viewModel.currentTranslate?.takeIf { it.to == "jp" }?.dst?.content ?: return@setOnClick
            navigateIfMember(nav()) {
                // The flag is set before the request, so the segment observer treats the next
                // state it receives as the answer to this tap.
                wordListAsked = true
                segmentViewModel.segment(dst)
            }
        }
        binding.exampleKanaDstContent.setOnWordClickListener(ListenerRouter(this, 0))

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener(ClickHandler(this, 0))
        listAdapter.setOnItemLongClickListener(HistoryDeleteListener(this))
        binding.imageHistoryClear.setOnClick {
            // Confirming hands the adapter's current rows to clearHistory.
            showConfirmDialogWithDefaults(
                "是否清空翻译记录？",
                positiveAction = { viewModel.clearHistory(listAdapter.data) },
                negativeButtonText = "取消"
            )
        }
    }

    override fun initData() {
        // Only the history is loaded at start; the result card stays empty until a translation is
        // asked for.
        viewModel.getHistory()
    }

    override fun createObserver() {
        // Every result, success or failure, re-enables the translate button before it is parsed.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.textSrcTranslate.isClickable = true
            parseState(it, { translate -> showTranslation(translate) }, { error ->
                binding.textDstContent.text = ""
                // A failure shows its message as the hint of an empty result text.
                binding.textDstContent.hint = error.errorMsg
            })
        }
        viewModel.historyLiveData.observe(viewLifecycleOwner) {
            // Each delivery replaces the whole list, but the list becomes visible only while the
            // input is empty, so it never covers a result being shown.
            listAdapter.setList(it)
            if (binding.editSrc.textOf().isEmpty()) showHistory()
        }
        ttsViewModel.ttsState.observe(viewLifecycleOwner) {
            // Speech states that arrive while no speech request is pending, such as one kept from
            // before the view was rebuilt, are ignored.
            if (!speechAsked) return@observe
            // The side is taken from the last speak call; since a new call overwrites
            // speakingSource, only one side's request is ever tracked.
            val tips = if (speakingSource) binding.textSrcTips else binding.textDstTips
            handleState(it, { path ->
                speechAsked = false
                tips.text = ""
                AppHolder.playerControl!!.play(path)
            }, { message ->
                speechAsked = false
                tips.text = message
            })
        }
        // The word list opens once for each tap; a result kept from before the screen was
        // rebuilt is not shown again.
        segmentViewModel.state.observe(viewLifecycleOwner) {
            if (!wordListAsked) return@observe
            parseState(it, { segment ->
                wordListAsked = false
                // The segment result is passed to the list screen as a Serializable under
                // bundle_key_segment.
                nav().navigateAction(R.id.kanjiSegmentListFragment, Bundle().apply { putSerializable("bundle_key_segment", segment) })
            }, { error ->
                wordListAsked = false
                showToast(error.errorMsg)
            })
        }
    }

    /**
     * Shows [translate] as the current result: its source goes back into the input, its
     * languages into the bar, its translation into the result card (a Japanese one as the word
     * line alone), and copy and play act on it.
     */
    fun showTranslation(translate: Translate) {
        // The languages and the current result are stored first, so copy, share, play and the
        // language bar all match what is shown.
        viewModel.currentTranslate = translate
        viewModel.srcLang = translate.from
        viewModel.dstLang = translate.to
        showLanguages()
        // The input is rewritten only when it differs, so a result for the typed text neither
        // resets the cursor nor fires the text watcher, while a history result does replace the
        // input.
        if (binding.editSrc.textOf() != translate.src.content) {
            binding.editSrc.setText(translate.src.content)
        }
        binding.run {
            cardDst.show()
            recycler.hide()
            layoutHistoryTitle.hide()
            layoutDstAction.show()
            textDstContent.hint = ""
            textDstContent.text = translate.dst.content
            // The word-list button appears only for a Japanese result, which matches the check
            // made by its click handler.
            buttonDstWordList.visibility = if (translate.to == "jp") View.VISIBLE else View.GONE
            // A Japanese result is shown only in the word view and a result in any other language
            // only in the plain text layout, so exactly one of the two is visible.
            if (translate.to == "jp") {
                layoutDstContent.hide()
                layoutDstContentKana.show()
                exampleKanaDstContent.setSelection(-1, -1, translate.dst.content ?: "")
            } else {
                layoutDstContent.show()
                layoutDstContentKana.hide()
            }
        }
    }

    private fun showHistory() {
        // The list and its title are hidden together when there are no rows, so a title never
        // shows above an empty list.
        if (listAdapter.data.isEmpty()) {
            binding.recycler.hide()
            binding.layoutHistoryTitle.hide()
        } else {
            binding.recycler.show()
            binding.layoutHistoryTitle.show()
        }
    }

    private fun showLanguages() {
        binding.textLanguageSrc.text = languageName(viewModel.srcLang)
        binding.textLanguageDst.text = languageName(viewModel.dstLang)
    }

    private fun swapLanguages() {
        // also runs after dstLang has been read, so srcLang takes the old dstLang and dstLang the
        // old srcLang: zh to jp becomes jp to zh.
        viewModel.srcLang = viewModel.dstLang.also { viewModel.dstLang = viewModel.srcLang }
        showLanguages()
    }

    /**
     * Lets the user pick one side's language among those the translation knows; picking the other
     * side's language swaps the two.
     */
    private fun chooseLanguage(source: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle(if (source) "源语言" else "目标语言")
            .setItems(LANGUAGES.map { languageName(it) }.toTypedArray()) { _, which ->
                val picked = LANGUAGES[which]
                when {
                    // Picking the language already held by the other side swaps the two instead,
                    // so the two sides never hold the same language; with zh to jp, picking jp as
                    // the source gives jp to zh.
                    picked == (if (source) viewModel.dstLang else viewModel.srcLang) -> swapLanguages()
                    source -> viewModel.srcLang = picked
                    else -> viewModel.dstLang = picked
                }
                // This runs after every branch, so a plain pick also shows in the bar.
                showLanguages()
            }
            .show()
    }

    private fun copy(text: String) {
        ClipboardUtils.copy(text)
        showToast("已复制到剪切板")
    }

    private fun share(text: String) {
        // A plain-text ACTION_SEND inside a chooser lets the user pick any app that accepts text.
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
    }

    /** Reads [text] aloud in [language]; the side's tips show the buffering and any failure. */
    private fun speak(source: Boolean, language: String, text: String) {
        // Any speech that is still playing stops before the new one is fetched.
        AppHolder.playerControl!!.stop()
        speakingSource = source
        // The flag lets the ttsState observer act on exactly one answer.
        speechAsked = true
        (if (source) binding.textSrcTips else binding.textDstTips).text = "正在缓冲…"
        ttsViewModel.getTranslateTts(language, text)
    }

    /**
     * Codes other than the three known ones are shown as the raw code.
     */
    private fun languageName(code: String) = when (code) {
        "zh" -> "中文"
        "en" -> "英语"
        "jp" -> "日语"
        else -> code
    }

    companion object {
        /** The languages the translation knows. */
        private val LANGUAGES = listOf("zh", "jp", "en")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback stops when the fragment is destroyed, so speech doesn't outlive the screen; the
        // ?. call does nothing when no player is held.
        AppHolder.playerControl?.stop()
    }
}
