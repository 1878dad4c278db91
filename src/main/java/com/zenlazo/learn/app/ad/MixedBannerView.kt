package com.zenlazo.learn.app.ad

import android.content.Context

import app.ads.AdFeatureFlags

/**
 * 混合广告
 */
class MixedBannerView(context: Context) : BaseBannerView(context) {

    lateinit var gdtBannerView: GdtBannerView

    override fun initView() {
        // Returning early leaves gdtBannerView uninitialized, so reading it afterwards throws.
        if (!AdFeatureFlags.shouldShowAd() || !AdFeatureFlags.adEnabled) return
        gdtBannerView = GdtBannerView(context)
        addView(gdtBannerView)
    }

}
