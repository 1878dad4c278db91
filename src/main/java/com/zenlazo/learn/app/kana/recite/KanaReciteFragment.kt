/*
 * Runs a kana study session in two alternating modes: a recite panel that shows new kana one at a
 * time, and a shuffled review pager of quiz items. loadData reads the shared kanaTuple, splits new
 * kana into batches of five and fills reviewList with today's due reviews. Due reviews are shown
 * first, in the pager. Each successful Next moves the kana shown into reviewList, and the end of a
 * batch opens the pager for that list. When the pager runs out, finishOrShowNext clears reviewList
 * and then either returns to reciting or leaves the screen.
 */
package com.zenlazo.learn.app.kana.recite

import com.zenlazo.learn.app.common.ext.nextReview
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.setupReview
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.detail.KanaDetailController
import com.zenlazo.learn.app.kana.detail.KanaDetailObserver
import com.zenlazo.learn.app.kana.detail.KanaDetailView
import com.zenlazo.learn.app.kana.review.ReviewPagerAdapter
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReciteBinding
import app.base.BaseVbFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewext.hide
import viewext.clickNoRepeat
import viewext.show
import java.util.Collections

/**
 * 平假名/片假名 学习模块
 */
class KanaReciteFragment : BaseVbFragment<BaseViewModel, FragmentKanaReciteBinding>() {

    // ====== ViewModel / ViewBinding 基础依赖 ======
    // activityViewModels 保证与宿主 Activity 共享状态
    private val kanaViewModel: KanaViewModel by activityViewModels()

    // ====== 阶段与状态标记 ======
    private lateinit var detailView: KanaDetailView
    /**
     * Assigned only in renderViewPager, and the review observers read adapter.items, so they
     * expect a pager to have been built.
     */
    private lateinit var adapter: ReviewPagerAdapter
    /**
     * newCount is the number of new kana not yet passed with Next, and reviewCount is the number
     * of review items still open. Both are shown by updateCounters.
     */
    var newCount = 0
    var reviewCount = 0
    /**
     * currentIndex points into currentBatch, and batchIndex points into batches.
     */
    var currentIndex = 0
    var batchIndex = 0
    // 发音播放器：背诵与复习阶段播放假名读音
    private val player: PhonicsVoicePlayer by lazy { PhonicsVoicePlayer() }
    // 当前批次与复习列表（背诵阶段与复习阶段共享）
    private val currentBatch = arrayListOf<Kana>()
    /**
     * Holds today's due reviews at the start, then the kana finished in the current batch. It is
     * cleared after each review round.
     */
    private val reviewList = arrayListOf<Kana>()
    /**
     * Set after a wrong answer and passed to reviewCorrect. It is reset whenever a page is
     * selected or a pager is built.
     */
    var answerRevealed = false
    private var batches: List<List<Kana>> = emptyList()

    // ====== 初始化与绑定 ======
    override fun initView() {
        // Lets the player follow the fragment lifecycle.
        lifecycle.addObserver(player)

        // 返回按钮
        binding.toolbar.setNavigationOnBackClick { findNavController().navigateUp() }

        detailView = KanaDetailView(requireContext())
        detailView.controller = KanaDetailController(player, this, detailView, kanaViewModel, binding.hwrView)
        binding.content.addView(detailView.root)
        binding.buttonNext.clickNoRepeat {
            // Clicks are blocked until actionState reports a result; on failure a toast is
            // shown and the button is made clickable again.
            binding.buttonNext.isClickable = false
            // The Next button is disabled until actionResult arrives, which prevents a double
            // submit for the same kana.
            kanaViewModel.onNextClicked(currentBatch[currentIndex])
        }
    }

