/*
 * Closes the activity hosting the given web view fragment when the attached view is clicked,
 * whatever the web view's history holds.
 */
package com.alibaba.sdk.android.feedback;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final WebViewFragment hybridHost;

    public CloseClickListener(WebViewFragment webViewFragment) {
        this.hybridHost = webViewFragment;
    }

    @Override
    public void onClick(View v) {
        this.hybridHost.getActivity().finish();
    }
}
