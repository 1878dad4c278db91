// Stand-in for the Tencent GDT ad SDK, which the Maven registry does not serve: only the members
// the app calls. No ad network is reached here: every load reports that there is no ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;

/** An empty banner: loading tells the listener there is no ad. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Seconds between banner refreshes; with no ad there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        // This is reported before loadAD returns, while the SDK reports a load later, once its
        // request ends.
        listener.onNoAD(AdError.noAd());
    }

    /** Releases the banner; with no ad there is nothing held. */
    public void destroy() {
    }
}
