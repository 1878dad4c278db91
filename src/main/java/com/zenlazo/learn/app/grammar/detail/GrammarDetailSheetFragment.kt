/*
 * Shows a grammar entry in a bottom sheet. The search item from the arguments is stored on the
 * grammar view model, whose grammarDetail LiveData switches a LoadSir state holder between empty,
 * success and error while a GrammarDetailView renders the content. A lifecycle-bound voice player
 * is shared, with both view models, by createComponents and GrammarDetailObserver. The binding
 * exists only between onCreateView and onDestroyView, and callbacks posted to the handler are
 * cleared in onDestroy.
 */
package com.zenlazo.learn.app.grammar.detail

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.app.common.ext.loadSirRegister
import viewext.clickNoRepeat
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import app.dispatch.DeferredAction

class GrammarDetailSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentDictWordDetailSheetBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! use is valid only
     * inside that window.
     */
    private val binding get() = _binding

    /**
     * 响应页面状态页面
     */
    lateinit var loadService: LoadService<Any>

    /**
     * 语法内容视图
     */
    private lateinit var detailView: GrammarDetailView

    private val voiceViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * viewModel 搜索语法
     */
    val grammarViewModel: GrammarDetailViewModel by viewModels()

    private lateinit var player: VoicePlayer

    /**
     * Reset to true in onViewCreated; onResume posts the deferred action only while this is true.
     */
    var isReadyToShow = true

    /**
     * Main-thread handler whose whole queue is emptied in onDestroy, so a pending deferred action
     * cannot run after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.log("fragment onCreateDialog : ${this.javaClass.name}")
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Converts 400 dp to pixels with the system density, adding 0.5 to round before
        // truncating: at density 2.75, 1100.5 becomes 1100 px.
        val maxHeight = (400 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        dialog.behavior.setPeekHeight(maxHeight)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.log("fragment onCreateView : ${this.javaClass.name}")
        _binding = FragmentDictWordDetailSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        LogUtil.log("fragment onResume : ${this.javaClass.name}")
        // 检查生命周期状态
        if (lifecycle.currentState == Lifecycle.State.STARTED && isReadyToShow) {
            // Runs the deferred action with argument 2 on the main thread about 100 ms later.
            handler.postDelayed(DeferredAction(this, 2), 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${this.javaClass.name}")
        isReadyToShow = true
        arguments?.let {
            // A missing key or null value leaves currentGrammar null; a value of another type
            // would throw ClassCastException.
            grammarViewModel.currentGrammar = it.getSerializable("bundle_key_search") as GrammarSearch?
        }
        player = VoicePlayer()
        // Registering the player lets it receive this fragment's lifecycle events.
        lifecycle.addObserver(player)
        binding!!.apply {
            toolbar.clickNoRepeat {
                findNavController().navigateUp()
            }
            // The reload callback shows the loading state again and repeats the request with
            // argument 0.
            loadService = loadSirRegister(content) {
                loadService.showLoadingState()
                grammarViewModel.getWordDetail(0)
            }
            // Registers an empty callback for EmptyCallback, so showing the empty page triggers no
            // extra work.
            loadService.setCallBack(EmptyCallback::class.java) { _, _ -> }
            detailView = GrammarDetailView(requireContext(), false)
            // Needs player and detailView already created, because both are passed in when
            // building the host.
            detailView.host = createComponents(this@GrammarDetailSheetFragment, grammarViewModel, detailView, voiceViewModel, player)
            content.addView(detailView.root)
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new view.
        grammarViewModel.grammarDetail.observe(viewLifecycleOwner) {
            LogUtil.log("GrammarDetailSheet 收到值")
            parseState(it,
                { grammar ->
                    if (grammar.single.isNullOrEmpty()) {
                        loadService.showEmptyState()
                    } else {
                        detailView.showGrammar(grammar)
                        loadService.showSuccess()
                    }
                },
                { error ->
                    loadService.showErrorState(error.errorMsg)
                })
        }
        // Registers the remaining observers with the same view lifecycle, view, view models and
        // player used above.
        GrammarDetailObserver.createObserver(
            viewLifecycleOwner,
            detailView,
            grammarViewModel,
            voiceViewModel,
            player
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("fragment onDestroyView : ${this.javaClass.name}")
        // Dropping the binding releases the view tree, since the fragment can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("fragment onDestroy : ${this.javaClass.name}")
        handler.removeCallbacksAndMessages(null)
    }
}
