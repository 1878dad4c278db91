/*
 * A status callback that ignores every status it receives; its constructor argument is not kept.
 */
package com.alibaba.sdk.android.feedback;

public class NoOpIntCallback implements StatusCallback {

    public NoOpIntCallback(RecorderManager manager) {
    }

    @Override
    public void onStatus(int status) {

    }
}
