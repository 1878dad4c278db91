/*
 * Handles a back button click for the hybrid activity: it steps back through the web view's
 * history when it can, and otherwise closes the activity.
 */
package com.alibaba.sdk.android.feedback;

import android.view.View;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdActivity;

public class BackClickListener implements View.OnClickListener {

    public final CustomHybirdActivity activity;

    public BackClickListener(CustomHybirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isCanGoBack()) {
            activity.webview.goBack();
        } else {
            activity.finish();
        }
    }
}
