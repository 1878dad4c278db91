/*
 * Draws a word with its reading straight onto the canvas, the reading line above the word line,
 * with items wrapping like text. Item widths are estimated as a sample glyph width times the
 * string length, not measured per string. setKanaWithHighlight parses the "-" separated word and
 * reading into pairs, finds the highlight range, and requests layout and a redraw. onMeasure and
 * onDraw walk the pairs with the same width and wrapping rules, so the measured height covers the
 * drawn lines. The four paints are built once in the constructor, and the color setters change
 * only the two normal paints.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.common.util.CommonUtils;
import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

/**
 * 带有假名的单词（直接排版）
 */
public class KanaView2 extends View {

    public final ArrayList<KanaPair> items;

    public float wordTextSize;
    public float kanaTextSize;
    public int wordColor;
    public int kanaColor;
    public int highlightColor;
    public int highlightStart = -1;
    public int highlightEnd = -1;

    public final boolean showKana;
    public boolean centered;

    public final TextPaint wordPaint;
    public final TextPaint kanaPaint;
    public final TextPaint highlightWordPaint;
    public final TextPaint highlightKanaPaint;
    public final float wordCharWidth;
    public float kanaCharWidth;
    public final float wordCharSpacing;
    public float kanaCharSpacing;
    public final float kanaLineHeight;
    public final float wordLineHeight;
    public final float lineSpacing;

    public String word;

