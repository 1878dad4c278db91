package com.alibaba.sdk.android.feedback;

import android.content.Context;

public class RedPointUpdateTask implements Runnable {

    public final boolean show;
    public final Context context;

    public RedPointUpdateTask(boolean show, Context context) {
        this.show = show;
        this.context = context;
    }

    @Override
    public void run() {
        if (show) {
            TitleBar.showRedPoint(context);
        } else {
            TitleBar.dismissRedPoint(context);
        }
    }
}
