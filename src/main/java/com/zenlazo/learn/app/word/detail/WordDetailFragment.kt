/*
 * Shows the details of one word passed in the arguments. initView reads the word and navigates up
 * when it is missing. Otherwise it builds a DictWordDetailView and renders the passed word at
 * once. initData asks the view model for the full detail, and initListener re-renders the view
 * when a result with the same objectId arrives. initListener binds the default detail observers
 * only when the view exists. The continue button navigates up and sets appViewModel.detailBack.
 */
package com.zenlazo.learn.app.word.detail

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.detail.createNavigator
import com.zenlazo.learn.app.dict.detail.showCollectSnackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordDetailBinding
import androidx.navigation.fragment.findNavController
import viewext.setOnClick

/**
 * 单词详情页
 */
class WordDetailFragment : BaseVbFragment<DictWordDetailViewModel, FragmentWordDetailBinding>() {

    /**
     * Created in initView only when a word is present, which is why initListener checks
     * isInitialized before using it.
     */
    lateinit var detailView: DictWordDetailView

    private var currentWord: DWord? = null

    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    private val voicePlayer by lazy { VoicePlayer() }

    private var snackbar: Snackbar? = null

    override fun initListener() {
        viewModel.wordDetailResult.observe(viewLifecycleOwner, Observer { resultState ->
            LogUtil.log("WordDetail 收到值")
            parseState(resultState, {
                val word = currentWord
                // A result for another word, or one that arrives with no word set, is dropped so
                // it cannot replace the word on screen.
                if (word != null && it.objectId == word.objectId) {
                    detailView.renderView(it, false)
                }
            }, {
                LogUtil.log("WordDetail 错误 ${it.errorMsg}")
            })
        })

        if (!::detailView.isInitialized) return
        DictWordDetailObserver.bindDetailViewDefault(detailView, viewLifecycleOwner, viewModel, voiceDownloadViewModel, voicePlayer, { state ->
            snackbar = showCollectSnackbar(binding.content, state)
        })
    }

    override fun initView() {
        arguments?.let {
            currentWord = it.getSerializable("bundle_key_word") as DWord?
        }

        // Registered before the null check, so the player follows the lifecycle on both paths.
        lifecycle.addObserver(voicePlayer)

        if (currentWord == null) {
            findNavController().navigateUp()
            return
        }

        // Passing this fragment as owner ties the back callback to its lifecycle, so it goes away
        // with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, DetailBackCallback(this, 0))

        binding.apply {
            detailView = DictWordDetailView(requireContext(), 2)
            detailView.listener = createNavigator(this@WordDetailFragment, voiceDownloadViewModel, voicePlayer, viewModel)
            content.addView(detailView.root)
            // The !! holds because the null case returned above.
            detailView.renderView(currentWord!!, false)

            buttonContinue.setOnClick {
                findNavController().navigateUp()
                appViewModel.detailBack.value = true
            }
        }
    }

    override fun initData() {
        currentWord?.let { word ->
            viewModel.wordSearch = DWordSearch(word.word).apply {
                objectId = word.objectId
            }

            viewModel.getWordDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes any collect snackbar still showing when the fragment is destroyed.
        snackbar?.dismiss()
    }

}
