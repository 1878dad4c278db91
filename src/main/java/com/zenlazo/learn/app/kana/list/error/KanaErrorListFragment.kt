/*
 * Shows the kana the learner got wrong, loaded from the activity-scoped KanaViewModel's kanaTuple,
 * and keeps the list in step with that view model's collectResult and errorResult. initData fills
 * the adapter once, or leaves the screen when there is no tuple. After each error update, the
 * count label, review button and empty placeholder are refreshed.
 */
package com.zenlazo.learn.app.kana.list.error

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaErrorEnterStrategy
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaLearnedListBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.setOnClick
import viewext.hide
import viewext.show

class KanaErrorListFragment : BaseVbFragment<BaseViewModel, FragmentKanaLearnedListBinding>() {
    /**
     * Assigned in initView. updateEmptyState reads it, so calling that earlier makes the lateinit
     * access throw.
     */
    lateinit var loadsir: LoadService<Any>
    val kanaViewModel: KanaViewModel by activityViewModels()
    val player by lazy { PhonicsVoicePlayer() }
    val listAdapter by lazy { KanaErrorAdapter(ArrayList(), R.layout.item_kana_list) }
    override fun createObserver() {
        kanaViewModel.collectResult.observe(viewLifecycleOwner) {
            if (it.success) {
                // Matches by objectId and updates only the first hit. A result for a kana not in
                // the list is ignored.
                listAdapter.data.firstOrNull { e -> e.objectId == it.kana.objectId }
                    ?.let { e ->
                        e.collect = it.kana.collect
                        // Redraws only that row, so the collect icon picks up the new state.
                        listAdapter.notifyItemChanged(listAdapter.data.indexOf(e))
                    }
            } else {
                showFragmentToast(it.message)
            }
        }

        // For a new wrong answer, an existing row only takes the new errorTimes, while an unseen
        // kana is appended.
        kanaViewModel.errorResult.observe(viewLifecycleOwner) {
            val kana = it.review.kana
            var isExit = false
            for (k in listAdapter.data) {
                if (k.objectId == kana.objectId) {
                    isExit = true
                    k.errorTimes = kana.errorTimes
                    break
                }
            }

            // The kana also goes into the tuple's errorList when that list is mutable, so the
            // tuple later handed to the review strategy includes it.
            if (!isExit) {
                (kanaViewModel.kanaTuple.value?.errorList as? MutableList<Kana>)?.add(kana)
                listAdapter.addData(kana)
            }
            // Sorts in place, so error counts 2, 5, 3 become 5, 3, 2.
            if (listAdapter.data.size > 1) {
                // 按错误次数从多到少排序
                listAdapter.data.sortWith(Comparator<Kana> { k1, k2 -> k2.errorTimes.compareTo(k1.errorTimes) })
            }
            // A full refresh is needed because the sort can move any row.
            listAdapter.notifyDataSetChanged()

            updateCount(listAdapter.itemCount)
            updateEmptyState()
        }
    }

    /**
     * Without a tuple there is nothing to list, so the fragment navigates back instead.
     */
    override fun initData() {
        val testQuiz = kanaViewModel.kanaTuple.value
        if (testQuiz != null) {
            listAdapter.setList(testQuiz.errorList)
            updateCount(listAdapter.itemCount)
        } else {
            nav().navigateUp()
        }
    }

    override fun initView() {
        lifecycle.addObserver(player)

        // 占位布局
        loadsir = loadSirRegister(binding.layoutContent) {}.apply {
            setCallBack(EmptyCallback::class.java) { _, _ -> }
        }

        // 初始化列表
        binding.recycler.apply {
            setup(
                LinearLayoutManager(this@KanaErrorListFragment.context),
                listAdapter
            )
            // 1dp 间隔
            addItemDecoration(
                SpacingItemDecoration((1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            listAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    PhonicsVoicePlayer.play(listAdapter.data[position])
                }
                // Tapping a row or its kana text plays the sound, while the collect icon toggles
                // collection.
                addChildClickViewIds(R.id.image_collect, R.id.text_kana)
                setOnItemChildClickListener { _, view, position ->
                    val kana = listAdapter.data[position]
                    when (view.id) {
                        // The view model reports back through collectResult, and that observer
                        // updates the row.
                        R.id.image_collect -> if (kana.collect == 1) kanaViewModel.unCollect(kana) else kanaViewModel.collect(kana)
                        R.id.text_kana -> PhonicsVoicePlayer.play(kana)
                    }
                }
            }
        }

        // 复习
        binding.buttonReview.setOnClick {
            val strategy = KanaErrorEnterStrategy()
            // Only the first element of the strategy's result is checked. If it is empty, the user
            // stays here and sees a toast.
            val list = strategy.getKanaList(kanaViewModel.kanaTuple.value).first
            if (list.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
                return@setOnClick
            }
            navToKanaReview(strategy)
        }
    }

    /**
     * Chooses between the empty placeholder and the content from the adapter's current item count.
     */
    override fun loadData() {
        updateEmptyState()
    }

    fun updateEmptyState() {
        if (listAdapter.itemCount == 0) {
            loadsir.showEmptyState()
        } else {
            loadsir.showSuccess()
        }
    }

    /**
     * A count of zero or less clears the label and hides the review button.
     */
    fun updateCount(count: Int) {
        if (count <= 0) {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        } else {
            binding.textNum.text = "五十音数：$count"
            binding.buttonReview.show()
        }
    }
}
