package com.zenlazo.learn.app.common.weight.custom;

import com.zenlazo.learn.R;

/** The attribute sets that the custom views read by index (see res/values/attrs.xml). */
final class ResourceIds {
    static final int[] COLOR_BUTTON = R.styleable.ColorButton;
    static final int[] EXAMPLE_KANA_SINGLE_VIEW = R.styleable.ExampleKanaSingleView;

    private ResourceIds() {
    }
}
