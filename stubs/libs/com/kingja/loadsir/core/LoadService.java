// Stand-in for the LoadSir library, which the registry does not serve: only the members the app
// calls or overrides.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A container put in the place of the registered view; it shows the page of the current state. */
public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(View target, List<Class<? extends Callback>> types, Class<? extends Callback> defaultCallback,
            Callback.OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(target));
        for (Class<? extends Callback> type : types) {
            try {
                // Each page here is built from its class's no-argument constructor, so a class
                // without one throws IllegalStateException; LoadSir itself is given Callback
                // instances through its builder.
                callbacks.put(type, type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Callback needs a no-argument constructor: " + type, e);
            }
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * This stub changes the views on the calling thread, whereas LoadSir posts a call made off the
     * main thread to the main thread.
     */
    public void showCallback(Class<? extends Callback> type) {
        View page = pageOf(type);
        if (page.getParent() == loadLayout && loadLayout.getChildCount() == 1) {
            return;
        }
        loadLayout.removeAllViews();
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        loadLayout.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Lets transport change the page of type (shown or not). */
    public LoadService<T> setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(loadLayout.getContext(), pageOf(type));
        return this;
    }

    private View pageOf(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("Callback not added to LoadSir: " + type);
        }
        return callback.getRootView(loadLayout, onReloadListener);
    }
}
