/*
 * Builds the common-conversation screen: a toolbar that navigates back, a button that opens the
 * emergency phrase screen, and a three-column grid of fifty group cells from
 * ConversationGroupAdapter. The list is built locally, so pull-to-refresh has nothing to reload.
 */
package com.zenlazo.learn.app.conversation.common.main

import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVbFragment
import app.ui.callbacks.TaggedListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import navigation.nav
import navigation.navigateAction
import views.ViewUtils

// 常用会话
class ConversationMainFragment : BaseVbFragment<BaseViewModel, FragmentDictUserBookBinding>() {

    /**
     * Built on first access in initView, with one entry per group from index 0 to 49.
     */
    private val listAdapter by lazy {
        val list = mutableListOf<Int>().apply {
            for (i in 0..49) {
                add(i)
            }
        }
        ConversationGroupAdapter(list, R.layout.item_conversation_common_main)
    }

    override fun initView() {
        // 设置标题栏
        binding.toolbar.setTitleOnBackClick("常用会话") {
            nav().navigateUp()
        }

        // 设置应急日语按钮
        binding.textEdit.apply {
            text = "应急日语"
            ViewUtils.show(this)
            ViewUtils.setOnClick(this) {
                nav().navigateAction(R.id.action_conversation_main_to_emergency)
            }
        }

        // 设置会话分组列表
        binding.recycler.setup(GridLayoutManager(context, 3), listAdapter)
        // The 12dp gap becomes pixels rounded to nearest: at density 2.0, 24.5 truncates to 24 px.
        // System display metrics are used, not the fragment's context.
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                false
            )
        )

        // 设置下拉刷新
        binding.swipeRefresh.setup {
            // Clears the spinner at once so it never stays spinning.
            binding.swipeRefresh.isRefreshing = false
        }

        // Item clicks go to a TaggedListener built from this fragment and the value 3.
        listAdapter.setOnItemClickListener(TaggedListener(this, 3))
    }

}
