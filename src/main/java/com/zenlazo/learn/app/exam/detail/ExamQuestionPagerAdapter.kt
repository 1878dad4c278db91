/*
 * Creates one ExamQuestionDetailItemView per question item on demand, all sharing one answer
 * listener. It tracks the live views by position so the page-change listener can find the selected
 * page's view. currentPosition, which the page-change listener keeps, decides which newly created
 * page becomes the pager's contentLayout.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.util.LogUtil

class ExamQuestionPagerAdapter(
    val questionItems: List<ExamQuestionItem>,
    val itemListener: ExamQuestionActionListener
) : PagerAdapter() {

    /**
     * Entries are added in instantiateItem and removed in destroyItem, so only pages the pager
     * currently holds are present.
     */
    val itemViews = HashMap<Int, ExamQuestionDetailItemView>()
    var currentPosition: Int = 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val questionItem = questionItems[position]
        val context = container.context
        LogUtil.log("instantiateItem ${questionItem.title} $position")
        val view = ExamQuestionDetailItemView(context).apply {
            render(questionItem)
            listener = itemListener
        }
        itemViews[position] = view
        container.addView(view.root)
        if (currentPosition == position) {
            // The container must be a WrapContentViewPager; any other type throws
            // ClassCastException.
            val viewPager = container as WrapContentViewPager
            viewPager.contentLayout = view.root
            viewPager.requestLayout()
        }
        return view.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return questionItems.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        itemViews.remove(position)
        LogUtil.log("destroyItem $position")
    }
}
