package com.alibaba.sdk.android.feedback;

public class ReleaseTask implements Runnable {

    public final CompressTask compressTask;

    public ReleaseTask(CompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void run() {
        CompressTask.release(this.compressTask);
    }
}
