/*
 * AppCompat text view with the same setup as the other text widgets: no extra font padding and the
 * default typeface. All of this is skipped in the layout editor preview.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class KanaTextView extends AppCompatTextView {

    public KanaTextView(Context context) {
        super(context);
        // In the layout editor preview the constructor returns early, so font padding and typeface
        // stay as the superclass set them.
        if (isInEditMode()) return;
        setIncludeFontPadding(false);
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }

    public KanaTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        setIncludeFontPadding(false);
        KanaTypeface.Companion.getInstance();
        // 使用默认字体
        setTypeface(null);
    }
}
