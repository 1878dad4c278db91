// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. It stands in for an outside service: its page
// (FeedbackActivity) is a plain page where a message is typed and sent, and the messages and the
// service's replies are kept by the API stand-in (stubs/server, FeedbackRoutes), which the setting
// learn.api.base names; the unread count is what that stand-in holds.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackAPI {
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();
    private static Application application;
    static int backIcon;
    private static String userNick;
    private static final OkHttpClient client = new OkHttpClient();

    private FeedbackAPI() {
    }

    public static void init(Application app, String appKey, String appSecret) {
        // This stub ignores appKey and appSecret; the real SDK uses them to identify the app to
        // its feedback service.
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

    /** Opens the feedback page; before init there is no app to open it in. */
    public static void openFeedbackActivity() {
        if (application == null) {
            Log.i("FeedbackAPI", "openFeedbackActivity before init");
            return;
        }
        application.startActivity(new Intent(application, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The service's replies the user hasn't read, asked of the service on a background thread. */
    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        new Thread(() -> {
            try {
                callback.onSuccess(call("unread", null).getInt("count"));
            } catch (IOException | JSONException e) {
                callback.onError(ErrorCode.UNKNOWN_ERROR.getCode(), e.getMessage());
            }
        }).start();
    }

    /**
     * Sends {user, content} to the service's [action] as plain JSON and reads its JSON answer; a
     * refused request throws with the service's message. Runs off the main thread.
     */
    static JSONObject call(String action, String content) throws IOException, JSONException {
        String base = System.getProperty("learn.api.base");
        if (base == null || base.isEmpty()) throw new IOException("反馈服务不可用");
        JSONObject body = new JSONObject().put("user", userNick == null ? "" : userNick);
        if (content != null) body.put("content", content);
        Request request = new Request.Builder()
                .url(HttpUrl.get(base).resolve("feedback/v1/" + action))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            if (!response.isSuccessful()) throw new IOException(answer.optString("message", "发送失败"));
            return answer;
        }
    }
}
