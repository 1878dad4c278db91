/*
 * Dialog button listener that tells the feedback SDK's InterruptCallback to stop the pending
 * request. With a null callback the click does nothing, and the button index is ignored.
 */
package com.zenlazo.learn.app.mine;

import android.content.DialogInterface;

import com.alibaba.sdk.android.feedback.impl.InterruptCallback;

public final class CancelRequestListener implements DialogInterface.OnClickListener {

    public final InterruptCallback callback;

    public CancelRequestListener(InterruptCallback interruptCallback) {
        this.callback = interruptCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InterruptCallback interruptCallback = this.callback;
        if (interruptCallback != null) {
            interruptCallback.stopRequest();
        }
    }
}
