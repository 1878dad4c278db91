// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. The feedback service cannot be reached here.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackAPI {
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();
    private static Application application;
    private static int backIcon;
    private static String userNick;

    private FeedbackAPI() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setPermissionInterrupt(String key, IPermissionRequestInterrupt interrupt) {
        interrupts.put(key, interrupt);
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    /** The feedback service cannot be reached here: nothing opens, and the attempt is logged. */
    public static void openFeedbackActivity() {
        Log.i("FeedbackAPI", "Feedback is not available here (user " + userNick + ")");
    }

    /** With no service there are no replies, so the unread count is 0. */
    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }
}
