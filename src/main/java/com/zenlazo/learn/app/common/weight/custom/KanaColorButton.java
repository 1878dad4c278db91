/*
 * Button based on ColorButton. Both constructors turn off the extra font padding, call the
 * KanaTypeface singleton getter without using its result, and set the default typeface.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.util.AttributeSet;

public class KanaColorButton extends ColorButton {

    public KanaColorButton(Context context) {
        super(context);
        setIncludeFontPadding(false);
        // The returned instance is discarded. The typeface applied next is the platform default.
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }

    public KanaColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }
}
