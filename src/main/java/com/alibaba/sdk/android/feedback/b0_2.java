/*
 * Runnable that builds an l0 from the given map and callback, with the URL formed from m_2.j()
 * plus "/getConfiguration.do", then calls its a() on whatever thread runs it.
 */
package com.alibaba.sdk.android.feedback;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.util.Map;

public class b0_2 implements Runnable {
    public final Map a;
    public final IWxCallback b;

    public b0_2(e0_2 requester, Map map, IWxCallback iWxCallback) {
        this.a = map;
        this.b = iWxCallback;
    }

    @Override
    public void run() {
        l0 request = new l0(this.a, this.b, m_2.j() + "/getConfiguration.do");
        request.a();
    }
}
