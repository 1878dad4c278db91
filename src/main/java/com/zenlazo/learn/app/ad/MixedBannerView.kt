/*
 * Shows a GdtBannerView only when AdFeatureFlags report that ads should show and are enabled;
 * otherwise the container stays empty.
 */
package com.zenlazo.learn.app.ad

import android.content.Context

import app.ads.AdFeatureFlags

/**
 * 混合广告
 */
class MixedBannerView(context: Context) : BaseBannerView(context) {

    var gdtBannerView: GdtBannerView? = null

    override fun initView() {
        // Returning early leaves gdtBannerView null.
        if (!AdFeatureFlags.shouldShowAd() || !AdFeatureFlags.adEnabled) return
        gdtBannerView = GdtBannerView(context)
        addView(gdtBannerView)
    }

}
