// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code passed to an auth listener for a user-info request. */
    public static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Only the system share sheet ({@link SHARE_MEDIA#MORE}) is available here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.MORE;
    }

    /** No sign-in happens: the listener is told the platform cannot be reached. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new UnsupportedOperationException("Sign-in with " + platform + " is not available"));
        }
    }
}
