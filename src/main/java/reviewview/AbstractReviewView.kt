/*
 * Base of the kana review cards: the constructor stores the review and the option pool, then
 * builds the views through initView, and the pager sets callbacks afterwards.
 */
package reviewview

import android.content.Context
import android.view.View
import com.zenlazo.learn.app.common.ext.ReviewCallbacks
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

/**
 * One kana review card of the review pager: builds its views in initView and reports to the
 * pager's host (first: right, second: wrong, third: tips, fourth: sound, fifth: easy). kanas is
 * the pool the card draws its wrong options from.
 */
abstract class AbstractReviewView(
    val context: Context,
    val review: KanaReview,
    val kanas: List<Kana>
) {

    var callbacks: ReviewCallbacks? = null

    init {
        // initView runs inside the base constructor, before a subclass's own property initializers
        // and before callbacks can be set.
        initView()
    }

    abstract fun getRoot(): View

    abstract fun initView()

    fun playSound() {
        callbacks?.fourthCallback?.invoke(review)
    }
}
