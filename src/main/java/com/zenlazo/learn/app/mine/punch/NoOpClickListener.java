/*
 * Dialog button listener that ignores the click and the button index entirely.
 */
package com.zenlazo.learn.app.mine.punch;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
