package com.zenlazo.learn.app.kana.review

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.ext.ReviewCallbacks
import com.zenlazo.learn.app.kana.common.Kana

/**
 * Each page's view comes from that item's own reviewStrategy, so pages may differ in layout.
 */
class ReviewPagerAdapter(
    private val kanaReviewList: List<KanaReview>,
    private val rightSide: ArrayList<Kana>?,
    private val listener: ReviewCallbacks?
) : PagerAdapter() {

    /**
     * 创建一个view 并且加载到viewpager中
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val kanaReview = kanaReviewList[position]
        val view = kanaReview.reviewStrategy.getReviewView(
            container.context,
            kanaReview,
            rightSide
        )
        view.listener = listener
        val reviewLayout = view.createLayout()
        container.addView(reviewLayout)
        // The returned layout is the page key. destroyItem casts it to View, and isViewFromObject
        // compares by identity.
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
        return kanaReviewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
