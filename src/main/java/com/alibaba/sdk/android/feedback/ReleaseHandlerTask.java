package com.alibaba.sdk.android.feedback;

import android.os.Handler;

public class ReleaseHandlerTask implements Runnable {

    public final CompressTask compressTask;

    public ReleaseHandlerTask(CompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void run() {
        if (CompressTask.getHandler(this.compressTask) != null) {
            CompressTask.getHandler(this.compressTask).getLooper().quit();
            CompressTask.setHandler(this.compressTask, (Handler) null);
        }
    }
}
