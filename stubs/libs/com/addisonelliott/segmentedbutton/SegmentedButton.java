// Stand-in for the SegmentedButton library (com.addisonelliott), which the registry does not
// serve: only the members the app calls or overrides.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** One labelled segment of a SegmentedButtonGroup; the group marks the chosen one selected. */
public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The chosen segment shows as white words on the theme's colour, the others in the theme's words.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary, android.R.attr.textColorPrimary});
        int primary = theme.getColor(0, 0xFF2F7BE5);
        int words = theme.getColor(1, 0xFF333333);
        theme.recycle();
        // The real library takes these colours from attributes on the button and its group, not
        // from the theme.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, words}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(primary));
        background.addState(new int[]{}, new ColorDrawable(0x00000000));
        setBackground(background);
        setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
    }
}
