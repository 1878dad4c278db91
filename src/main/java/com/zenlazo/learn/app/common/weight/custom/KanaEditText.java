/*
 * AppCompat edit text that, in both constructors, drops the extra font padding, calls the
 * KanaTypeface singleton getter without keeping its result, and uses the default typeface.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class KanaEditText extends AppCompatEditText {
    public KanaEditText(Context context) {
        super(context);
        setIncludeFontPadding(false);
        // The result of getInstance is not stored or applied to this view.
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }

    public KanaEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }
}
