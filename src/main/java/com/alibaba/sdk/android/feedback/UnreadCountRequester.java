package com.alibaba.sdk.android.feedback;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class UnreadCountRequester {

    public void requestUnreadCount(IUnreadCountCallback unreadCountCallback) {
        UnreadCountResponseHandler responseHandler = new UnreadCountResponseHandler(this, unreadCountCallback);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("appkey", FeedbackConfig.getAppKey());
        hashMap.put("deviceId", FeedbackConfig.getAppVersion());
        new Thread(new UnreadCountRequestTask(this, hashMap, responseHandler)).start();
    }

    public void requestStatus(Callable runningCallable, Callable doneCallable) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("appkey", FeedbackConfig.getAppKey());
        hashMap.put("status", "0");
        hashMap.put("deviceId", FeedbackConfig.getAppVersion());
        StatusResponseHandler responseHandler = new StatusResponseHandler(this, runningCallable, doneCallable);
        new Thread(new StatusRequestTask(this, hashMap, responseHandler)).start();
    }
}
