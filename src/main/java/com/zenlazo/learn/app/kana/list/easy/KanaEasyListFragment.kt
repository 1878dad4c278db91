/*
 * Shows the kana marked easy and keeps that list in step with a view model shared across the
 * activity. initData fills the adapter once from kanaTuple, or navigates back when it has no
 * value. The observers then update rows in place, remove rows, or insert rows in order of no.
 * After each change they refresh the count text and switch the load state between empty and
 * content. loadsir is lateinit and is only set in initView, so updateLoadState fails if it runs
 * before that.
 */
package com.zenlazo.learn.app.kana.list.easy

import app.base.BaseVbFragment
import navigation.nav
import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService

/**
 * 简单
 */
class KanaEasyListFragment : BaseVbFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {

    /**
     * Scoped to the activity, so collect and easy changes made on other screens of the same
     * activity reach these observers.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()

    lateinit var loadsir: LoadService<Any>

    /** 音频 */
    private val player by lazy { PhonicsVoicePlayer() }

    /** 适配器 */
    val listAdapter: KanaEasyListAdapter by lazy {
        KanaEasyListAdapter(ArrayList(), R.layout.item_kana_compose)
    }

    //绑定生命周期
    override fun initView() {
        lifecycle.addObserver(player)

        loadsir = loadSirRegister(binding.layoutContent) {
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ ->
        }

        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // The gap is 1dp converted to pixels and rounded. At density 2.75 this is 1*2.75+0.5 =
        // 3.25, which truncates to 3 px.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((1F * Resources.getSystem().displayMetrics.density + 0.5F).toInt(), true)
        )
        // Only views registered through addChildClickViewIds fire this listener. The position
        // indexes listAdapter.data directly.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.data[position]
            when (view.id) {
                R.id.kana_text -> {
                    PhonicsVoicePlayer.play(item)
                }

                R.id.collect_check -> {
                    kanaViewModel.collect(item)
                }

            }
        }
        listAdapter.addChildClickViewIds(R.id.collect_check, R.id.kana_text, R.id.remove_check)
        listAdapter.setOnItemClickListener { _, _, _ ->
        }
    }

    override fun loadData() {
        updateLoadState()
    }

    override fun initData() {
        // With no tuple there is nothing to show, so the screen pops back.
        kanaViewModel.kanaTuple.value?.let { tuple ->
            listAdapter.setList(tuple.easyList)
            updateCountText(listAdapter.itemCount)
        } ?: nav().navigateUp()
    }

    /**
     * 观察数据变化
     */
    override fun createObserver() {
        // 收藏状态变化
        kanaViewModel.collectResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kana = result.kana
                // A linear scan by objectId updates and redraws only the first match. A kana that
                // is not in this list is ignored.
                for (index in listAdapter.data.indices) {
                    val item = listAdapter.data[index]
                    if (item.objectId == kana.objectId) {
                        item.collect = kana.collect
                        listAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else
                showFragmentToast(result.message)
        }
        // 简单状态变化(熟知 或 取消熟知)
        kanaViewModel.easyResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kana = result.kana
                // An easy value of 0 means the kana left the easy state, so its row is removed if
                // present. Any other value inserts it in sorted position.
                if (kana.easy == 0) {
                    for (index in listAdapter.data.indices) {
                        if (listAdapter.data[index].objectId == kana.objectId) {
                            listAdapter.removeAt(index)
                            break
                        }
                    }
                } else {
                    addKanaSorted(kana)
                }
                // The count and load state are refreshed after either branch, even when the
                // removal matched nothing.
                updateCountText(listAdapter.itemCount)
                updateLoadState()
            } else {
                showFragmentToast(result.message)
            }
        }
        // 复习结果
        kanaViewModel.reviewEasyResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kana = result.review.kana
                // Review results only ever add rows here, and only for a kana that is still easy.
                if (kana.easy != 0) {
                    // 如果已存在，不重复添加
                    var exists = false
                    for (item in listAdapter.data) {
                        if (item.objectId == kana.objectId) {
                            exists = true
                            break
                        }
                    }
                    // The check keeps a kana from appearing twice when it is already listed.
                    if (!exists) {
                        addKanaSorted(kana)
                        updateCountText(listAdapter.itemCount)
                        updateLoadState()
                    }
                }
            }
        }
    }

    /**
     * 按假名序号插入到正确位置
     */
    private fun addKanaSorted(kana: Kana) {
        // The insertion index is the number of items with a smaller no. With nos 1, 3 and 5, a
        // kana with no 4 goes to index 2, and a kana with an equal no lands before the existing
        // equal item.
        var index = 0
        listAdapter.data.forEach {
            if (kana.no > it.no) {
                index++
            }
        }
        listAdapter.addData(index, kana)
    }

    /**
     * 更新LoadService状态
     */
    private fun updateLoadState() {
        // Switches between the empty page and the content depending on whether the adapter holds
        // any rows.
        if (listAdapter.itemCount == 0) {
            loadsir.showEmptyState()
        } else {
            loadsir.showSuccess()
        }
    }

    /**
     * 更新顶部数量显示
     */
    private fun updateCountText(count: Int) {
        // A count of zero or less clears the label instead of showing a number.
        if (count <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "五十音数：${count}"
        }
    }
}
