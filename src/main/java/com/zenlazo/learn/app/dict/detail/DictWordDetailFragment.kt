/*
 * Shows the details of one dictionary word. initView reads the search from the arguments and
 * builds the voice player, the load-state wrapper and the detail view. initData starts the fetch,
 * and createObserver renders each result from wordDetailResult as a loading, empty, error or
 * content state. createObserver uses the lateinit detailView, player and loadsir, so initView must
 * run before it. A snackbar shown after a collect action is kept so it can be dismissed on
 * destroy.
 */
package com.zenlazo.learn.app.dict.detail

import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.LambdaObserver
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import app.result.ResultState
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import views.ViewUtils

class DictWordDetailFragment :
    BaseVbFragment<DictWordDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Wraps binding.content; its retry callback shows the loading state again and refetches the
     * word detail.
     */
    private lateinit var loadsir: LoadService<*>
    private lateinit var detailView: DictWordDetailView
    private lateinit var player: VoicePlayer

    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private var snackbar: Snackbar? = null

    override fun createObserver() {
        viewModel.wordDetailResult.observe(viewLifecycleOwner, LambdaObserver(8) {
            LogUtil.log("DictWordDetail 收到值")
            parseState(
                it as ResultState<DWord>,
                onSuccess = { data ->
                    // An empty object id means the word was not found
                    if (data.objectId.isEmpty()) {
                        // Falls back to an empty string when wordSearch or its word is null, so
                        // the empty-state message can still be built.
                        val word = viewModel.wordSearch?.word.orEmpty()
                        // The callback rewrites the tip text inside the empty layout, so the
                        // message names the word that was searched.
                        loadsir.setCallBack(EmptyCallback::class.java) { _, layout ->
                            layout.findViewById<TextView>(R.id.loadingEmptyTips).text = "暂时没有收录单词【$word】"
                        }
                        loadsir.showEmptyState()
                        return@parseState
                    }
                    ViewUtils.show(binding.imageSetting)
                    detailView.renderView(data, false)
                    loadsir.showSuccess()
                },
                onError = { error -> loadsir.showErrorState(error.errorMsg) },
            )
        })

        DictWordDetailObserver.bindDetailViewDefault(
            view = detailView,
            owner = viewLifecycleOwner,
            model = viewModel,
            model1 = voiceDownloadViewModel,
            player = player,
            collectBookAction = { state ->
                snackbar = showCollectSnackbar(
                    view = binding.content,
                    state = state
                )
            },
        )
    }

    override fun initView() {
        arguments?.let { bundle ->
            viewModel.wordSearch =
                bundle.getSerializable("bundle_key_search") as DWordSearch?
            bundle.getBoolean("bundle_key_is_verb", false)
        }
        player = VoicePlayer()
        // Registering with the fragment lifecycle lets the player respond to lifecycle events
        // without explicit calls here.
        lifecycle.addObserver(player)

        binding.toolbar.setNavigationOnBackClick { nav().navigateUp() }
        ViewUtils.setOnClick(binding.imageSetting) { DictSettingSheet(requireContext()).show() }

        // The callback refers to loadsir itself; this works because the lambda runs only later,
        // after the assignment has finished.
        loadsir = loadSirRegister(binding.content) {
            loadsir.showLoadingState()
            viewModel.getWordDetail()
        }

        detailView = DictWordDetailView(requireContext(), 2)
        detailView.listener = createNavigator(
            fragment = this,
            voiceDownloadViewModel = voiceDownloadViewModel,
            player = player,
            mViewModel = viewModel,
        )
        // The detail view goes into binding.content, the same container that loadsir wraps.
        binding.content.addView(detailView.root)
    }

    override fun initData() {
        // Without a search there is nothing to fetch, so the screen navigates back at once.
        if (viewModel.wordSearch == null) {
            nav().navigateUp()
            return
        }
        loadsir.showLoadingState()
        viewModel.getWordDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so that a snackbar from a collect action does not stay up after the
        // fragment is gone.
        snackbar?.dismiss()
    }
}
