/*
 * Lists the collected kana from the activity-scoped KanaViewModel. Tapping a row plays its sound,
 * the star or text toggles collection, and a button starts a review. initData fills the adapter
 * from kanaTuple's collectList. Collect and uncollect requests go to the view model, and their
 * outcome comes back through collectResult. The observer then either updates the matching row in
 * place or inserts the kana in order of no. After each change, the count label, the review button
 * and the LoadSir empty state are refreshed from the adapter's item count.
 */
package com.zenlazo.learn.app.kana.list.collect

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaCollectEnterStrategy
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import kotlinx.coroutines.launch
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class KanaCollectListFragment :
    BaseVbFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {
    /**
     * Assigned in initView, so initView must run before updateLoadState is used from loadData or
     * the observer.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Scoped to the host activity, so every fragment using activityViewModels there shares this
     * instance and its kanaTuple.
     */
    val kanaViewModel: KanaViewModel by activityViewModels()

    val player by lazy {
        PhonicsVoicePlayer()
    }

    val listAdapter by lazy {
        KanaCollectAdapter(ArrayList(), R.layout.item_wordbook_category_list_child)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        lifecycle.addObserver(player)

        val layoutManager = LinearLayoutManager(context)
        loadsir = loadSirRegister(binding.layoutContent) {  }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        binding.apply {
            recycler.setup(layoutManager, listAdapter)
            recycler.addItemDecoration(
                SpacingItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
        }

        listAdapter.apply {
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    PhonicsVoicePlayer.play(data[position])
                }
            }
            // Taps on these two views go to the child listener below, not to the row click that
            // plays sound.
            addChildClickViewIds(R.id.image_star, R.id.text_prefix)
            setOnItemChildClickListener { _, _, position ->
                val item = data[position]
                // Removing a kana asks for confirmation first, while adding one happens
                // immediately. Either way, the list changes only when collectResult reports back.
                if (item.collect == 1) {
                    showConfirmDialogWithDefaults("是否取消收藏？", positiveAction = {
                        kanaViewModel.unCollect(item)
                    }, negativeButtonText = "取消")
                } else {
                    kanaViewModel.collect(item)
                }
            }
        }

        binding.buttonReview.setOnClick {
            val strategy = KanaCollectEnterStrategy()
            // Whether a review is possible is decided by the strategy over the view model's
            // kanaTuple, not by what the adapter currently shows.
            val (kanaList, _) = strategy.getKanaList(kanaViewModel.kanaTuple.value)
            if (kanaList.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
            } else {
                navToKanaReview(strategy)
            }
        }
    }

    override fun initData() {
        val result = kanaViewModel.kanaTuple.value
        // With no loaded kanaTuple there is nothing to show, so the screen is left.
        if (result != null) {
            listAdapter.setList(result.collectList)
            updateCount(listAdapter.itemCount)
        } else {
            nav().navigateUp()
        }
    }

    override fun createObserver() {
        kanaViewModel.collectResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                val kana = result.kana
                // 更新数据集合
                var index = listAdapter.data.size
                for (i in 0 until listAdapter.data.size) {
                    val item = listAdapter.data[i]
                    if (kana.objectId == item.objectId) {
                        // Only the collect flag is copied. An uncollected kana therefore stays in
                        // the list with its star cleared, and the row is not removed.
                        item.collect = kana.collect
                        listAdapter.notifyItemChanged(i)
                        index = -1
                        break
                    }
                }

                if (index != -1) {
                    // 加入数据集合
                    (kanaViewModel.kanaTuple.value?.collectList as? MutableList<Kana>)?.add(kana)
                    var insertIndex = 0
                    for (i in 0 until listAdapter.data.size) {
                        val item = listAdapter.data[i]
                        // Counts the rows with a smaller no, assuming the list is sorted by no.
                        // For example, with nos 1, 3, 5 and a new no of 4, insertIndex becomes 2,
                        // so the kana goes between 3 and 5.
                        if (kana.no > item.no) {
                            insertIndex++
                        }
                    }

                    listAdapter.addData(insertIndex, kana)
                }
                updateCount(listAdapter.itemCount)
                updateLoadState()
            } else {
                showFragmentToast(result.message)
            }
        }
    }

    override fun loadData() {
        updateLoadState()
    }

    fun updateLoadState() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmptyState()
        } else {
            loadsir.showSuccess()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCount(num: Int) {
        // With zero items the label is cleared and the review button is hidden, so no review can
        // start from an empty list.
        if (num <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        } else {
            binding.textNum.text = "五十音数：$num"
            binding.buttonReview.show()
        }
    }
}
