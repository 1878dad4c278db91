// Stand-in for the Tencent GDT ad SDK, which the Maven registry does not serve: only the members
// the app calls. No ad network is reached here: every load reports that there is no ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        // This is reported before loadAD returns, while the SDK answers after a network request.
        listener.onNoAD(AdError.noAd());
    }

    /** Whether a loaded ad can be shown; none is ever loaded. */
    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
