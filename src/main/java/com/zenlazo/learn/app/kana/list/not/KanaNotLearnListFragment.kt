/*
 * Shows the kana not yet learned, taken from an activity-scoped view model, in a recycler with a
 * count label and an empty state. Row child taps go to KanaNotLearnItemClickListener, which asks
 * the view model to collect, uncollect or mark easy. The fragment observes those results and
 * patches its list in place instead of reloading it. loadsir is lateinit and set in initView, so
 * updateEmptyState before that would throw UninitializedPropertyAccessException.
 */
package com.zenlazo.learn.app.kana.list.not

import android.annotation.SuppressLint
import android.content.res.Resources
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.collect.list.ListEventDispatcher
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListAdapter
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService

/**
 * 五十音列表页 - 未学习
 *
 */
class KanaNotLearnListFragment : BaseVbFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    /**
     * Activity-scoped, so this instance and its LiveData outlive the fragment and belong to the
     * hosting activity.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()
    val player by lazy { PhonicsVoicePlayer() }
    // 列表项布局资源
    val listAdapter by lazy { KanaLearnedListAdapter(mutableListOf(), 2131493060) }
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        // As a lifecycle observer, the player receives this fragment's lifecycle callbacks.
        lifecycle.addObserver(player)
        loadsir = loadSirRegister(binding.layoutContent) {
            // 重新加载异常
        }
        loadsir.setCallBack(EmptyCallback::class.java) { context, view ->
            view.findViewById<TextView>(R.id.loadingEmptyTips).setText("")
        }

        binding.recycler.also {
            it.setup(LinearLayoutManager(context), listAdapter)
            // Spacing is 1dp converted to pixels with rounding; for example, density 2.75 gives
            // 3.25, truncated to 3 px.
            it.addItemDecoration(
                SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
        }
        listAdapter.apply {
            setOnItemClickListener(ListEventDispatcher(this@KanaNotLearnListFragment, 9))
            addChildClickViewIds(R.id.layout_collect, R.id.layout_voice, R.id.layout_easy)
            // 点击事件
            setOnItemChildClickListener(KanaNotLearnItemClickListener(this@KanaNotLearnListFragment))
        }
    }

    override fun initData() {
        // 未学习的列表数据
        kanaViewModel.kanaTuple.value?.let {
            listAdapter.setList(it.notLearnList)
            // The label reflects the initial list size, and an empty list leaves it blank.
            updateCountText(listAdapter.itemCount)
        } ?: run {
            // 如果数据为null，回到上一页
            findNavController().navigateUp()
        }
    }

    override fun loadData() {
        updateEmptyState()
    }

    override fun createObserver() {
        // 状态更新
        kanaViewModel.collectResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Items are matched by objectId, so a result for a kana absent from this list is
                // ignored; only the collect flag is copied onto the existing item before redrawing
                // that row.
                val index = listAdapter.data.indexOfFirst { item -> item.objectId == result.kana.objectId }
                if (index != -1) {
                    listAdapter.data[index].collect = result.kana.collect
                    listAdapter.notifyItemChanged(index)
                }
            } else {
                showFragmentToast(result.message)
            }
        }

        // 容易状态更新
        kanaViewModel.easyResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Only a kana whose easy flag is now 1 leaves this not-learned list; the count and
                // empty state are refreshed in every success case anyway.
                if (result.kana.easy == 1) {
                    listAdapter.data.indexOfFirst { item -> item.objectId == result.kana.objectId }
                        .takeIf { it != -1 }?.also { index ->
                            listAdapter.removeAt(index)
                        }
                }
                updateCountText(listAdapter.itemCount)
                updateEmptyState()
            } else {
                showFragmentToast(result.message)
            }
        }
    }

    private fun updateEmptyState() {
        // Uses the adapter's current size, so it must run after any removal to switch between
        // content and empty views.
        if (listAdapter.itemCount == 0) {
            loadsir.showEmptyState()
            return
        }
        loadsir.showSuccess()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountText(num: Int) {
        // Zero or negative clears the label; for example, 3 gives "五十音数：3".
        if (num <= 0) {
            binding.textNum.setText("")
            return
        }
        binding.textNum.setText("五十音数：" + num)
    }
}
