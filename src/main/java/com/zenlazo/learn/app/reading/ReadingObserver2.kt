/*
 * Runs one of three actions on each change, chosen by the state code fixed at construction, and
 * casts the stored target to the type that action expects.
 */
package com.zenlazo.learn.app.reading

import androidx.lifecycle.Observer
import base.BaseFragment
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.util.LogUtil
import app.dispatch.MessageAction
import views.ViewUtils
import viewmodel.GrammarViewModel

// 数据观察监听
class ReadingObserver2(private val target: Any, private val state: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (state) {
            0 -> {
                val target = target as ReadingFragment
                val articles = value as ArrayList<Reading>
                LogUtil.log("readingBannerData 收到值")
                // An empty list hides the banner, but the list is still posted below.
                if (articles.isEmpty()) {
                    ViewUtils.hide(target.bannerViewPager)
                } else {
                    ViewUtils.show(target.bannerViewPager)
                }
                target.bannerViewPager.post(MessageAction(8, target.bannerViewPager, articles))
            }
            1 -> {
                // State 1 ignores the value and only refreshes the view model.
                val target = target as GrammarViewModel
                target.update()
            }
            else -> {
                val target = target as BaseFragment
                // Any state other than 0 and 1 dismisses the loading indicator.
                target.dismissLoading()
            }
        }
    }
}
