/*
 * Turns a multi-line connection string into stacked groups of word chips. Each line becomes one
 * wrapping FlowLayout added to this vertical layout, and each word in that line becomes an
 * inflated TextView, with words split on "、" or "+".
 */
package com.zenlazo.learn.app.grammar.detail;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.nex3z.flowlayout.FlowLayout;

public class GrammarConnectionView extends LinearLayout {

    public GrammarConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
    }

    public final void renderConnections(String connectionText) {
        // Null or empty input returns before removeAllViews, so chips from an earlier call stay on
        // screen.
        if (TextUtils.isEmpty(connectionText)) {
            return;
        }
        removeAllViews();

        String[] lineArray = connectionText.split("\n");

        // This is about 2dp in pixels, rounded using the system display density: at density 3.0 it
        // is (int) 6.5 = 6. It sets each chip's right margin and the row spacing, and three times
        // it sets the gap below each line.
        int translationYPx = (int) (2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

        for (String line : lineArray) {
            // Turning "+" into "、" first lets one split handle both separators, so "A+B、C" gives
            // A, B and C.
            line = line.replaceAll("\\+", "、");
            String[] word = line.split("、");

            FlowLayout flowLayout1 = new FlowLayout(getContext());
            for (String connection : word) {

                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_connection, null);
                tv.setText(connection);

                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = (translationYPx);
                tv.setLayoutParams(lp);

                flowLayout1.addView(tv);
            }
            LayoutParams lp3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.bottomMargin = (translationYPx * 3);
            flowLayout1.setRowSpacing(translationYPx);
            flowLayout1.setLayoutParams(lp3);
            addView(flowLayout1);
        }
    }

}
