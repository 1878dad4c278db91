/*
 * Runnable that builds a JsResult marked HY_FAILED and hands it to the recorder's result callback,
 * or does nothing if none is set.
 */
package com.alibaba.sdk.android.feedback;

public class FailureNotifier implements Runnable {
    public final AudioRecordCallback callback;
    public FailureNotifier(AudioRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        JsResult result = new JsResult();
        result.setResult("HY_FAILED");
        if (RecorderManager.getResultCallback(callback.recorder) != null) {
            RecorderManager.getResultCallback(callback.recorder).onResult(result);
        }
    }
}
