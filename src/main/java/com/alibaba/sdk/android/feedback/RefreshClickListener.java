/*
 * On click, posts a task that shows the web view's loading view, then reloads the fragment's URL.
 * Because post queues the task, the loading view appears when the handler runs it, not before
 * loadUrl is called.
 */
package com.alibaba.sdk.android.feedback;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {
    public final WebViewFragment hybridHost;

    public RefreshClickListener(WebViewFragment webViewFragment) {
        this.hybridHost = webViewFragment;
    }

    @Override
    public void onClick(View v) {
        WvUIModel uiModel = this.hybridHost.webView.getWvUIModel();
        this.hybridHost.handler.post(new UiModelRunnable(this, uiModel));
        this.hybridHost.loadUrl();
    }
}
