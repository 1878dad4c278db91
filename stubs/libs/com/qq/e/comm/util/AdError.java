// Stand-in for the Tencent GDT ad SDK, which the Maven registry does not serve: only the members
// the app calls. No ad network is reached here: every load reports that there is no ad.
package com.qq.e.comm.util;

public class AdError {
    /** The code a load reports when no ad is served. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error every load gets here. */
    public static AdError noAd() {
        return new AdError(NO_AD, "No ad: the ad network is not available");
    }
}
