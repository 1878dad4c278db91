/*
 * Shows a GDT banner ad inside a BaseBannerView container and logs the SDK's ad callbacks.
 * initView clears the container, builds a UnifiedBannerView with the banner id from
 * AppConfigHolder.config, adds it and starts loading. The view passes itself as the listener, so
 * SDK events arrive in the on* methods, which only log.
 */
package com.zenlazo.learn.app.ad

import android.app.Activity
import android.content.Context

import com.zenlazo.learn.app.common.config.AppConfigHolder
import com.zenlazo.learn.common.ext.util.logVerboseSecond
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 * 广点通Banner广告
 */
class GdtBannerView(context: Context) : BaseBannerView(context), UnifiedBannerADListener {

    var bannerView: UnifiedBannerView? = null

    override fun initView() {
        // Clearing first keeps a repeated initView from stacking a second banner beside the first.
        removeAllViews()
        bannerView = UnifiedBannerView(
            context as Activity,
            AppConfigHolder.config.gdtBannerId,
            this
        ).apply { setRefresh(30) }
        addView(bannerView)
        bannerView!!.loadAD()
    }

    override fun onADReceive() {
        "onADReceive".logVerboseSecond()
    }

    override fun onADExposure() {
        "onADExposure".logVerboseSecond()
    }

    override fun onADClosed() {
        "onADClosed".logVerboseSecond()
    }

    override fun onADClicked() {
        "onADClicked".logVerboseSecond()
    }

    override fun onADLeftApplication() {
        "onADLeftApplication".logVerboseSecond()
    }

    override fun onNoAD(adError: AdError) {
        "onNoAD ${adError.errorMsg} ${adError.errorCode}".logVerboseSecond()
    }

}
