/*
 * Dialog button listener that tells the feedback SDK's InterruptCallback to go on with the pending
 * request. A null callback makes the click do nothing, and the button index is ignored.
 */
package com.zenlazo.learn.app.mine;

import android.content.DialogInterface;

import com.alibaba.sdk.android.feedback.impl.InterruptCallback;

public final class ContinueRequestListener implements DialogInterface.OnClickListener {

    public final InterruptCallback callback;

    public ContinueRequestListener(InterruptCallback interruptCallback) {
        this.callback = interruptCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InterruptCallback interruptCallback = this.callback;
        if (interruptCallback != null) {
            interruptCallback.goOnRequest();
        }
    }
}
