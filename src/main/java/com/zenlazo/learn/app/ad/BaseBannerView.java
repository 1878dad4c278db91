/*
 * Frame layout whose constructor calls initView, so initView runs before subclass fields are
 * initialized.
 */
package com.zenlazo.learn.app.ad;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseBannerView extends FrameLayout {
    public BaseBannerView(Context context) {
        super(context);
        initView();
    }

    public abstract void initView();
}
