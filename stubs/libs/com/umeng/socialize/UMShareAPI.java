// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code passed to an auth listener for a user-info request. */
    public static final int ACTION_GET_PROFILE = 2;

    /** Platform users that a test has signed in as; none unless a test's own call adds one. */
    private static final Map<SHARE_MEDIA, Map<String, String>> signedIn = new HashMap<>();

    /**
     * A test's own call: the platform then counts as installed and answers sign-in with data (its
     * user info); null data signs out again.
     */
    public static void signInForTest(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            signedIn.remove(platform);
        } else {
            signedIn.put(platform, data);
        }
    }

    public static UMShareAPI get(Context context) {
        // A new object on every call, unlike Umeng's single shared instance; the sign-ins are
        // static, so every object here still sees the same ones.
        return new UMShareAPI();
    }

    /** Only the system share sheet ({@link SHARE_MEDIA#MORE}) and test sign-ins are available here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.MORE || signedIn.containsKey(platform);
    }

    /** Without a test sign-in, no sign-in happens: the listener is told the platform cannot be reached. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null && signedIn.containsKey(platform)) {
            listener.onComplete(platform, ACTION_GET_PROFILE, signedIn.get(platform));
        } else if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new UnsupportedOperationException("Sign-in with " + platform + " is not available"));
        }
    }
}
