package com.alibaba.sdk.android.feedback;

import android.os.Handler;
import android.os.Message;

/**
 * 主要是为了捕获，Handler中的异常
 *
 */
public class WebCoreProxyHandler extends Handler {

    public final Handler target;

    public WebCoreProxyHandler(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Logger.debug("WebCoreProxyHandler", "handle message: " + msg.what);
            target.handleMessage(msg);
        } catch (Throwable t) {
            Logger.error("WebCoreProxyHandler", "handleMessage exception: " + t);
        }
    }
}
