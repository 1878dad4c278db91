// Stand-in for the SegmentedButton library (com.addisonelliott), which the registry does not
// serve: only the members the app calls or overrides.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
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
    }
}