    override fun createObserver() {
        // Needs detailView, which initView assigns.
        KanaDetailObserver.createObserver(viewLifecycleOwner, detailView, kanaViewModel)

        // 观察下一批动作：仅成功后推进
        kanaViewModel.actionResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // A passed kana moves from the new count to the review count.
                newCount--
                reviewCount++
                updateCounters()
                reviewList.add(currentBatch[currentIndex])
                if (currentIndex + 1 < currentBatch.size) {
                    showKana(currentBatch[++currentIndex])
                } else {
                    // After the last batch, currentBatch and currentIndex are left as they are.
                    // newCount is then 0, so finishOrShowNext leaves the screen instead of showing
                    // that kana again.
                    if (batchIndex + 1 < batches.size) {
                        currentIndex = 0
                        currentBatch.clear()
                        // For example, 12 new kana give batches of 5, 5 and 2. After the first
                        // five, batch 1 is loaded here before the pager opens, so finishOrShowNext
                        // later starts it at index 0.
                        currentBatch.addAll(batches[++batchIndex])
                    }
                    renderViewPager(reviewList)
                }
                binding.buttonNext.isClickable = true
            } else {
                showFragmentToast(result.message)
                binding.buttonNext.isClickable = true
            }
        }

        // 自动下一题（答对后延时推进）
        kanaViewModel.correctResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                reviewCount--
                updateCounters()
                // Plays the sound once the answer is complete, if the strategy asks for it.
                if (result.review.reviewStrategy.isCompleteAutoPlay()) {
                    PhonicsVoicePlayer.play(result.review.kana)
                }
                // Waits two seconds so the correct answer stays visible. It then moves the pager
                // on, passing finishOrShowNext as the callback.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000)
                    binding.viewPager.nextReview(adapter.items) {
                        finishOrShowNext()
                    }
                }
            } else {
                showFragmentToast(result.message)
            }
        }

        // 标记已掌握：仅失败时提示
        kanaViewModel.easyResult.observe(viewLifecycleOwner) { result ->
            if (!result.success) {
                showFragmentToast(result.message)
            }
        }

        // 标记已掌握后推进到下一题
        kanaViewModel.reviewEasyResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                reviewCount--
                updateCounters()
                binding.viewPager.nextReview(adapter.items) {
                    finishOrShowNext()
                }
            } else {
                showFragmentToast(result.message)
            }
        }
    }



    // ====== 数据加载 ======
    override fun loadData() {
        // The session cannot start without the shared tuple, so the screen closes.
        val tuple = kanaViewModel.kanaTuple.value ?: run {
            findNavController().navigateUp()
            return
        }
        reviewList.addAll(tuple.todayReviewList)
        val newKanaList = tuple.todayReciteList
        reviewCount = reviewList.size
        newCount = newKanaList.size
        updateCounters()
        // chunked keeps the last short batch, so 7 kana give batches of 5 and 2.
        batches = newKanaList.chunked(5)
        if (batches.isNotEmpty()) {
            currentBatch.addAll(batches[batchIndex])
        }

        when {
            // Due reviews come before any new kana. Once they are done, finishOrShowNext starts
            // batch 0 if new kana remain.
            reviewList.isNotEmpty() -> {
                renderViewPager(reviewList)
            }

            currentBatch.isNotEmpty() ->{
                showKana(currentBatch[currentIndex])
            }
            else -> {
                // There is nothing to review or learn.
                findNavController().navigateUp()
            }
        }
    }

    private fun showKana(kana: Kana) {
        binding.layoutRecite.show()
        binding.viewPager.hide()
        // Plays the sound through the companion play call, not through the player field.
        PhonicsVoicePlayer.play(kana)
        detailView.render(kana)
    }

    // ====== 阶段切换 ======
    private fun updateCounters() {
        binding.textReviewNum.text = "需新学 $newCount\n需复习 $reviewCount"
    }

    private fun finishOrShowNext() {
        // Clearing here means the next review round holds only the batch just learned.
        reviewList.clear()
        if (newCount > 0) {
            showKana(currentBatch[currentIndex])
        } else {
            findNavController().navigateUp()
        }
    }

    // ====== 复习阶段交互 ======
    fun renderViewPager(list: ArrayList<Kana>) {
        binding.layoutRecite.hide()
        binding.viewPager.show()
        variableReset()
        // This local list shadows the field. It is built from the given kana through
        // MultiTestEnterStrategy and then shuffled in place.
        val reviewList = MultiTestEnterStrategy().getKanaReviewList(list)
        Collections.shuffle(reviewList)

        adapter = binding.viewPager.setupReview(
            kanaReviewList = reviewList,
            mReviewArgs = kanaViewModel.kanaTuple.value?.allKanaList.orEmpty(),
            firstCallback = { review -> kanaViewModel.reviewCorrect(0, review, answerRevealed) },
            secondCallback = { review ->
                answerRevealed = true
                kanaViewModel.reviewWrong(0, review)
            },
            thirdCallback = { review ->
                showFragmentToast("正确答案是：${review.reviewStrategy.getCorrectResult(review)}")
            },
            fourthCallback = {
                PhonicsVoicePlayer.play(it.kana)
            },
            fifthCallback = {
                checkIfShowKanaEasyTips {
                    kanaViewModel.reviewEasy(0, it)
                }
            },
            selectCallback = { index ->
                variableReset()
                updateCounters()
                val review = reviewList[index]
                if (review.reviewStrategy.isAutoPlay()) {
                    // The selectCallback index refers to the shuffled local list.
                    PhonicsVoicePlayer.play(review.kana)
                }
            }
        )

        // 首次进入时自动播放第一个假名音频
        if (reviewList.isNotEmpty()) {
            // selectCallback gives no auto-play for the first page, so it is handled here.
            val firstReview = reviewList[0]
            if (firstReview.reviewStrategy.isAutoPlay()) {
                PhonicsVoicePlayer.play(firstReview.kana)
            }
        }
    }

    private fun variableReset() {
        answerRevealed = false
    }
}
