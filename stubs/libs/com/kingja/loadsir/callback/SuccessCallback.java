// Stand-in for the LoadSir library, which the registry does not serve: only the members the app
// calls or overrides.
package com.kingja.loadsir.callback;

import android.view.View;
import android.view.ViewGroup;

/** The content state: shows the view that was registered. */
public class SuccessCallback extends Callback {

    private View content;

    public SuccessCallback() {
    }

    public SuccessCallback(View content) {
        this.content = content;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        return content;
    }
}
