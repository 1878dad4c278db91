// Stand-in for the LoadSir library, which the registry does not serve: only the members the app
// calls or overrides.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/** Holds the app-wide state pages and wraps views in a LoadService. */
public class LoadSir {

    private static LoadSir defaultInstance = new LoadSir(new Builder());

    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts target (a view) in a container that shows one state page at a time. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // Only a View target works in this stub, and an Activity gives a ClassCastException, while
        // LoadSir also accepts an Activity and wraps its content view.
        return new LoadService<>((View) target, builder.callbacks, builder.defaultCallback, onReloadListener);
    }

    public static class Builder {
        final List<Class<? extends Callback>> callbacks = new ArrayList<>();
        Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback.getClass());
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            defaultInstance = new LoadSir(this);
        }
    }
}
