/*
 * Opens the clicked banner's link in a web view; the casts throw unless owner is an
 * ExploreFragment and target a BannerViewPager of Banner.
 */
package com.zenlazo.learn.app.explore

import android.view.View
import com.zhpan.bannerview.BannerViewPager
import com.zenlazo.learn.app.common.ext.navToWebView
import app.base.BaseVbFragment
class ExploreClickListener(
    val owner: BaseVbFragment<*, *>,
    val target: Any
) : BannerViewPager.OnPageClickListener {

    override fun onPageClick(clickedView: View, position: Int) {
        owner as ExploreFragment
        target as BannerViewPager<Banner>
        owner.navToWebView(target.data[position].link)
    }
}
