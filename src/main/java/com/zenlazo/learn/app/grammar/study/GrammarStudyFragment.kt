/*
 * Shows one grammar point at a time from a saved book and pages through it with previous and next
 * buttons. initView loads the book, attaches a lifecycle-aware VoicePlayer, registers a LoadSir
 * container around the content and embeds a GrammarDetailView. Each page turn disables both
 * buttons, moves current by one, saves the book and calls getWordDetailByBookId. The grammarDetail
 * observer then re-enables the buttons, sets their visibility from current, and renders the detail
 * or an empty or error state. loadData uses loadsir, so initView must run first.
 */
package com.zenlazo.learn.app.grammar.study

import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.grammar.common.GrammarBookStore
import com.zenlazo.learn.app.grammar.detail.GrammarDetailObserver
import com.zenlazo.learn.app.grammar.detail.GrammarDetailView
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.app.grammar.detail.createComponents
import com.zenlazo.learn.app.grammar.detail.createSnackbar
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarStudyBinding
import com.kingja.loadsir.core.LoadService
import app.base.BaseVbFragment
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class GrammarStudyFragment : BaseVbFragment<GrammarDetailViewModel, FragmentGrammarStudyBinding>() {
    /**
     * Assigned in initView and used by every switch between loading, empty, error and success.
     */
    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: GrammarDetailView
    private lateinit var player: VoicePlayer
    /**
     * Null until a detail event produces a snackbar; each new one replaces the last.
     */
    private var snackbar: Snackbar? = null

    /**
     * Fragment-scoped, and handed to both createComponents and GrammarDetailObserver so they work
     * on the same instance.
     */
    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    override fun initView() {
        // This may be null; loadData checks for that and leaves the screen.
        viewModel.currentBook = GrammarBookStore.loadBook()

        player = VoicePlayer()
        lifecycle.addObserver(player)

        binding.run {
            toolbar.setNavigationOnBackClick {
                nav().navigateUp()
            }
            imageSetting.setOnClick {
                DictSettingSheet(requireContext()).show()
            }
            // The callback runs when LoadSir asks for a reload, showing loading again and
            // refetching the current page.
            loadsir = loadSirRegister(content) {
                loadsir.showLoadingState()
                viewModel.getWordDetailByBookId()
            }

            detailView = GrammarDetailView(requireContext(), true)
            // The host gets the same view model, download view model and player that the observer
            // receives.
            detailView.host = createComponents(this@GrammarStudyFragment, viewModel, detailView, voiceDownloadViewModel, player)
            content.addView(detailView.root)

            // 下一页
            buttonNext.setOnClick {
                viewModel.currentBook?.apply {
                    if (current < grammarNum) {
                        // Both buttons stay unclickable until the grammarDetail observer gets a
                        // result, so repeated taps cannot move current again before the page
                        // loads.
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        current++
                        GrammarBookStore.saveBook(this)
                        loadsir.showLoadingState()
                        viewModel.getWordDetailByBookId()
                    }
                }
            }

            // 上一页
            buttonPrevious.setOnClick {
                viewModel.currentBook?.let {
                    // Paging back stops at index 0.
                    if (it.current > 0) {
                        binding.buttonNext.isClickable = false
                        binding.buttonPrevious.isClickable = false
                        it.current--
                        GrammarBookStore.saveBook(it)
                        loadsir.showLoadingState()
                        viewModel.getWordDetailByBookId()
                    }
                }
            }
        }
    }

    override fun loadData() {
        // With no book there is nothing to fetch, so the screen navigates up and returns early.
        viewModel.currentBook ?: run {
            nav().navigateUp()
            return
        }
        loadsir.showLoadingState()
        viewModel.getWordDetailByBookId()
    }

    override fun createObserver() {
        viewModel.grammarDetail.observe(viewLifecycleOwner, { state ->
            LogUtil.log("GrammarDetail 收到值")
            parseState(
                state,
                {
                    // A successful response whose single is null or empty is shown as the empty
                    // state instead of a page.
                    if (it.single.isNullOrEmpty()) {
                        loadsir.showEmptyState()
                    } else {
                        binding.imageSetting.show()
                        viewModel.currentBook?.let { book ->
                            LogUtil.log("current = ${book.current}")
                            binding.buttonPrevious.isClickable = true
                            binding.buttonNext.isClickable = true
                            binding.layoutAction.show()

                            // With grammarNum 10, current 0 hides Previous and current 9 hides
                            // Next. Any value from 1 to 8 shows both.
                            if (book.current == 0) {
                                binding.buttonPrevious.hide()
                            } else {
                                binding.buttonPrevious.show()
                            }

                            if (book.current == book.grammarNum - 1) {
                                binding.buttonNext.hide()
                            } else {
                                binding.buttonNext.show()
                            }
                        }

                        detailView.showGrammar(it)
                        loadsir.showSuccess()
                    }
                },
                {
                    // LoadSir shows the error message first. For errCode 8122, navigateIfMember is
                    // then called with nav() and an empty block.
                    loadsir.showErrorState(it.errorMsg).let { _ ->
                        if (it.errCode == 8122) {
                            navigateIfMember(nav()) { }
                        }
                    }
                }
            )
        })

        // 观察详情页事件，保存弹出的 Snackbar 以便销毁时关闭
        GrammarDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel, voiceDownloadViewModel, player) {
            snackbar = createSnackbar(binding.content, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super runs first. The safe call does nothing when no snackbar was ever shown.
        snackbar?.dismiss()
    }
}
