/*
 * Lists the conversation lines of one group. initView reads the group id from the arguments and
 * builds the toolbar, load-state wrapper and list, then loadData asks the view model to fetch. The
 * conversationData observer replaces the adapter rows and switches the load state. A second view
 * model downloads voice files, and each successful download goes to the player, which is
 * registered with the fragment lifecycle.
 */
package com.zenlazo.learn.app.conversation.common.list

import android.content.res.Resources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setEmptyAndLoadMore
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import com.zenlazo.learn.common.ext.handleState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.LoadService
import app.dispatch.MultiListener
import androidx.navigation.fragment.findNavController

class ConversationFragment : BaseVbFragment<ConversationViewModel, FragmentListBinding>() {
    /**
     * Assigned in initView. loadData, the retry callback and the observer all use it, so it must
     * be set before any of them runs, or Kotlin throws on the uninitialized property.
     */
    lateinit var loadsir: LoadService<Any> // 加载状态视图

    val listAdapter by lazy {
        ConversationAdapter(arrayListOf(), R.layout.item_conversation_dialog)
    }
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    //音频播放器
    private val player2 by lazy {
        VoicePlayer2()
    }

    override fun createObserver() {
        viewModel.conversationData.observe(viewLifecycleOwner) { list ->
            LogUtil.log("conversationDataState 收到值")
            binding!!.apply {
                // Every result stops the pull-to-refresh spinner first. An empty success returns
                // early, leaving any old rows in the adapter behind the empty state. A failure
                // shows the error view with the message.
                swipeRefresh.isRefreshing = false
                if (list.isSuccess) {
                    if (list.isEmpty) {
                        loadsir.showEmptyState()
                        return@observe
                    }
                    listAdapter.setList(list.listData)
                    recycler.loadMoreFinish(false, false)
                    loadsir.showSuccess()
                } else {
                    loadsir.showErrorState(list.errMessage)
                }
            }
        }
        voiceDownloadViewModel.downloadState.observe(viewLifecycleOwner) { result ->
            handleState(result, {
                LogUtil.log("播放发音 $it")
                player2.play(it)
            }, {
                showFragmentToast(it)
            })
        }
    }

    override fun initView() {
        lifecycle.addObserver(player2)
        var title = ""
        arguments?.let {
            viewModel.groupId = it.getInt("bundle_key_id", 0)
            // The stored id is zero-based, so id 0 is titled as group 1.
            title = "第${viewModel.groupId + 1}组"
        }

        binding!!.apply {
            //设置toolbar
            toolbar.setTitleOnBackClick(titleStr = title) {
                findNavController().navigateUp()
            }
            // 设置LoadService
            loadsir = loadSirRegister(swipeRefresh) {
                loadsir.showLoadingState()
                viewModel.getConversation()
            }
            // 设置RecyclerView
            recycler.setup(
                LinearLayoutManager(context),
                listAdapter
            )
            // Converts 8 dp to pixels with the system density and rounds by adding 0.5 before
            // truncating. At density 2.625 that is 21.5, giving 21 px.
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (8.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    false
                )
            )
            //设置空view
            recycler.setEmptyAndLoadMore("暂时没有数据") { viewModel.getConversation() }
            swipeRefresh.setup {
                viewModel.getConversation()
            }
            //设置监听器
            listAdapter.addChildClickViewIds(R.id.btn_copy, R.id.btn_save, R.id.btn_share)
            listAdapter.setOnItemChildClickListener(MultiListener(this@ConversationFragment, 3))
        }
    }

    override fun loadData() {
        // The loading view only covers an empty list, so a reload over existing rows leaves them
        // visible while the request runs.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getConversation()
    }
}
