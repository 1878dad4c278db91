package com.alibaba.sdk.android.feedback;

public class KeyedRemoveTask implements Runnable {

    public final HttpFetchQueue fetchQueue;
    public final String url;
    public final HttpFetchCallback callback;

    public KeyedRemoveTask(HttpFetchQueue fetchQueue, String url, HttpFetchCallback callback) {
        this.fetchQueue = fetchQueue;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        byte[] bytes = new HttpGetRequest(this.url).call();
        this.callback.onResult(bytes);
        HttpFetchQueue.getPendingRequests(this.fetchQueue).remove(this.url);
    }
}
