/*
 * Delivers value to a target chosen by kind: 2 hands a Location to a Consumer, 5 restores a
 * question's scroll, 8 refreshes a banner list. Other kinds do nothing.
 */
package app.dispatch

import android.location.Location

import androidx.core.util.Consumer

import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView
import com.zhpan.bannerview.BannerViewPager

class MessageAction(val kind: Int, val target: Any, val value: Any) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as Consumer<Location>
                consumer.accept(value as Location)
            }
            5 -> {
                val page = target as ExamQuestionDetailView
                val question = value as ExamQuestion
                // Only the vertical offset is restored, and horizontal stays 0.
                page.binding.scrollView.scrollTo(0, question.currentScrollY)
            }
            8 -> (target as BannerViewPager<Any?>).refreshData(value as List<*>)
        }
    }
}
