/*
 * Click listener holding a LyricsMakeFragment; each click passes that fragment and the clicked
 * view to the static method a of LyricsMakeFragment$createObserver$1$1.
 */
package com.zenlazo.learn.app.lyrics.make;

import android.view.View;

public final class LyricsMakeHeaderListener implements View.OnClickListener {

    public final LyricsMakeFragment fragment;

    public LyricsMakeHeaderListener(LyricsMakeFragment lyricsMakeFragment) {
        this.fragment = lyricsMakeFragment;
    }

    @Override
    public final void onClick(View view) {
        LyricsMakeFragment$createObserver$1$1.a(this.fragment, view);
    }
}
