/*
 * Shows example words for a kana as a wrapping row of items, each with a kana line above its
 * reading. setExamples splits two dash-separated strings into paired entries and rebuilds one
 * inflated item per pair. In each item it colours the first match of the current sound, or failing
 * that the second sound, in the highlight colour. Colours and text sizes come from styled
 * attributes read once in the constructor.
 */
package com.zenlazo.learn.app.kana.detail;

import app.common.util.CommonUtils;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaPair;
import com.zenlazo.learn.app.common.weight.custom.KanaTypeface;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class KanaExampleView extends FlowLayout {

    /**
     * Default text colour for the kana line; the next field colours the reading line, and
     * highlightColor marks the matched sound.
     */
    public int primaryColor;
    public int secondaryColor;
    public int highlightColor;
    /**
     * Text sizes in pixels, as returned by getDimension; setExamples applies them with
     * COMPLEX_UNIT_PX so they are not scaled a second time.
     */
    public float primaryTextSize;
    public float secondaryTextSize;

    /**
     * Reused across calls and cleared at the start of each setExamples, so it holds only the
     * latest pairs.
     */
    public final ArrayList<KanaPair> pairs;

    public KanaExampleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by styleable index. The size defaults multiply 18 and 14 by the
        // screen density, so at density 2.0 they fall back to 36px and 28px. The TypedArray is
        // recycled in finally whether or not reading fails.
        TypedArray mTypedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.KanaExampleView, 0, 0);
        float density = CommonUtils.getScreenDensity(getContext());
        try {
            primaryColor = mTypedArray.getColor(4, Color.parseColor("#333333"));
            secondaryColor = mTypedArray.getColor(1, Color.parseColor("#8e8e8e"));
            highlightColor = mTypedArray.getColor(3, Color.parseColor("#ff5e5e"));
            primaryTextSize = mTypedArray.getDimension(5, 18 * density);
            secondaryTextSize = mTypedArray.getDimension(2, 14 * density);
        } catch (Exception e) {
            Log.i("KanaExampleView", "error get attrs!");
        } finally { //注意执行recycle()回收
            mTypedArray.recycle();
        }
        pairs = new ArrayList<>();
    }

    public final void setExamples(String examples, String kanaExamples, String currentPhoneticValue, String highPhoneticValue) {
        int highPhoneticColor = this.highlightColor;

        ArrayList<KanaPair> pairs = this.pairs;
        pairs.clear();

        String[] split = examples.split("-");
        String[] split2 = kanaExamples.split("-");

        // When the two lists differ in length no pair is made: "a-b" with "x" gives 2 against 1,
        // and the view below is simply emptied.
        if (split2.length == split.length) {
            int len = split.length;
            for (int i = 0; i < len; i++) {
                KanaPair pair = new KanaPair();
                pair.kana = split[i];
                pair.reading = split2[i];
                pairs.add(pair);
            }
        }

        removeAllViews();

        for (int i = 0, len = pairs.size(); i < len; i++) {
            KanaPair pair = pairs.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_example, null);

            TextView textKana = view.findViewById(R.id.kana_text);
            TextView textKanaExample = view.findViewById(R.id.kana_example_text);

            // 先设置默认颜色
            textKana.setTextColor(this.primaryColor);
            textKanaExample.setTextColor(this.secondaryColor);

            SpannableStringBuilder kanaBuilder = new SpannableStringBuilder(pair.kana);
            SpannableStringBuilder kanaExampleBuilder = new SpannableStringBuilder(pair.reading);

            // The current value takes priority over the second value, and only its first
            // occurrence is coloured: in the kana line if it appears there, otherwise in the
            // reading. For kana "abc" and value "b" the span covers indexes 1 to 2. An empty
            // current value matches every pair at index 0 with a zero-length span, so nothing
            // shows highlighted and the second value is never checked.
            if (pair.kana.contains(currentPhoneticValue) || pair.reading.contains(currentPhoneticValue)) {
                if (pair.kana.contains(currentPhoneticValue)) {
                    int pos = pair.kana.indexOf(currentPhoneticValue);
                    kanaBuilder.setSpan(new ForegroundColorSpan(highPhoneticColor), pos, pos + currentPhoneticValue.length(),
                            SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    int pos = pair.reading.indexOf(currentPhoneticValue);
                    kanaExampleBuilder.setSpan(new ForegroundColorSpan(highPhoneticColor), pos, pos + currentPhoneticValue.length(),
                            SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (pair.kana.contains(highPhoneticValue) || pair.reading.contains(highPhoneticValue)) {
                if (pair.kana.contains(highPhoneticValue)) {
                    int pos = pair.kana.indexOf(highPhoneticValue);
                    kanaBuilder.setSpan(new ForegroundColorSpan(highPhoneticColor), pos, pos + highPhoneticValue.length(),
                            SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    int pos = pair.reading.indexOf(highPhoneticValue);
                    kanaExampleBuilder.setSpan(new ForegroundColorSpan(highPhoneticColor), pos, pos + highPhoneticValue.length(),
                            SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            // make sure the shared typeface instance is initialized
            Object typefaceCompanion = KanaTypeface.Companion;
            KanaTypeface.Companion.getInstance();
            textKana.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.primaryTextSize);
            textKana.setIncludeFontPadding(false);
            textKana.setTypeface(null);

            textKanaExample.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.secondaryTextSize);
            textKanaExample.setIncludeFontPadding(false);
            textKanaExample.setTypeface(null);


            // INVISIBLE rather than GONE keeps the reading's space in the item's layout while
            // hiding text that would only repeat the kana.
            if (pair.kana.equals(pair.reading)) {
                textKanaExample.setVisibility(View.INVISIBLE);
            }

            textKana.setText(kanaBuilder);
            textKanaExample.setText(kanaExampleBuilder);

            addView(view);
        }
    }
}
