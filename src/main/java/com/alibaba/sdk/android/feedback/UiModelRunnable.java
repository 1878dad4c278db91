/*
 * Shows the given UI model's loading view when run on a handler; the listener passed to the
 * constructor is not kept.
 */
package com.alibaba.sdk.android.feedback;

public class UiModelRunnable implements Runnable {
    public final WvUIModel uiModel;

    public UiModelRunnable(RefreshClickListener refreshClickListener, WvUIModel uiModel) {
        this.uiModel = uiModel;
    }

    @Override
    public void run() {
        this.uiModel.showLoadingView();
    }
}
