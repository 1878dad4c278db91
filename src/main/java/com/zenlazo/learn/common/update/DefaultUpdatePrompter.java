/*
 * Keeps the Context it is built with in a public final field and does nothing more.
 */
package com.zenlazo.learn.common.update;

import android.content.Context;

public class DefaultUpdatePrompter {
    public final Context context;
    public DefaultUpdatePrompter(Context context) {
        super();
        this.context = context;
    }
}
