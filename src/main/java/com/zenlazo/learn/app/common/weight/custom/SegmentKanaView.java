/*
 * Renders a sentence as a wrapping row of clickable word cells, each showing a word with its kana
 * or romaji and an optional part-of-speech label. showSegments splits four parallel
 * semicolon-separated strings into SegmentItem records and stores them in segments. It then
 * rebuilds every child view from those records, applying the flags kanjiMark, exampleSegment,
 * showPos and kanjiMarkType. The flags are read only while showSegments runs, so they must be set
 * before calling it. A click on a cell reports that cell's word to wordClickListener.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.utils.KakaJpUtils;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

public class SegmentKanaView extends FlowLayout {

    public boolean kanjiMark = true;

    public boolean exampleSegment = true;

    public boolean showPos = true;

    /**
     * 0 keeps the kana as given, 1 converts it to katakana, and 2 converts it to katakana and then
     * romaji; any other value acts like 0.
     */
    public int kanjiMarkType = 0;

    /**
     * Color for highlighted items, read once from the theme in the constructor.
     */
    public final int wordColor;

    /**
     * Reused across calls: cleared and refilled by each showSegments call that passes input
     * validation.
     */
    public final ArrayList<SegmentItem> segments;

    public WordClickListener wordClickListener;

    public SegmentKanaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attribute index 3 of ResourceIds.KANA_VIEW supplies the color; if reading it throws, the
        // color stays 0, and the TypedArray is recycled either way.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attributeSet, ResourceIds.KANA_VIEW, 0, 0);
        int color = 0;
        try {
            color = a.getColor(3, Color.parseColor("#ff5e5e"));
        } catch (Exception e) {
            Log.i("ExampleView", "error get attrs!");
        } finally {
            a.recycle();
        }
        wordColor = color;
        segments = new ArrayList<>();
    }

    public void setWordClickListener(WordClickListener wordClickListener) {

        this.wordClickListener = wordClickListener;
    }

    /**
     * 展示分句
     *
     * @param word 单词
     * @param kana 假名
     * @param type 类型
     * @param pos  词性
     */
    public final void showSegments(String word, String kana, String type, String pos) {
        // Any empty input returns at once and leaves the previous segments and child views
        // unchanged.
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(kana)
                || TextUtils.isEmpty(type) || TextUtils.isEmpty(pos)) {
            return;
        }
        // String.split drops trailing empty pieces, so "a;b;" yields 2 parts; the four counts must
        // match or nothing changes, e.g. word "a;b" with kana "x" returns here.
        String[] words = word.split(";");
        String[] kanas = kana.split(";");
        String[] types = type.split(";");
        String[] poses = pos.split(";");
        if (words.length != kanas.length || words.length != types.length || words.length != poses.length) {
            return;
        }
        // 高亮标注目前固定为空
        String highlight = "";
        ArrayList<Integer> highlightIndex = null;
        if (!TextUtils.isEmpty(highlight)) {
            String[] highlightArr = highlight.split(";");
            highlightIndex = new ArrayList<>();
            for (String s : highlightArr) {
                if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)) {
                    return;
                }
                highlightIndex.add(Integer.parseInt(s));
            }
        }
        segments.clear();
        int kanjiMarkType = getKanjiMarkType();

        // Builds one item per index; with kanjiMarkType 2 each kana entry passes through
        // toKatakana before toRomaji.
        for (int i = 0; i < words.length; i++) {
            SegmentItem item = new SegmentItem();
            item.word = words[i];
            if (kanjiMarkType == 1) {
                item.kana = KakaJpUtils.toKatakana(kanas[i]);
            } else if (kanjiMarkType == 2) {
                item.kana = KakaJpUtils.toRomaji(KakaJpUtils.toKatakana(kanas[i]));
            } else {
                item.kana = kanas[i];
            }
            item.type = types[i];
            // A pos of "标点" is stored as empty, so that cell's label shows no text.
            item.pos = poses[i].equals("标点") ? "" : poses[i];
            if (highlightIndex != null && highlightIndex.contains(i)) {
                item.highlight = true;
            }
            segments.add(item);
        }

        boolean kanjiMark = getKanjiMark();
        boolean exampleSegment = getExampleSegment();
        boolean showPos = getShowPos();

        removeAllViews();

        // About 2 dp in pixels, rounded: density 3.0 gives (int) 6.5 = 6. It is used for row
        // spacing, left margin and padding only when exampleSegment is on.
        int defaultLeftMargin = (int) (2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        if (exampleSegment) {
            setRowSpacing(defaultLeftMargin);
        }

        for (int i = 0, len = segments.size(); i < len; i++) {
            SegmentItem item = segments.get(i);
            // Inflating with a null root drops the layout_ attributes of the root LinearLayout, so
            // FlowLayout assigns default params in addView.
            final LinearLayout kanaMenu = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_segment_kana, null);
            ExampleKanaSingleView kanaView = kanaMenu.findViewById(R.id.example_ct);
            TextView posView = kanaMenu.findViewById(R.id.pos_tv);
            // The lambda captures this iteration's item and reads wordClickListener at click time,
            // so a listener set after showSegments still receives clicks.
            kanaMenu.setOnClickListener(v -> {
                if (wordClickListener != null) {
                    wordClickListener.onWordClick(item.word);
                }
            });
            if (exampleSegment) {
                // Hyphens are removed before the kanji check, and only words containing kanji get
                // the bg_full_word background.
                if (KakaJpUtils.containsKanji(item.word.replaceAll("-", ""))) {
                    kanaView.setBackgroundResource(R.drawable.bg_full_word);
                }
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.leftMargin = defaultLeftMargin;
                kanaView.setPadding(defaultLeftMargin, defaultLeftMargin, defaultLeftMargin, defaultLeftMargin);
                kanaView.setLayoutParams(linearLayoutParams);
            }
            if (item.highlight) {
                kanaView.setWordTextColor(wordColor);
                kanaView.setKanaTextColor(wordColor);
            }
            if (!kanjiMark) {
                kanaView.setHideKana(true);
            }
            if (!showPos) {
                posView.setVisibility(GONE);
            } else {
                posView.setText(item.pos);
            }
            // The third argument is true only when the kana was converted to romaji.
            kanaView.setData(item.word, item.kana, kanjiMarkType == 2);
            addView(kanaMenu);
        }
    }

    public interface WordClickListener {
        void onWordClick(String word);
    }

    public static final class SegmentItem {
        public String word;
        public String kana;
        public String type;
        public String pos;
        public boolean highlight;
    }

    private boolean getKanjiMark() {
        return kanjiMark;
    }

    private boolean getExampleSegment() {
        return exampleSegment;
    }

    private boolean getShowPos() {
        return showPos;
    }

    private int getKanjiMarkType() {
        return kanjiMarkType;
    }
}
