/*
 * Forwards a click on any view to ExampleKanaView.openSearch, passing the single-kana view and
 * entry captured at construction, so one listener instance binds one view and entry pair.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.view.View;

public final class KanaClickListener implements View.OnClickListener {

    public final ExampleKanaView kanaView;
    public final ExampleKanaSingleView singleView;
    public final ExampleKanaView.ExampleEntry listener;

    public KanaClickListener(ExampleKanaView kanaView, ExampleKanaSingleView singleView, ExampleKanaView.ExampleEntry listener) {
        this.kanaView = kanaView;
        this.singleView = singleView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        kanaView.openSearch(singleView, listener);
    }
}
