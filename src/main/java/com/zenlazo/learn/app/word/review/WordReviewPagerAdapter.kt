/*
 * Supplies one page per WordReview, building each page's view from that review's strategy and
 * giving every view the same host and selection list.
 */
package com.zenlazo.learn.app.word.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.ext.ReviewCallbackHolder
import com.zenlazo.learn.app.word.common.WordSelect

class WordReviewPagerAdapter(
    val wordReviewList: List<WordReview>,
    val wordSelects: ArrayList<WordSelect>,
    val host: ReviewCallbackHolder
) : PagerAdapter() {

    override fun getCount() = wordReviewList.size

    /**
     * The root view itself is the key object that instantiateItem returns, so identity matches a
     * page to its view.
     */
    override fun isViewFromObject(view: View, o: Any) = view === o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val review = wordReviewList[position]
        // A new review view is built on every instantiation; nothing is cached between pages.
        val reviewView = review.reviewStrategy.getReviewView(context, review, wordSelects).apply {
            this.host = this@WordReviewPagerAdapter.host
        }
        val view = reviewView.getContentRoot()
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // Removes only the view; the review and its strategy stay in the list.
        container.removeView(view)
    }
}
