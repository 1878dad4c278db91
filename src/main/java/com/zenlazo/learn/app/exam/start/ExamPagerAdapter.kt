/*
 * Supplies one question detail view per ViewPager page, built on demand from the questions list
 * and wired to the shared callbacks. The root view of each detail view is the page key. A map from
 * position to view tracks which pages are currently alive, so notifyDataSetChanged can refresh
 * those pages in place from their question's state.
 */
package com.zenlazo.learn.app.exam.start

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionCallbacks
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView

class ExamPagerAdapter(
    val questions: ArrayList<ExamQuestion>,
    private val clickListener: ExamQuestionCallbacks?
) : PagerAdapter() {

    /**
     * Holds only the pages that exist now: instantiateItem adds to it and destroyItem removes from
     * it.
     */
    private val views = HashMap<Int, ExamQuestionDetailView>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        views.remove(position)
    }

    override fun getCount(): Int {
        return questions.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val question: ExamQuestion = questions[position]
        val view = ExamQuestionDetailView(container.context).apply {
            bindQuestion(question)
            actionListener = clickListener
        }
        views[position] = view
        container.addView(view.root)
        return view.root
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    /**
     * Pushes collect, note and inner-page state into the live views before calling super. The
     * default item position keeps existing pages, so they are updated rather than rebuilt.
     */
    override fun notifyDataSetChanged() {
        views.forEach { (_, view) ->
            val question = view.currentQuestion
            if (question != null) {
                val binding = view.binding
                binding.imageCollect.isClickable = true
                view.updateCollect(question.collect, question.objectId, question.collectDef)
                view.updateNote(question.objectId, question.note)

                binding.viewPager.currentItem = question.currentItem
            }
        }
        super.notifyDataSetChanged()
    }

}
