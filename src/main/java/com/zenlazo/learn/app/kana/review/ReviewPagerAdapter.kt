/*
 * A ViewPager adapter with one page per KanaReview item, where each page is built by that item's
 * own review strategy. instantiateItem gets a review view from the strategy, using the context,
 * the item and the rightSide kana, then attaches the shared callbacks and adds the root to the
 * pager. That root is returned as the page key, so destroyItem removes it and isViewFromObject
 * matches by identity.
 */
package com.zenlazo.learn.app.kana.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.ext.ReviewCallbacks
import com.zenlazo.learn.app.kana.common.Kana

class ReviewPagerAdapter(
    val items: List<KanaReview>,
    private val rightSide: List<Kana>,
    private val listener: ReviewCallbacks?
) : PagerAdapter() {

    /**
     * 创建一个view 并且加载到viewpager中
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The position always falls within the range that getCount reports.
        val kanaReview = items[position]
        val view = kanaReview.reviewStrategy.getReviewView(
            container.context,
            kanaReview,
            rightSide
        )
        view.callbacks = listener
        val reviewLayout = view.getRoot()
        container.addView(reviewLayout)
        return reviewLayout
    }

    /**
     * 销毁view
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * 页面数量
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
