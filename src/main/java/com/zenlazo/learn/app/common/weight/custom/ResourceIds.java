package com.zenlazo.learn.app.common.weight.custom;

import com.zenlazo.learn.R;

/** The attribute sets that the custom views read by index (see res/values/attrs.xml). */
final class ResourceIds {
    static final int[] COLOR_BUTTON = R.styleable.ColorButton;
    static final int[] EXAMPLE_KANA_SINGLE_VIEW = R.styleable.ExampleKanaSingleView;
    static final int[] TOOLBAR = R.styleable.MyToolbar;
    static final int[] KANA_VIEW = R.styleable.KanaView;
    static final int[] FLOW_LAYOUT = R.styleable.CustomFlowLayout;
    static final int[] CLICKABLE_WORDS_TEXT_VIEW = R.styleable.ClickableWordsTextView;
    static final int[] SWITCH_VIEW = R.styleable.SwitchView;

    private ResourceIds() {
    }
}
