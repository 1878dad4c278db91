package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordPageResult

/**
 * 各复习入口具体执行动作
 */
class WordCheckReviewDataAction(
    private val reviewList: List<Word>?,
    private val fragment: WordFragment,
    private val transferType: Int,
    private val totalReviewList: List<Word>?,
    private val reviewType: Int
) : () -> Unit {
    /**
     * Order: pending reviews open the review page; otherwise a non-empty total list auto-resets;
     * otherwise a toast reports completion.
     */
    override fun invoke() {
        // 页面待复习判断，有待复习的就加载；没有，用总复习列表自动重置；全部复习完显示“全部复习完成”
        if (!reviewList.isNullOrEmpty()) {
            // 最多取前20个
            val listTemp = reviewList.take(if (reviewList.size > 20) 20 else reviewList.size)

            // The view model holds the page result so the review page can read it after
            // navigation.
            val pageResult = WordPageResult(transferType, listTemp, true)
            fragment.wordViewModel.reviewParams = pageResult

            fragment.navToWordDetailLoading()
        } else if (!totalReviewList.isNullOrEmpty()) {
            // Auto-reset works from the total list rather than the empty pending list; the reset's
            // observer opens the mode's page type through the loading dialog.
            fragment.reviewType = transferType
            fragment.wordViewModel.resetReview(totalReviewList, reviewType, 0, true)
        } else {
            fragment.showFragmentToast("全部复习完成")
        }
    }
}
