/*
 * Runs a kana review session in a ViewPager, driven by an IKanaEnterStrategy read from the
 * fragment arguments. loadData either shows a ready list straight away or asks KanaViewModel to
 * start a review, whose reviewListState result then fills the pager through refresh. Swiping or
 * tapping an answer calls back into the shared activity KanaViewModel, and its correct, error and
 * easy LiveData results move the pager on. advanceOrExit runs through the pager extension's end
 * callback.
 */
package com.zenlazo.learn.app.kana.review

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseVbFragment
import com.zenlazo.learn.app.common.ext.nextReview
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setupReview
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class KanaReviewFragment : BaseVbFragment<BaseViewModel, FragmentKanaReviewBinding>() {

    /**
     * Scoped to the activity, so kanaTuple and the review results are shared with other kana
     * screens.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()
    private val player by lazy {
        PhonicsVoicePlayer()
    }
    private var enterStrategy: IKanaEnterStrategy? = null
    private lateinit var adapter: ReviewPagerAdapter
    /**
     * Items still to review in the current batch; it is set in refresh, lowered on each accepted
     * correct or error result, and shown in textReviewNum.
     */
    private var reviewCount: Int = 0
    /**
     * Marks that the current item got a wrong answer, so a later correct answer on it is reported
     * with that flag.
     */
    private var answeredWrong = false

    override fun initView() {
        lifecycle.addObserver(player)
        arguments?.let {
            val strategy = (it.getSerializable("bundle_key_strategy") as? IKanaEnterStrategy)
            if (strategy != null) {
                enterStrategy = strategy
            }
        }
        // Without a strategy the screen cannot build any list, so it leaves before wiring the
        // toolbar.
        if (enterStrategy == null) {
            findNavController().navigateUp()
            return
        }

        binding.toolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
    }

    override fun loadData() {
        // The strategy returns a pair: first holds the candidate kana, second holds kana that can
        // be shown without asking the view model.
        val list = enterStrategy!!.getKanaList(kanaViewModel.kanaTuple.value)
        if (list.first.isEmpty()) {
            showFragmentToast("没有可以复习的假名")
            findNavController().navigateUp()
        } else {
            if (list.second.isEmpty()) {
                // The view model's answer comes back through reviewListState, which calls refresh.
                kanaViewModel.startReview(enterStrategy!!.reviewType, list.first, true)
            } else {
                refresh(list.second)
            }
        }
    }

    override fun createObserver() {
        kanaViewModel.correctResult.observe(viewLifecycleOwner) {
            // Results for another review type or failed results only show their message and do not
            // move the pager.
            if (!it.success || it.reviewType != enterStrategy!!.reviewType) {
                showFragmentToast(it.message)
            } else {
                reviewCount--
                val reviewKana = it.review
                if (reviewKana.reviewStrategy.isCompleteAutoPlay()) {
                    PhonicsVoicePlayer.play(reviewKana.kana)
                }
                // After a correct answer the pager waits two seconds, leaving time for the
                // optional autoplay before the next item.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000)
                    binding.viewPager.nextReview(adapter.items) {
                        advanceOrExit()
                    }
                }
            }
        }
        kanaViewModel.reviewEasyResult.observe(viewLifecycleOwner) {
            if (!it.success || it.reviewType != enterStrategy!!.reviewType) {
                showFragmentToast(it.message)
            }
        }
        // A wrong result advances the pager at once, with no delay.
        kanaViewModel.errorResult.observe(viewLifecycleOwner) {
            if (!it.success || it.reviewType != enterStrategy!!.reviewType) {
                showFragmentToast(it.message)
            } else {
                reviewCount--
                binding.viewPager.nextReview(adapter.items) {
                    advanceOrExit()
                }
            }
        }
        kanaViewModel.reviewListState.observe(viewLifecycleOwner) {
            // reviewListState carries the review type in code, so lists meant for other review
            // types are ignored.
            if (it.code == enterStrategy!!.reviewType) {
                if (it.success) {
                    refresh(it.list.orEmpty())
                } else {
                    showFragmentToast(it.message)
                }
            }
        }
    }

    /**
     * Rebuilds the pager for a new batch and resets the wrong flag and the remaining count.
     */
    private fun refresh(reviewList: List<Kana>) {
        answeredWrong = false
        reviewCount = reviewList.size
        binding.textReviewNum.text = "需复习 $reviewCount"
        val kanaReviewList = enterStrategy!!.getKanaReviewList(reviewList)
        // The second callback sets answeredWrong before reporting, and the first passes that flag
        // to reviewCorrect.
        adapter = binding.viewPager.setupReview(kanaReviewList,
            kanaViewModel.kanaTuple.value?.allKanaList.orEmpty(), firstCallback = { kanaReview ->
                kanaViewModel.reviewCorrect(enterStrategy!!.reviewType, kanaReview, answeredWrong)
            }, secondCallback = { kanaReview ->
            answeredWrong = true
            kanaViewModel.reviewWrong(enterStrategy!!.reviewType, kanaReview)
        }, thirdCallback = { kanaReview ->
            showFragmentToast("正确答案是：${kanaReview.reviewStrategy.getCorrectResult(kanaReview)}")
        }, fourthCallback = { kanaReview ->
            PhonicsVoicePlayer.play(kanaReview.kana)
        }, fifthCallback = { kanaReview ->
            checkIfShowKanaEasyTips {
                // checkIfShowKanaEasyTips wraps the reviewEasy call.
                kanaViewModel.reviewEasy(enterStrategy!!.reviewType, kanaReview)
            }
        }) { position ->
            answeredWrong = false
            // The page-change callback clears answeredWrong for the new item and redraws the
            // count, which by now reflects the last decrement.
            binding.textReviewNum.text = "需复习 $reviewCount"
            val review = kanaReviewList[position]
            if (review.reviewStrategy.isAutoPlay()) {
                PhonicsVoicePlayer.play(review.kana)
            }
        }
        // The first item gets its autoplay here, since the page callback handles the items that
        // follow.
        kanaReviewList.getOrNull(0)?.let {
            if (it.reviewStrategy.isAutoPlay()) {
                PhonicsVoicePlayer.play(it.kana)
            }
        }
    }

    private fun advanceOrExit() {
        // These two review types try to load another batch from the current kanaTuple, and all
        // other types simply go back.
        if (enterStrategy!!.reviewType == 4194304
            || enterStrategy!!.reviewType == 2097152) {
            // 复习模式：继续加载下一批假名
            if (kanaViewModel.kanaTuple.value != null) {
                kanaViewModel.startReview(
                    enterStrategy!!.reviewType,
                    enterStrategy!!.getKanaList(kanaViewModel.kanaTuple.value).first,
                    false
                )
            } else {
                showFragmentToast("恭喜，全部复习完成！")
                findNavController().navigateUp()
            }
            // This navigateUp runs after either inner branch, including right after startReview.
            findNavController().navigateUp()
        } else {
            findNavController().navigateUp()
        }
    }
}
