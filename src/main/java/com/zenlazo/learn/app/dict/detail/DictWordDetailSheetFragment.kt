/*
 * Shows a word's detail inside a bottom sheet. initData copies the DWordSearch from the arguments
 * into the view model. initView builds the toolbar, the LoadSir wrapper around the content
 * container, and a DictWordDetailView wired to DictWordDetailNavigator. onDelayedShow starts the
 * first fetch, or navigates up when there is no search to load. Each wordDetailResult switches the
 * LoadSir page between empty, success and error, while DictWordDetailObserver binds the rest of
 * the detail view and reports collect events as a snackbar on the dialog window.
 */
package com.zenlazo.learn.app.dict.detail

import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseVmBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.NavHostFragment

/**
 * 单词详情弹框（底部表单模式）
 */
class DictWordDetailSheetFragment : BaseVmBindingFragment<DictWordDetailViewModel, FragmentDictWordDetailSheetBinding>() {

    /**
     * Held in a field so onDestroy can dismiss a collect snackbar that is still showing when the
     * sheet goes away.
     */
    private var snackbar: Snackbar? = null

    private lateinit var loadsir: LoadService<Any>

    private lateinit var detailView: DictWordDetailView

    private val voiceViewModel by viewModels<VoiceDownloadViewModel>()

    private lateinit var player: VoicePlayer

    override fun initData() {
        arguments?.let {
            // Missing arguments or a missing key leave wordSearch null, and onDelayedShow then
            // closes the sheet instead of loading.
            mViewModel.wordSearch = it.getSerializable("bundle_key_search") as DWordSearch?
        }
    }

    override fun initView() {
        player = VoicePlayer()
        // The player is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(player)
        binding!!.toolbar.setNavigationOnBackClick { NavHostFragment.findNavController(this).navigateUp() }
        // This lambda is the page's reload action: it shows loading and refetches through the same
        // path as onDelayedShow. It can read loadsir because it only runs after this assignment
        // has finished.
        loadsir = loadSirRegister(binding!!.content) {
            loadsir.showLoadingState()
            mViewModel.getWordDetail()
        }
        detailView = DictWordDetailView(requireContext(), 2).also {
            it.listener = DictWordDetailNavigator(this, voiceViewModel, player, mViewModel)
        }
        binding!!.content.addView(detailView.root)
    }

    override val delayMillis: Long get() = 100

    override fun onDelayedShow() {
        if (mViewModel.wordSearch == null) {
            NavHostFragment.findNavController(this).navigateUp()
        } else {
            loadsir.showLoadingState()
            mViewModel.getWordDetail()
        }
    }

    override fun createObserver() {
        mViewModel.wordDetailResult.observe(viewLifecycleOwner) { result ->
            LogUtil.log("DictWordDetail 收到值")
            parseState(result, { word ->
                if (word.objectId.isEmpty()) {
                    val searchWord = mViewModel.wordSearch?.word.orEmpty()
                    // show the searched word on the empty page
                    loadsir.setCallBack(EmptyCallback::class.java) { _, view ->
                        view.findViewById<TextView>(R.id.loadingEmptyTips)?.text = searchWord
                    }
                    loadsir.showEmptyState()
                } else {
                    detailView.renderView(word, false)
                    loadsir.showSuccess()
                }
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        }
        DictWordDetailObserver.bindDetailViewDefault(detailView, viewLifecycleOwner, mViewModel, voiceViewModel, player) {
            LogUtil.log("DictDetailSheet显示收藏")
            // The snackbar is anchored to the dialog window's decor view; if there is no dialog or
            // window, the field becomes null.
            snackbar = dialog?.window?.let { window -> showCollectSnackbar(window.decorView, it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

}
