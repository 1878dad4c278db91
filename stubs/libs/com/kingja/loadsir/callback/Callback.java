// Stand-in for the LoadSir library, which the registry does not serve: only the members the app
// calls or overrides.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One state page of a LoadService: its layout, and what a click on it does. */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The layout resource of this state's page. */
    protected abstract int onCreateView();

    /** Returns true when the click is handled here; false passes it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page once into parent's context and wires its click to the reload hook. */
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), v) && listener != null) {
                    listener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
