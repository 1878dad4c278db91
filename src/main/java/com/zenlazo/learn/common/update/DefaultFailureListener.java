/*
 * Keeps the Context it is built with in a public final field and does nothing more.
 */
package com.zenlazo.learn.common.update;

import android.content.Context;

public class DefaultFailureListener {
    public final Context context;
    public DefaultFailureListener(Context context) {
        super();
        this.context = context;
    }
}
