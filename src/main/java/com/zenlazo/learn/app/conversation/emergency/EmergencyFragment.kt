/*
 * Shows the emergency phrase list and plays a phrase's audio on request. EmergencyViewModel posts
 * each load result to emergencyLiveData, and swipeResult turns it into a refresh stop, a
 * load-state change and adapter data. A tap on the sound icon hashes the sentence into a voice id
 * and starts a download. A download result observed in createObserver is played by VoicePlayer2.
 * loadsir is assigned in initView, so initData and swipeResult depend on initView having run
 * first.
 */
package com.zenlazo.learn.app.conversation.emergency

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.network.mediaUrl
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.ext.handleState
import formatter.DWordFormatter
import util.CacheDirs
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService

/**
 * 应急日语
 */
class EmergencyFragment : BaseVbFragment<EmergencyViewModel, FragmentListBinding>() {

    private val listAdapter by lazy { EmergencyAdapter(arrayListOf(), R.layout.item_emergency) }
    /**
     * Reading it before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    /**
     * Scoped to this fragment through viewModels().
     */
    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private val player2: VoicePlayer2 by lazy { VoicePlayer2() }

    override fun createObserver() {
        viewModel.emergencyLiveData.observe(viewLifecycleOwner, ::swipeResult)
        voiceDownloadViewModel.downloadState.observe(viewLifecycleOwner) { state ->
            handleState(state, {
                LogUtil.log("播放发音 $it")
                player2.play(it)
            }, {
                showFragmentToast(it)
            })
        }
    }

    private fun swipeResult(data: ListDataUiState<Emergency>) {
        LogUtil.log("emergencyDataState 收到值")
        // Cleared on every result, success or error, so the spinner never stays on.
        binding.swipeRefresh.isRefreshing = false
        if (data.isSuccess) {
            // An empty success leaves any earlier adapter data in place and only switches the
            // state view.
            if (data.isEmpty) loadsir.showEmptyState()
            else {
                listAdapter.setList(data.listData)
                // The view model always reports no further pages, so load-more is closed after
                // each full load.
                binding.recycler.loadMoreFinish(false, false)
                loadsir.showSuccess()
            }
        } else loadsir.showErrorState(data.errMessage)
    }

    override fun initView() {
        lifecycle.addObserver(player2)
        binding.apply {
            toolbar.setTitleOnBackClick( "应急日语"){
                findNavController().navigateUp()
            }
            // The retry callback shows loading again and refetches the whole list.
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getEmergency()
            }
            recycler.setup(
                LinearLayoutManager(context),
                listAdapter
            )
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
                )
            )
            // Load-more and pull-to-refresh both reload the full list.
            recycler.setEmptyAndLoadMore(
                "暂时没有数据",
                ) {
                viewModel.getEmergency()
            }
            swipeRefresh.setup {
                viewModel.getEmergency()
            }
            // Three ids are registered, but the click listener only acts on ivSound.
            listAdapter.addChildClickViewIds(
                R.id.vUserLevel,
                R.id.ivSound,
                R.id.ivCollection
            )
            listAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivSound) {
                    // Takes 16 characters, indexes 8 to 23, of the sentence hash. A hash shorter
                    // than 24 characters throws StringIndexOutOfBoundsException.
                    val voiceId = DWordFormatter.hash(listAdapter.getItem(position).sentence).substring(8, 24)
                    // The same id names the cached file and the remote voice/emergency/<id>.mp3
                    // path.
                    voiceDownloadViewModel.startDownload(CacheDirs.getVoiceDir().absolutePath, voiceId, mediaUrl("voice/emergency/$voiceId.mp3"))
                }
            }
        }
    }

    override fun initData() {
        // Loading is shown only when no rows are displayed, so existing rows stay visible during a
        // reload.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getEmergency()
    }
}
