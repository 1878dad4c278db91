/*
 * Consumes every long press by returning true, so no default long-click action runs.
 */
package com.zenlazo.learn.app.common.ext;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