    public KanaView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, ResourceIds.KANA_VIEW, 0, 0);

        // The default sizes are pixels, for example 36px and 28px at density 2.
        float density = CommonUtils.getScreenDensity(getContext());
        float defaultWordTextSize = 18 * density;
        float defaultKanaTextSize = density * 14;
        try {
            wordColor = a.getColor(4, Color.parseColor("#333333"));
            kanaColor = a.getColor(1, Color.parseColor("#8e8e8e"));
            highlightColor = a.getColor(3, Color.parseColor("#ff5e5e"));
            wordTextSize = a.getDimension(5, defaultWordTextSize);
            kanaTextSize = a.getDimension(2, defaultKanaTextSize);
            // centered makes onDraw shift all items right to center them when they fit on one
            // line.
            centered = a.getBoolean(0, false);
        } catch (Exception e) {
            Log.i("KanaView", "error get attrs!");
        } finally {
            a.recycle();
        }
        
        items = new ArrayList<>();

        wordPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        wordPaint.setColor(wordColor);
        wordPaint.setTextSize(wordTextSize);
        // CENTER alignment makes each drawText x the midpoint of the item's slot.
        wordPaint.setTextAlign(Paint.Align.CENTER);

        kanaPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        kanaPaint.setColor(kanaColor);
        kanaPaint.setTextSize(kanaTextSize);
        kanaPaint.setTextAlign(Paint.Align.CENTER);

        highlightWordPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        highlightWordPaint.setColor(highlightColor);
        highlightWordPaint.setTextSize(wordTextSize);
        highlightWordPaint.setTextAlign(Paint.Align.CENTER);

        highlightKanaPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        highlightKanaPaint.setColor(highlightColor);
        highlightKanaPaint.setTextSize(kanaTextSize);
        highlightKanaPaint.setTextAlign(Paint.Align.CENTER);

        KanaTypeface.Companion.getInstance();

        // 使用默认字体
        wordPaint.setTypeface(null);
        kanaPaint.setTypeface(null);
        highlightWordPaint.setTypeface(null);
        highlightKanaPaint.setTypeface(null);

        // Every item's width is this sample width times its character count. A 2-character word at
        // 36px per glyph counts as 72px, whatever its real glyphs measure.
        wordCharWidth = wordPaint.measureText("家");
        kanaCharWidth = kanaPaint.measureText("か");
        // Spacing is a tenth of a glyph width, for example 3.6px for a 36px glyph.
        wordCharSpacing = wordCharWidth / 10;
        kanaCharSpacing = kanaCharWidth / 10;
        Paint.FontMetrics fm = kanaPaint.getFontMetrics();
        // A line's height is the font's ascent plus descent, taken as absolute values because
        // ascent is negative.
        kanaLineHeight = Math.abs(fm.ascent) + Math.abs(fm.descent);

        Paint.FontMetrics fm2 = wordPaint.getFontMetrics();
        wordLineHeight = Math.abs(fm2.ascent) + Math.abs(fm2.descent);

        // The gap between wrapped lines is a tenth of the combined reading and word line heights.
        lineSpacing = (kanaLineHeight + wordLineHeight) / 10;

        // Read once here, so showKana does not follow later changes of getShowKana.
        showKana = getShowKana();
    }

    /**
     * Only the paint's color changes and no invalidate is requested, so the new color appears on
     * the next draw. The highlight paints keep their color.
     */
    public void setKanaTextColor(int color) {
        kanaColor = color;
        kanaPaint.setColor(kanaColor);
    }

    public void setWordTextColor(int color) {
        wordColor = color;
        wordPaint.setColor(wordColor);
    }

    public final void setKanaWithHighlight(String words, String reading, String highlightText) {
        boolean showRomajiFlag = getShowRomaji();

        // word keeps the text without separators for getWord, for example "食-べる" becomes "食べる".
        word = words.replaceAll("-", "");
        // getShowRomaji returns false in this class, so the hiragana sample width and a tenth
        // spacing are used. The romaji branch uses a Latin sample width and a third of the word
        // glyph width as spacing.
        if (showRomajiFlag) {
            kanaCharWidth = kanaPaint.measureText("k");
            kanaCharSpacing = wordCharWidth / 3;
        } else {
            kanaCharWidth = kanaPaint.measureText("か");
            kanaCharSpacing = kanaCharWidth / 10;
        }

        items.clear();
        String[] wordarray = words.split("-");
        String[] readingarray = reading.split("-");
        // A different part count on either side leaves items empty, and nothing is drawn.
        if (readingarray.length == wordarray.length) {
            for (int i = 0; i < wordarray.length; i++) {
                KanaPair pair = new KanaPair();
                pair.kana = wordarray[i];
                pair.reading = readingarray[i];
                items.add(pair);
            }
        }
        // The range is reset so a range from an earlier call cannot carry over when nothing
        // matches.
        highlightStart = -1;
        highlightEnd = -1;
        if (!TextUtils.isEmpty(highlightText)) {
            // An exact match with one segment gives the range from i to i+1. Otherwise, from a
            // segment the highlight contains, the following segments are appended until the text
            // equals the highlight. For segments "a", "b", "c" and highlight "ab": at i=0,
            // appending "b" makes end 1, the match makes it 2, and the range is 0 to 2.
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
                // A segment that does not end the search sets the range to an empty 0 to 0.
                highlightStart = 0;
                highlightEnd = 0;
            }
        }
        // The height depends on the new items, so layout is requested, and invalidate redraws the
        // text.
        requestLayout();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        float y = 0;
        int pusX = 0;
        int width = this.getWidth();
        int itemSize = items.size();

        // Centering sums every item's slot width as if everything were on one line. The two totals
        // are identical int sums, truncated at each addition. With a width of 300 and a total of
        // 200, pusX is 150 minus 100, which is 50.
        if (centered) {
            int wordLen = 0;
            int kanaLen = 0;
            for (int i = 0; i < itemSize; i++) {
                KanaPair ch = items.get(i);
                float itemWordWidth = wordCharWidth * ch.kana.length();
                float itemKanaWidth = kanaCharWidth * ch.reading.length();
                float itemRowWidth = itemWordWidth > itemKanaWidth ? itemWordWidth + wordCharSpacing : itemKanaWidth + kanaCharSpacing;
                wordLen += itemRowWidth;
                kanaLen += itemRowWidth;
            }
            if (wordLen < width && kanaLen < width) {
                int max = Math.max(wordLen, kanaLen);
                pusX = width / 2 - max / 2;
            }
        }

        for (int i = 0; i < itemSize; i++) {
            KanaPair ch = items.get(i);
            float wordTextWidth = wordCharWidth * ch.kana.length();
            float kanaTextWidth = kanaCharWidth * ch.reading.length();
            int yeilds_lines = 0;

            // A segment containing line breaks is not drawn. It moves y down one full line per
            // "\n" and returns x to the left edge.
            if (ch.kana.contains("\n")) {
                String word = ch.kana;
                int index = -2;
                while (index != -1) {   // yeilds_lines++ for each '\n' character found in word
                    // The first search starts at 0 because of the -2 sentinel. Later searches
                    // start just past the previous hit, so each "\n" is counted once.
                    index = word.indexOf("\n", index == -2 ? (index = -1) + 1 : index + 1); if (index != -1) yeilds_lines++;
                }
                for (int j = 0; j < yeilds_lines; ++j) {
                    y += kanaLineHeight + wordLineHeight + lineSpacing;
                }
                x = 0;
            } else {
                // 当前词条占用的宽度
                float itemWidth;
                if (wordTextWidth > kanaTextWidth) {
                    itemWidth = wordTextWidth + wordCharSpacing;
                } else {
                    itemWidth = kanaCharSpacing + kanaTextWidth;
                }
                // 放不下时换行
                if (x + itemWidth >= width - getPaddingLeft() - getPaddingRight()) {
                    y += kanaLineHeight + wordLineHeight + lineSpacing;
                    x = 0;
                }
                TextPaint kanapa = kanaPaint;
                TextPaint wordpa = wordPaint;
                // The highlight range is half-open. With the default -1 and -1, no index falls
                // inside it.
                if (i >= highlightStart && i < highlightEnd) {
                    kanapa = highlightKanaPaint;
                    wordpa = highlightWordPaint;
                }
                // The reading is skipped when it is the same as the segment text, but the slot
                // keeps the reading line's height.
                if (showKana && !ch.kana.equals(ch.reading)) {
                    // The baseline sits one ascent below the line top, so the reading's top
                    // touches y. Its x is the center of the item's slot.
                    canvas.drawText(ch.reading, itemWidth / 2 + pusX + x + getPaddingLeft(), Math.abs(kanaPaint.ascent()) + y + getPaddingTop(), kanapa);
                }
                // The word baseline sits one reading line height lower, so the word is drawn
                // directly under the reading.
                canvas.drawText(ch.kana, itemWidth / 2 + pusX + x + getPaddingLeft(), Math.abs(wordPaint.ascent()) + kanaLineHeight + y + getPaddingTop(), wordpa);
                x += itemWidth;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float x;
        float y = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Without EXACTLY the width is the full display width, capped by an AT_MOST limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // The display width comes from the default display, not from the parent.
            WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            width = outMetrics.widthPixels;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // 至少占用一行假名加单词的高度
            y = kanaLineHeight + wordLineHeight;
            // Each wrap adds a full line plus lineSpacing, the same step onDraw uses. Two lines
            // come to reading plus word, plus spacing plus reading plus word.
            float lineHeight = lineSpacing + y;
            int size = items.size();
            x = 0;
            for (int i = 0; i < size; i++) {
                KanaPair ch = items.get(i);
                float wordTextWidth = wordCharWidth * ch.kana.length();
                float kanaTextWidth = kanaCharWidth * ch.reading.length();

                int yeilds_lines = 0;

                if (ch.kana.contains("\n")) {
                    String temp = ch.kana;
                    int index = -2;
                    while (index != -1) {   // yeilds_lines++ for each '\n' character found in word
                        index = temp.indexOf("\n", index == -2 ? (index = -1) + 1 : index + 1); if (index != -1) yeilds_lines++;
                    }
                    // Break segments add one line per "\n", matching onDraw.
                    y += yeilds_lines * lineHeight;
                    x = 0;
                } else {
                    float itemWidth;
                    if (wordTextWidth > kanaTextWidth) {
                        itemWidth = wordTextWidth + wordCharSpacing;
                    } else {
                        itemWidth = kanaTextWidth + kanaCharSpacing;
                    }
                    // Wrapping here uses the width chosen above, as drawing does.
                    if (x + itemWidth >= width - getPaddingRight() - getPaddingLeft()) {
                        y += lineHeight;
                        x = 0;
                    }
                    x += itemWidth;
                }
            }
            // The float height is truncated to int before the padding is added.
            height = getPaddingTop() + (int) y + getPaddingBottom();
        }

        // The computed height is used for AT_MOST as well and is not capped to heightSize.
        setMeasuredDimension(width, height);
    }

    public boolean getShowKana() {
        return true;
    }

    public boolean getShowRomaji() {
        return false;
    }

    public String getWord() {
        // An empty string is returned when setKanaWithHighlight has never set word.
        if(TextUtils.isEmpty(word))return "";
        return word;
    }
}
