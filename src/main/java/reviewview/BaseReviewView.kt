/*
 * Base of the word review cards: the constructor builds the views, and each report method forwards
 * this page's review to the host's matching callback. The methods do nothing while no host is set.
 * showTips adds one rule for the self-check card, where the first tips tap counts as a miss.
 */
package reviewview

import android.content.Context
import android.view.View
import com.zenlazo.learn.app.common.ext.ReviewCallbackHolder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.view.check.WordCheckReviewView

/**
 * One word review card of the review pager: builds its views in initView and reports to the
 * pager's host (first: right, second: wrong, third: tips/detail, fourth: sound, fifth: easy).
 */
abstract class BaseReviewView(
    val context: Context,
    val review: WordReview,
    val selects: List<WordSelect>
) {

    var host: ReviewCallbackHolder? = null

    init {
        // initView runs inside the base constructor, before a subclass's own property initializers
        // and before host is set, so any report made from it reaches no one.
        initView()
    }

    abstract fun getContentRoot(): View

    abstract fun initView()

    fun submit() {
        host?.firstCallback?.invoke(review)
    }

    fun onWrong() {
        host?.secondCallback?.invoke(review)
    }

    /** Set once this page has reported a miss, so the self check records one at most. */
    private var missed = false

    /**
     * In the self check the tips answer 不认识 (its first tap shows them, its second takes the
     * answer): the page's first tips report a miss, which shows the word's detail as the tips do.
     */
    fun showTips() {
        // Later tips taps, and every tap on other card types, go to the tips callback, so a miss
        // is recorded at most once per page.
        if (this is WordCheckReviewView && !missed) {
            missed = true
            onWrong()
        } else {
            host?.thirdCallback?.invoke(review)
        }
    }

    fun playSound() {
        host?.fourthCallback?.invoke(review)
    }

    fun onEasy() {
        host?.fifthCallback?.invoke(review)
    }
}
