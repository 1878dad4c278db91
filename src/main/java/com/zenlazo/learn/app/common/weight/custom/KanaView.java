/*
 * Shows a word as a flow of segments, each inflated from a layout with a word TextView and a
 * reading TextView. The wrapping is left to the nex3z FlowLayout parent. The constructor reads
 * colors and pixel sizes from styled attributes. setData splits the word and its reading on "-",
 * pairs the parts by position, colors the segments inside the highlight range, and adds one child
 * per pair. Segments whose reading equals their text hide the reading. They either keep its space
 * or collapse it, depending on whether the whole word equals the whole reading.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlazo.learn.R;

import java.util.ArrayList;

import app.common.util.CommonUtils;
import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

/**
 * 带有假名的单词（交错布局）
 */
public  class KanaView extends com.nex3z.flowlayout.FlowLayout {
    public final ArrayList<KanaPair> items;
    public float wordTextSize;
    public float kanaTextSize;
    public int wordColor;
    public int kanaColor;
    public int highlightColor;
    public int highlightStart = -1;
    public int highlightEnd = -1;

    public KanaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, ResourceIds.KANA_VIEW, 0, 0);

        // The default sizes are pixels: at density 2 the word size is 36px and the reading size
        // 28px.
        float density = CommonUtils.getScreenDensity(getContext());
        float defaultWordTextSize = 18 * density;
        float defaultKanaTextSize = density * 14;
        try {
            wordColor = a.getColor(4, Color.parseColor("#333333"));
            kanaColor = a.getColor(1, Color.parseColor("#8e8e8e"));
            highlightColor = a.getColor(3, Color.parseColor("#ff5e5e"));
            wordTextSize = a.getDimension(5, defaultWordTextSize);
            kanaTextSize = a.getDimension(2, defaultKanaTextSize);
            // The boolean read here is discarded.
            a.getBoolean(0, false);
        } catch (Exception e) {
            // If a read throws, the fields read before it keep their values and the rest stay at
            // the Java defaults, since the defaults above are only applied through the reads.
            Log.i("KanaView", "error get attrs!");
        } finally {
            a.recycle();
        }
        items = new ArrayList<>();
        // The return value is ignored.
        getShowKana();
    }

    public final void setData(String words, String reading) {
        String highlightText = "";
        int showWordColor = wordColor;
        int showKanaColor = kanaColor;
        int showHighlightColor = highlightColor;
        getShowRomaji();
        items.clear();
        String[] wordarray = words.split("-");
        String[] readingarray = reading.split("-");
        // Pairs are built only when both strings split into the same number of parts. Otherwise
        // items stays empty and the view ends up with no children. For example, "食-べる" with "た-べる"
        // gives (食, た) and (べる, べる).
        if (readingarray.length == wordarray.length) {
            for (int i = 0; i < wordarray.length; i++) {
                KanaPair pair = new KanaPair();
                pair.kana = wordarray[i];
                pair.reading = readingarray[i];
                items.add(pair);
            }
        }
        // highlightText is empty in this method, so this block is skipped. The highlight range
        // keeps whatever the fields already hold, initially -1 and -1, which matches no index.
        if (!TextUtils.isEmpty(highlightText)) {
            for (int i = 0; i < items.size(); i++) {
                if (highlightText.equals(items.get(i).kana)) {
                    highlightStart = i;
                    highlightEnd = i + 1;
                    break;
                } else {
                    if (highlightText.contains(items.get(i).kana)) {
                        highlightStart = i;
                        highlightEnd = i;

                        String tmpKana = items.get(i).kana;
                        boolean matched = false;
                        for (int j = i; j < items.size() - 1; j++) {
                            tmpKana += items.get(j + 1).kana;
                            highlightEnd++;
                            if (tmpKana.equals(highlightText)) {
                                highlightEnd++;
                                matched = true;
                                break;
                            }
                        }

                        // 拼接到末尾仍未匹配时，重置并继续查找
                        if (matched) {
                            break;
                        }
                    }
                }
                // Any segment that does not end the search leaves the range empty at 0 and 0.
                highlightStart = 0;
                highlightEnd = 0;
            }
        }

        // hideDupKana is true only when the whole word and the whole reading are the same string.
        boolean hideDupKana = words.equals(reading);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            KanaPair pair = items.get(i);
            // Inflating with a null root leaves the segment's root layout params unset until
            // addView supplies defaults.
            View v = LayoutInflater.from(getContext()).inflate(2131493064, null);
            TextView wordTv = v.findViewById(R.id.word_char_tv);
            TextView kanaTv = v.findViewById(R.id.kana_char_tv);

            // The highlight range is half-open, from start inclusive to end exclusive.
            if (i >= highlightStart && i < highlightEnd) {
                wordTv.setTextColor(showHighlightColor);
                kanaTv.setTextColor(showHighlightColor);
            } else {
                wordTv.setTextColor(showWordColor);
                kanaTv.setTextColor(showKanaColor);
            }
            KanaTypeface.Companion.getInstance();
            // The sizes are already in pixels from getDimension, so PX keeps them from being
            // scaled a second time.
            wordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordTextSize);
            wordTv.setIncludeFontPadding(false);
            // 使用默认字体
            wordTv.setTypeface(null);
            kanaTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, kanaTextSize);
            kanaTv.setIncludeFontPadding(false);
            kanaTv.setTypeface(null);

            if (pair.kana.equals(pair.reading)) {
                // INVISIBLE keeps the reading's height so this segment lines up with segments that
                // show a reading. GONE is used only when no segment differs from its reading.
                kanaTv.setVisibility(hideDupKana ? View.GONE : View.INVISIBLE);
            }

            wordTv.setText(pair.kana);
            kanaTv.setText(pair.reading);
            
            // Children are added in pair order, and the parent flow layout wraps them.
            addView(v);
        }
    }

    /**
     * Whether to display the kana.
     */
    public boolean getShowKana() {
        // Always true in this class.
        return true;
    }

    /**
     * Always false in this class.
     */
    public boolean getShowRomaji() {
        return false;
    }
}
