/*
 * Shows the detail of one grammar entry. initView stores the GrammarSearch from the arguments in
 * the view model and keeps an origin value. It creates a lifecycle-bound VoicePlayer and builds a
 * GrammarDetailView wired to this fragment, both view models and the player. loadData and the
 * LoadSir retry callback both call getWordDetail(from), and the grammarDetail observer then
 * switches the content area to the empty, error or success state. createObserver and loadData use
 * the loadsir and detailView fields, which only initView assigns.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailBinding
import com.kingja.loadsir.core.LoadService
import app.base.BaseVbFragment
import viewext.setOnClick
import viewext.show

class GrammarDetailFragment :
    BaseVbFragment<GrammarDetailViewModel, FragmentDictWordDetailBinding>() {

    /**
     * Created with viewModels(), so it is scoped to this fragment; the same instance goes to the
     * detail view host and to GrammarDetailObserver.
     */
    private val voiceViewModel: VoiceDownloadViewModel by viewModels()
    private lateinit var loadsir: LoadService<Any>
    private lateinit var detailView: GrammarDetailView
    private lateinit var player: VoicePlayer
    /**
     * Origin value from the arguments, 0 when absent; it is passed unchanged to each getWordDetail
     * call.
     */
    private var from = 0
    private var snackbar: Snackbar? = null

    override fun initView() {
        //解析传过来的参数
        arguments?.let {
            viewModel.apply {
                currentGrammar =
                    it.getSerializable("bundle_key_search") as GrammarSearch?
            }
            from = it.getInt("bundle_key_from", 0)
        }

        player = VoicePlayer()
        // Registering the player lets it react to this fragment's lifecycle events.
        lifecycle.addObserver(player)

        binding.apply {
            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }

            imageSetting.setOnClick {
                DictSettingSheet(requireContext()).show()
            }

            // The lambda is the retry callback; it reads loadsir only when invoked, after this
            // assignment has completed.
            loadsir = loadSirRegister(content) {
                loadsir.showLoadingState()
                viewModel.getWordDetail(from)
            }

            detailView = GrammarDetailView(requireContext(), true).also { detailView ->
                detailView.host = createComponents(
                    this@GrammarDetailFragment,
                    viewModel,
                    detailView,
                    voiceViewModel,
                    player
                )

                content.addView(detailView.root)
            }
        }
    }

    override fun createObserver() {
        viewModel.grammarDetail.observe(
            viewLifecycleOwner,
            Observer { result ->
                LogUtil.log("GrammarDetail 收到值")
                parseState(result, { data ->
                    if (data.single.isNullOrEmpty()) {
                        loadsir.showEmptyState()
                    } else {
                        binding.imageSetting.show()
                        detailView.showGrammar(data)
                        loadsir.showSuccess()
                    }
                }, { error ->
                    loadsir.showErrorState(error.errorMsg)
                    // navigateIfMember is called, with an empty block, only for error code 8122,
                    // after the error state is shown.
                    if (error.errCode == 8122) {
                        navigateIfMember(findNavController()) {}
                    }
                })
            }
        )

        GrammarDetailObserver.createObserver(
            viewLifecycleOwner,
            detailView,
            viewModel,
            voiceViewModel,
            player
        ) {
            // The latest snackbar is kept so onDestroy can dismiss it.
            snackbar = createSnackbar(binding.content, it)
        }
    }

    override fun loadData() {
        // Without a grammar argument there is nothing to load, so the fragment navigates back.
        if (viewModel.currentGrammar == null) {
            findNavController().navigateUp()
            return
        }
        loadsir.showLoadingState()
        viewModel.getWordDetail(from)
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

}
