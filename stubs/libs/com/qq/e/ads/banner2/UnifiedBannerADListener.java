// Stand-in for the Tencent GDT ad SDK, which the Maven registry does not serve: only the members
// the app calls. No ad network is reached here: every load reports that there is no ad.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
