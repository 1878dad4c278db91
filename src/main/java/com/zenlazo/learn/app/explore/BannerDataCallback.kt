/*
 * Toggles the fragment's banner pager by whether the list is empty, then refreshes it with that
 * list.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.ext.util.LogUtil
import views.ViewUtils

class BannerDataCallback(private val fragment: ExploreFragment) : (ArrayList<Banner>) -> Unit {
    override fun invoke(data: ArrayList<Banner>) {
        LogUtil.log("bannerData 收到值")
        if (data.isEmpty()) {
            ViewUtils.hide(fragment.viewPager)
        } else {
            ViewUtils.show(fragment.viewPager)
        }
        // Posted, so the refresh runs on a later pass of the UI thread.
        fragment.viewPager.post { fragment.viewPager.refreshData(data) }
    }
}
