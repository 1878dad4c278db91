/*
 * The constructor accepts a Context but stores nothing and does nothing else.
 */
package com.zenlazo.learn.common.update;

import android.content.Context;

public class DefaultDialogDownloadListener {
    public DefaultDialogDownloadListener(Context context) {
        super();
    }
}
