package com.alibaba.sdk.android.feedback;

public class NotifyStatusTask implements Runnable {

    public final CacheEventHandler eventHandler;

    public NotifyStatusTask(CacheEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void run() {
        JsResult result = new JsResult();
        if (CacheManager.getCallback(this.eventHandler.cacheManager) != null) {
            CacheManager.getCallback(this.eventHandler.cacheManager).error(result);
        }
    }
}
